/*
 * Holds the bottom-tab reply: the layout list of tabs and focus_index as a string.
 */
package com.main.bean;

import java.util.List;

public class BottomTabBean {
    public List<BottomTabLayoutBean> layout;
    public String focus_index;
}
