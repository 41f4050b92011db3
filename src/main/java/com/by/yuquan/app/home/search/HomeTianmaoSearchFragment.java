/*
 * The home tab's goods list: it uses the shared sort bar and paging from SearchGoodsBaseFragment
 * with an empty keyword, and adds pull-to-refresh and a search box. The keyboard's search action
 * and onSearchClick read the box; a non-blank keyword opens a separate screen hosting
 * SearchResultFragment with that keyword, while a blank box only focuses the field and raises the
 * keyboard. Every load end, success or failure, stops the refresh spinner through the loaded
 * override.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import butterknife.ButterKnife;

/**
 * The 首页 tab: the search box over the goods list. A search with a keyword opens
 * SearchResultFragment; with an empty box it only puts the cursor there.
 */
public class HomeTianmaoSearchFragment extends SearchGoodsBaseFragment {

    LinearLayout titleBar_back, search_quxiao_btn, group, search_content;
    ImageView iv_title_back, right_search_img;
    TextView title_left, search_submit_text, title_center;
    EditText search_edit;
    RelativeLayout search_layout;
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    AppBarLayout titleBarLayout;
    View top_bg_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_tianmao_search, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Returns true for every editor action, so the field consumes all of them, but only the
        // search action starts a search.
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick();
            }
            return true;
        });
        swiperefreshlayout.setOnRefreshListener(this::refresh);
        // Must follow ButterKnife.bind, since initList uses the bound list and sort views and
        // starts the first load.
        initList();
        return mView;
    }

    @Override
    String keyword() {
        // An empty keyword makes the shared loader request the unfiltered list for the home tab.
        return "";
    }

    @Override
    void loaded() {
        super.loaded();
        // Runs after the base has cleared loading and refreshed the list, so the spinner stops
        // both after success and after a reported failure.
        swiperefreshlayout.setRefreshing(false);
    }

    void back() {
        getActivity().onBackPressed();
    }

    void onSearchClick() {
        String keyword = search_edit.getText().toString().trim();
        // Trimming first means a box holding only spaces counts as empty and does not open a
        // result screen.
        if (keyword.isEmpty()) {
            search_edit.requestFocus();
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(search_edit, 0);
            return;
        }
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        // The keyword travels in the arguments Bundle, where SearchResultFragment.keyword reads it
        // back.
        startActivity(FragmentContainerActivity.getIntent(getContext(), SearchResultFragment.class, keyword, args));
    }
}
