/*
 * Holds a pop-up reply: errcode, errmsg and a data part whose title and content PopMsgDialogHelper
 * shows.
 */
package com.base.bean;

/**
 * The pop-up message reply.
 */
public class LayoutBean {
    public int errcode;
    public String errmsg;
    public DataBean data;

    public static class DataBean {
        public String title;
        public String content;
    }
}
