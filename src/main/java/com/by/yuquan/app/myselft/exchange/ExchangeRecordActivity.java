/*
 * Lists redeemed cards as plain text in one TextView. onCreate sets the layout and then calls
 * loadRecords, which subclasses override to pick another title and request. Each subclass still
 * reuses showRecords to format the answer. That listener joins one line per row of the data list
 * and writes it on the UI thread, falling back to the empty text or the server's msg.
 */
package com.by.yuquan.app.myselft.exchange;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 兑换记录: the user's redeemed cards, one line each. FanyongActivity shows its list the same way.
 */
public class ExchangeRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        // This must run after setContentView, because showRecords looks up record_text at the
        // moment it is called.
        loadRecords();
    }

    protected void loadRecords() {
        setTitleName("兑换记录");
        // Only page 1 is requested. With sign "  " and key "card", a row {title A, card B, time T}
        // prints as "A  B  T".
        MySelfService.getInstance(this).getExchangeRecord(1, showRecords("  ", "card", "暂无兑换记录"));
    }

    /** Shows each row of the answer's data as "title{sign}{amountKey}  time", or `empty`, or the failure message. */
    protected OnLoadLifefulListener<HashMap> showRecords(final String sign, final String amountKey, final String empty) {
        final TextView text = findViewById(R.id.record_text);
        return new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                StringBuilder lines = new StringBuilder();
                for (Object item : (ArrayList) hashMap.get("data")) {
                    HashMap row = (HashMap) item;
                    lines.append(row.get("title")).append(sign).append(row.get(amountKey)).append("  ").append(row.get("time")).append('\n');
                }
                // trim drops the newline after the last line; an empty data list leaves the
                // builder empty, so the empty text is shown.
                runOnUiThread(() -> text.setText(lines.length() == 0 ? empty : lines.toString().trim()));
            }

            @Override
            public void fail(HashMap hashMap) {
                runOnUiThread(() -> text.setText(String.valueOf(hashMap.get("msg"))));
            }
        }, this);
    }

    @Override
    public void onClick(View v) {
    }
}
