/*
 * Base for the broadcast screen's bottom panels. onCreateView wraps a vertical LinearLayout in a
 * white ScrollView and passes it to the subclass's build, which fills it with the text, button,
 * check and seek row helpers. onStart then docks the dialog window at the bottom and sizes it to
 * two-thirds of the screen height. Subclasses keep their choices in the one preferences file that
 * prefs returns.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The bottom panels of the broadcast screen (settings, more, BGM, log, goods, viewers): a
 * scrolling column of rows built in build(); choices are kept in the "pusher_panel" preferences.
 */
abstract class PusherPanelFragment extends DialogFragment {

    /**
     * Callback for seek rows. It receives the bar's progress, from 0 up to the max passed to seek.
     */
    interface OnValue {
        void onValue(int value);
    }

    abstract void build(LinearLayout panel);

    /**
     * Every panel reads and writes this same private file, so a key name used by two panels refers
     * to one stored value.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pusher_panel", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ScrollView may hold only one direct child, so all rows go into panel and not into
        // scroll.
        ScrollView scroll = new ScrollView(getActivity());
        scroll.setBackgroundColor(Color.WHITE);
        LinearLayout panel = new LinearLayout(getActivity());
        panel.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp.
        panel.setPadding(24, 16, 24, 16);
        scroll.addView(panel);
        // build runs each time the view is created, so the rows are rebuilt from the subclass's
        // fields every time the panel is shown.
        build(panel);
        return scroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and two-thirds of the display height; on a display 1920 px tall this gives
        // 1280 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels * 2 / 3);
    }

    TextView text(LinearLayout panel, String label) {
        TextView view = new TextView(panel.getContext());
        view.setText(label);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(8, 12, 8, 12);
        panel.addView(view);
        return view;
    }

    /**
     * A button row is a text row that is recoloured and made clickable, so it keeps the same
     * padding.
     */
    TextView button(LinearLayout panel, String label, View.OnClickListener listener) {
        TextView view = text(panel, label);
        view.setTextColor(Color.rgb(0xff, 0x44, 0x66));
        view.setOnClickListener(listener);
        return view;
    }

    CheckBox check(LinearLayout panel, String label, boolean on, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox box = new CheckBox(panel.getContext());
        box.setText(label);
        // The box is checked before the listener is attached, so the initial state is not reported
        // as a change.
        box.setChecked(on);
        box.setOnCheckedChangeListener(listener);
        panel.addView(box);
        return box;
    }

    SeekBar seek(LinearLayout panel, String label, int max, int value, final OnValue listener) {
        text(panel, label);
        SeekBar bar = new SeekBar(panel.getContext());
        bar.setMax(max);
        // setProgress runs before the listener is set, so the stored value is not echoed back.
        // Every later step is reported, whether from the user or from code, because fromUser is
        // ignored.
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        panel.addView(bar);
        return bar;
    }
}
