package com.by.yuquan.app.component;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A block of a page made in code, filled from a server map.
 */
public abstract class BaseVewLinearlayout extends LinearLayout {

    public BaseVewLinearlayout(Context context) {
        super(context);
    }

    public abstract void updateView(LinkedTreeMap data) throws Exception;
}
