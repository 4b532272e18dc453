/*
 * Serializable holder of one product's data, so it can travel in an Intent or Bundle; prices,
 * points, balances and sales are strings, and specification groups the first-level options under a
 * name.
 */
package com.ralvevio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A points-mall product.
 */
public class RalveVioCommodityDetailBean implements Serializable {
    public List<String> images;
    public String price;
    public String score;
    public String exchange_balance;
    public String balance;
    public String old_price;
    public String sales;
    public String title;
    public String content;
    public SpecificationBean specification;
    public String open_confirm_msg;
    public String confirm_msg;

    public static class SpecificationBean implements Serializable {
        public String name;
        public List<SpecificationListBean> list;
    }
}
