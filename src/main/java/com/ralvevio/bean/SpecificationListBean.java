/*
 * Serializable option whose price, points, freight and message fields are strings, with second
 * carrying a name and the plain strings of its second-level values.
 */
package com.ralvevio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level specification with its second-level values.
 */
public class SpecificationListBean implements Serializable {
    public String id;
    public String name;
    public String image_url;
    public String price;
    public String score;
    public String exchange_balance;
    public String balance;
    public String old_price;
    public String confirm_msg;
    public String freight;
    public SecondBean second;
    /**
     * Selection state read by the adapters; it is not transient, so it is serialized with the
     * rest.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public static class SecondBean implements Serializable {
        public String name;
        public List<String> list;
    }
}
