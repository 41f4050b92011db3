package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

import butterknife.Unbinder;

/**
 * Base of the app's fragments: the root view, the ButterKnife unbinder and the title in the
 * fragment's own title bar or, failing that, its host's.
 */
public class BaseFragment extends Fragment implements Lifeful {

    protected View mView;
    protected Unbinder unbinder;

    public void setTitleName(String title) {
        TextView titleView = mView == null ? null : (TextView) mView.findViewById(R.id.titleBar_title);
        if (titleView == null && getActivity() != null) {
            titleView = getActivity().findViewById(R.id.titleBar_title);
        }
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** A detached fragment (a pager page swapped out a moment) keeps its views and state: still alive. */
    @Override
    public boolean isAlive() {
        return getActivity() != null && (isAdded() || isDetached());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
