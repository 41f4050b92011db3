/*
 * Shows the exchange screen. onCreate inflates the layout, binds the annotated views and then sets
 * up the title bar, whose right-hand text opens ExchangeRecordActivity when tapped. Binding must
 * come before initView, because initView uses right_text and right_text_layout. The sm_layout
 * click handler and the onClick override have empty bodies.
 */
package com.by.yuquan.app.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class ExchangeMainActivity extends BaseActivity {

    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;
    @BindView(R.id.kami_edit)
    public EditText kami_edit;
    @BindView(R.id.balance_txt)
    public TextView balance_txt;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // The returned Unbinder is kept in the inherited unbinder field. Until this call, every
        // @BindView field is still null.
        unbinder = ButterKnife.bind(this);
        initView();


    }

    @Override
    public void onClick(View v) {
    }

    private void initView(){
        setTitleName("兑换记录");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        // The right-hand layout is made visible only here, so the record link appears only after
        // initView has run.
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.right_text_layout)
    public void onExchanggeRecordClick() {
        // Opens the record screen on top of this one without finishing it, so Back returns here.
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    @OnClick(R.id.sm_layout)
    public void smClick() {
    }

}
