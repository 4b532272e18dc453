/*
 * Holds a tab's function arguments as public String fields, which Gson fills by field name from
 * the func_arg object of a bottom-tab reply; a key missing from the reply leaves its field null,
 * and every value, numbers included, is read as a string.
 */
package com.base.bean;

/**
 * The arguments of a tab's function.
 */
public class FuncArgBean {
    public String item_id;
    public String class_id;
    public String referer;
    public String url;
    public String user_agent;
    public String get_gps;
    public String q;
    public String item_type;
    public String diy_id;
    public String tag;
    public String mobile;
    public String shop_id;
    public String id;
    public String cid;
    public String type;
    public String appid;
    public String path;
    public String title;
    public String ico;
    public String sub_title;
    public String wgt_url;
    public String wgt_name;
    public String wgt_proname;
    public String file;
    public String msg;
    public String optype;
}
