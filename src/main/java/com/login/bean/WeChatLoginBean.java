package com.login.bean;

/**
 * The WeChat login reply when the account still needs a phone or invitation code.
 */
public class WeChatLoginBean {
    /**
     * errcode and errmsg sit next to authtoken here, not in a wrapping HttpResult.
     */
    public int errcode;
    public String errmsg;
    public String authtoken;
}
