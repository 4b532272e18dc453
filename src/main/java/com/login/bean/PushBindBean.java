/*
 * Holds one string field, registration_id, for the push binding data.
 */
package com.login.bean;

public class PushBindBean {
    public String registration_id;
}
