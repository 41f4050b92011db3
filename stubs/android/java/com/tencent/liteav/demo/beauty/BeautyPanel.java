package com.tencent.liteav.demo.beauty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stand-in for the LiteAV demo's beauty panel: two sliders (美颜, 美白) that set the levels
 * through the proxy, and 完成 that tells the dismiss listener.
 */
public class BeautyPanel extends LinearLayout {

    public interface OnDismissLister {
        void dismiss();
    }

    private IBeautyKit proxy;
    private OnDismissLister dismissLister;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.argb(200, 20, 20, 20));
        addSlider(context, "美颜", true);
        addSlider(context, "美白", false);
        TextView done = label(context, "完成");
        done.setGravity(Gravity.END);
        done.setOnClickListener(v -> {
            if (dismissLister != null) {
                dismissLister.dismiss();
            }
        });
        addView(done);
    }

    private TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 12, 24, 12);
        return view;
    }

    private void addSlider(Context context, String name, final boolean beauty) {
        addView(label(context, name));
        SeekBar bar = new SeekBar(context);
        bar.setMax(9);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (proxy == null) {
                    return;
                }
                if (beauty) {
                    proxy.setBeautyLevel(progress);
                } else {
                    proxy.setWhitenessLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        addView(bar);
    }

    public void setProxy(IBeautyKit proxy) {
        this.proxy = proxy;
    }

    public void setOnDismissLister(OnDismissLister lister) {
        dismissLister = lister;
    }

    /**
     * Empty in this stub, so the flag changes nothing on a panel that has only the two sliders and
     * 完成.
     */
    public void setMotionTmplEnable(boolean enable) {
    }
}
