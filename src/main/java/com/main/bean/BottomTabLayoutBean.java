/*
 * Holds one bottom tab: name, icon, type, need_login and func_arg, plus isChecked, which
 * BottomTabAdapter reads for the tab colour.
 */
package com.main.bean;

import com.base.bean.FuncArgBean;

public class BottomTabLayoutBean {
    public String name;
    public String icon;
    public String type;
    public String need_login;
    public FuncArgBean func_arg;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
