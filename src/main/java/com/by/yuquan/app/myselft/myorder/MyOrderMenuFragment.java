/*
 * Menu of order kinds on the 我的 tab. A tap on a row maps the row to a category string and a page
 * title, then opens MyOrderMainActivity with them. The title comes from the row's own label text,
 * so the list page is headed with what the menu shows.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;

import butterknife.ButterKnife;

/**
 * The 我的 tab's order menu: each order kind opens its order list.
 */
public class MyOrderMenuFragment extends BaseFragment {

    RelativeLayout taoke_layout;
    RelativeLayout shangcheng_layout;
    RelativeLayout oto_layout;
    RelativeLayout xingyongka_layout;
    TextView otoName;
    TextView shangchengName;
    TextView taokeName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermenufragment_layout, container, false);
        // Views and click handlers are bound to this fragment from the inflated layout; the field
        // names match the layout ids.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * The default branch covers taoke_layout and any other id, so an unknown row opens the taoke
     * list.
     */
    void onItemClickLister(View view) {
        String category;
        TextView name;
        switch (view.getId()) {
            case R.id.shangcheng_layout:
                category = "shangcheng";
                name = shangchengName;
                break;
            case R.id.oto_layout:
                category = "oto";
                name = otoName;
                break;
            case R.id.xingyongka_layout:
                category = "xingyongka";
                // This row has no label view, so the title falls back to the fixed 信用卡订单 below.
                name = null;
                break;
            default:
                category = "taoke";
                name = taokeName;
                break;
        }
        startActivity(MyOrderMainActivity.getIntent(getContext(), category, name == null ? "信用卡订单" : name.getText().toString()));
    }
}
