/*
 * Holds the data of a contract document: two parties under the xf and gf prefixes, dates, clause
 * lines, table rows as lists of strings, amounts and a PDF URL.
 */
package com.garmerex.contract.bean;

import java.io.Serializable;
import java.util.List;

public class ContractPdf implements Serializable {

    public String xfName;

    public String xfSignName;

    public String xfAddress;

    public String xfPhone;

    public String xfSignImg;

    public String gfName;

    public String gfSignName;

    public String gfAddress;

    public String gfPhone;

    public String gfSignImg;

    public String orderDate;

    public String contractNo;

    public String contractDate;
    public List<String> legals;
    public List<List<String>> orderDetailList;

    public String deliveryDate;
    public String productMoney;
    public String proxyShipMoney;
    public String totalMoney;
    /**
     * Unlike the other amounts, which are text, this one is a double.
     */
    public double realMoney;

    public String pdfUrl;
}
