package com.base.bean;

/**
 * The SMS send reply's data (empty).
 */
public class SendBean {
}
