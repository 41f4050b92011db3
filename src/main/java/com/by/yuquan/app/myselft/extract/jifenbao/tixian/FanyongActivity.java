package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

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
 * 运营商返佣: the operator's rebates, one line each.
 */
public class FanyongActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_layout);
        setTitleName("运营商返佣");
        final TextView text = findViewById(R.id.record_text);
        MySelfService.getInstance(this).getFanyongList(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                StringBuilder lines = new StringBuilder();
                for (Object item : (ArrayList) hashMap.get("data")) {
                    HashMap row = (HashMap) item;
                    lines.append(row.get("title")).append("  +").append(row.get("money")).append("  ").append(row.get("time")).append('\n');
                }
                runOnUiThread(() -> text.setText(lines.length() == 0 ? "暂无返佣" : lines.toString().trim()));
            }

            @Override
            public void fail(HashMap hashMap) {
                runOnUiThread(() -> text.setText(String.valueOf(hashMap.get("msg"))));
            }
        }, this));
    }

    @Override
    public void onClick(View v) {
    }
}
