/*
 * Holds one annotation record with numeric id and code, three text fields and timestamps.
 */
package com.garmerex.contract.bean;

import java.io.Serializable;

public class ContractService implements Serializable {
    public int id;
    public int code;
    public String content;//批注内容
    public String createDt;
    public String updateDt;
    public String content1;
    public String content2;
}
