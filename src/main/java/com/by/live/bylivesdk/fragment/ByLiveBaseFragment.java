package com.by.live.bylivesdk.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.base.liftful.Lifeful;

/**
 * Base of the live module's fragments; each subclass runs its own init methods. A fragment is
 * alive while it has its activity, so answers that come after it has left are dropped.
 */
public class ByLiveBaseFragment extends Fragment implements Lifeful {

    @Override
    public boolean isAlive() {
        return getActivity() != null;
    }

    protected void initView(View view) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
