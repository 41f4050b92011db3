/*
 * Lets the user pick a live category from a server list and returns it to the caller as an
 * activity result. onCreate reads an optional preselected "selectId", builds the title bar,
 * confirm button and list adapter, then requests the categories from LiveHostService. When the
 * list arrives, the adapter first receives the index of the entry whose id matches selectId, or -1
 * when none was passed, and then the list itself. Confirm returns the chosen entry's title and id
 * as strings.
 */
package com.by.live.bylivesdk.haitangyoupinLive.anchor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.LiveClassifyAdapter;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LiveClassifyActivity extends ByLiveBaseActivity {

    private LinearLayout titleBar_back;
    private TextView titleBar_title;
    private TextView sure_text;
    private RecyclerView recycler_view;
    private LiveClassifyAdapter liveClassifyAdapter;
    private List<HashMap> adapterData = new ArrayList<>();
    private String selectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_classify);
        selectId = getIntent().getStringExtra("selectId");
        initView();
        getData();

    }

    @Override
    protected void initView() {
        titleBar_back = findViewById(R.id.titleBar_back);
        titleBar_title = findViewById(R.id.titleBar_title);
        recycler_view = findViewById(R.id.recycler_view);
        sure_text = findViewById(R.id.sure_text);
        titleBar_back.setOnClickListener(view -> finish());
        titleBar_title.setText("选择分类");
        // Confirm does nothing until the adapter reports a chosen item, so the screen stays open
        // without a selection.
        sure_text.setOnClickListener(view -> {
            if (liveClassifyAdapter != null && liveClassifyAdapter.getChoseItem() != null) {
                HashMap choseItem = liveClassifyAdapter.getChoseItem();
                Intent intent = new Intent();
                // Both values are converted with + "", so a missing key is returned as the text
                // "null".
                intent.putExtra("choseClassify", choseItem.get("title") + "");
                intent.putExtra("choseClassifyId", choseItem.get("id") + "");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        initAdapter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        liveClassifyAdapter = new LiveClassifyAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(liveClassifyAdapter);
    }

    private void getData() {
        LiveHostService.getInstance(this).getLiveClassify(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap success) {
                // The expected response has a "data" map whose "list" holds category maps with at
                // least "id" and "title".
                LinkedHashMap data = (LinkedHashMap) success.get("data");
                List<HashMap> list = (List<HashMap>) data.get("list");
                runOnUiThread(() -> {
                    // With no preselection the position is -1. The loop below does not break, so
                    // if ids repeat the last match wins. If nothing matches, setSelectionPos is
                    // not called at all.
                    if (TextUtils.isEmpty(selectId)) {
                        liveClassifyAdapter.setSelectionPos(-1);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            // Ids are compared as strings, so a numeric id 3 matches a selectId of
                            // "3".
                            if (selectId.equals(list.get(i).get("id") + ""))
                                liveClassifyAdapter.setSelectionPos(i);
                        }
                    }
                    // The selection index is set before the list is handed to the adapter.
                    liveClassifyAdapter.setNewData(list);
                });

            }

            // Failure is ignored and the list stays empty, so confirm can never return a result.
            @Override
            public void fail(HashMap fail) {

            }
        });
    }

}
