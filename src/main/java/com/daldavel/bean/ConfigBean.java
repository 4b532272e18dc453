/*
 * Holds the config reply's im_open and im_appkey as strings, parsed from the data of requestConfig
 * in AppViewModel.
 */
package com.daldavel.bean;

public class ConfigBean {
    public String im_open;
    public String im_appkey;
}
