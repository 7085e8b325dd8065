/*
 * Serializable holder for a contract-order list, empty by default, and a seller flag.
 */
package com.garmerex.contract.event;

import com.garmerex.contract.bean.ContractOrder;

import java.io.Serializable;
import java.util.ArrayList;

public class ContractOrderEvent implements Serializable {
    public ArrayList<ContractOrder> list = new ArrayList<>();
    public boolean isSeller;
}
