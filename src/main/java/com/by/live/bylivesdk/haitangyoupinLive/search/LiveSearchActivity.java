/*
 * Search entry screen. It shows stored search history as tappable chips, records each search in a
 * local history table, and opens LiveSearchResultActivity with the word as the "searchword" extra.
 * Both the search button and a chip click store the word and open the results. The button stores
 * first, then opens, and a chip does the reverse. Clearing deletes every stored row and empties
 * the chips.
 */
package com.by.live.bylivesdk.haitangyoupinLive.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.greendao.entity.LiveSearchHistory;
import com.by.yuquan.base.view.FlowLayout;
import com.youquanyun.app.greendao.dbutil.LiveSearchHistorylmp;

import java.util.Date;
import java.util.List;

public class LiveSearchActivity extends ByLiveBaseActivity {
    private FlowLayout flow_layout;
    private TextView no_search_history_text;
    private LinearLayout search_clear_line;
    private LinearLayout titleBar_back;
    private LinearLayout right_lint;
    private ImageView clear_ima;
    private EditText search_edit;
    private LiveSearchHistorylmp liveSearchHistorylmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_search);
    }

    @Override
    protected void initView() {
        flow_layout = findViewById(R.id.flow_layout);
        no_search_history_text = findViewById(R.id.no_search_history_text);
        search_clear_line = findViewById(R.id.search_clear_line);
        titleBar_back = findViewById(R.id.titleBar_back);
        right_lint = findViewById(R.id.right_lint);
        clear_ima = findViewById(R.id.clear_ima);
        search_edit = findViewById(R.id.search_edit);
        liveSearchHistorylmp = new LiveSearchHistorylmp();
        // History is read once when the view is built. A null or empty result shows the
        // placeholder text instead of the chips.
        List<LiveSearchHistory> liveSearchHistories = liveSearchHistorylmp.querySearchRecordList(this);
        if (liveSearchHistories != null && liveSearchHistories.size() > 0) {
            flow_layout.setVisibility(View.VISIBLE);
            no_search_history_text.setVisibility(View.GONE);
            addDataHistory(liveSearchHistories);
        } else {
            flow_layout.setVisibility(View.GONE);
            no_search_history_text.setVisibility(View.VISIBLE);
        }
        clear_ima.setOnClickListener(v -> search_edit.setText(""));
        titleBar_back.setOnClickListener(v -> finish());
        right_lint.setOnClickListener(v -> {
            String searchKey = search_edit.getText().toString().trim();
            // Empty or whitespace-only input is rejected, as on the results screen.
            if (TextUtils.isEmpty(searchKey)) {
                ToastUtils.show(this, "请输入搜索字段");
                return;
            }
            addSearchToDb(searchKey);
            jumpSearchResult(searchKey);
        });
        // Deletes all stored rows first, then empties and hides the chips and shows the
        // placeholder.
        search_clear_line.setOnClickListener(v -> {
            liveSearchHistorylmp.deleteAll(this);
            flow_layout.setVisibility(View.GONE);
            flow_layout.removeAllViews();
            no_search_history_text.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Looks for an exact match on the word. If there is none, a new row is inserted. Otherwise the
     * first match only gets a new time. Searching "abc" twice therefore keeps one row, with the
     * later time. The time is stored as Date.toString text.
     */
    private void addSearchToDb(String searchKey) {
        List<LiveSearchHistory> searchRecords = liveSearchHistorylmp.querySearchContrastList(this, searchKey);
        if (searchRecords.size() == 0) {
            LiveSearchHistory liveSearchHistory = new LiveSearchHistory();
            liveSearchHistory.setSearchWord(searchKey);
            liveSearchHistory.setSearchTime(new Date().toString());
            liveSearchHistorylmp.addSearchRecord(this, liveSearchHistory);
        } else {
            LiveSearchHistory liveSearchHistory = searchRecords.get(0);
            liveSearchHistory.setSearchTime(new Date().toString());
            liveSearchHistorylmp.updateSearchRecord(this, liveSearchHistory);
        }
    }

    public void addDataHistory(List<LiveSearchHistory> historyList) {
        if (historyList != null && historyList.size() > 0) {
            // Old chips are removed first so repeated calls do not duplicate them.
            flow_layout.removeAllViews();
            LayoutInflater inflater;
            try {
                inflater = LayoutInflater.from(this);
            } catch (NullPointerException e) {
                return;
            }
            for (int i = 0, size = historyList.size(); i < size; i++) {
                // Inflated against flow_layout but not attached, so it gets the parent's layout
                // params; it is added explicitly below.
                TextView tv = (TextView) inflater.inflate(R.layout.search_history_record_item, flow_layout, false);
                tv.setText(historyList.get(i).getSearchWord());
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip's own text is the search word. It is also copied into the input
                        // box so the screen shows what was searched.
                        String searchKey = tv.getText().toString().trim();
                        search_edit.setText(searchKey);
                        jumpSearchResult(searchKey);
                        addSearchToDb(searchKey);
                    }
                });
                flow_layout.addView(tv);
            }
        }
    }

    private void jumpSearchResult(String searchKey) {
        // The word is passed under "searchword", the key the results screen reads.
        Intent intent = new Intent(this, LiveSearchResultActivity.class);
        intent.putExtra("searchword", searchKey);
        startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
