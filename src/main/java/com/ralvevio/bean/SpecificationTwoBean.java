/*
 * Second-level value: a name plus selection state, and unlike the first-level bean not
 * Serializable.
 */
package com.ralvevio.bean;

public class SpecificationTwoBean {
    public String name;
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
