package com.by.yuquan.app.home.search;

/**
 * One option of a sort popup (AutoPopupCheckboxView): its name and whether it is chosen.
 */
public class SortModel {

    private String name;
    private boolean checked;

    public SortModel(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
