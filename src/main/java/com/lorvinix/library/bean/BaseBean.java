package com.lorvinix.library.bean;

import java.io.Serializable;

/**
 * The envelope of every answer: errorCode 0 is success, 1 not logged in; errorMsg is shown on
 * failure; result carries the data.
 */
public class BaseBean<T> implements IFStatus, Serializable {
    public int errorCode;
    public String errorMsg;
    public T result;

    @Override
    public int checkErrorCode() {
        return errorCode;
    }

    @Override
    public String checkErrorMessage() {
        return errorMsg == null ? "" : errorMsg;
    }
}
