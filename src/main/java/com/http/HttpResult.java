package com.http;

/**
 * An API reply: errcode (200 is success), errmsg, data parsed into the requested bean, and the raw
 * reply text.
 */
public class HttpResult<T> implements IBaseModel {
    /**
     * 200 means success; HttpHelper sets -1 when the request or reply parsing failed.
     */
    public int errcode;
    public String errmsg;
    public T data;
    /**
     * text stays null when no reply text was read.
     */
    public String text;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }

    public String getText() {
        return text;
    }
}
