package com.lorvinix.library.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list: the items of the page and the count of all items.
 */
public class Page<T> implements Serializable {
    public ArrayList<T> data;
    public int totalCount;

    public ArrayList<T> getData() {
        return data;
    }
}
