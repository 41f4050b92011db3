package com.by.live.bylivesdk.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the live module's fragments; each subclass runs its own init methods.
 */
public class ByLiveBaseFragment extends Fragment {

    protected void initView(View view) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
