/*
 * Serializable holder for a list of contract partner orders, empty by default.
 */
package com.garmerex.contract.event;

import com.garmerex.contract.bean.ContractPartnerOrder;

import java.io.Serializable;
import java.util.ArrayList;

public class ContractPartnerOrderEvent implements Serializable {
    public ArrayList<ContractPartnerOrder> list = new ArrayList<>();
}
