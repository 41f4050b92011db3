package com.by.yuquan.app.home.search;

/**
 * One choice of a sort popup.
 */
public class SortModel {

    public String name;
    public boolean isChecked;

    public SortModel(String name) {
        this.name = name;
    }
}
