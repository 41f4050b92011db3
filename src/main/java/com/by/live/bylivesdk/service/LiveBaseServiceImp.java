package com.by.live.bylivesdk.service;

import android.content.Context;

import com.by.yuquan.base.BaseServiceImp;

/**
 * Base of the live module's services: call (POST form), callGet (GET), callAsToken.
 */
public class LiveBaseServiceImp extends BaseServiceImp {

    public LiveBaseServiceImp(Context context) {
        super(context);
    }
}
