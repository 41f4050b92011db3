/*
 * The 取消 row dismisses the sheet without calling onClick, and the returned dialog is already
 * showing.
 */
package com.guoqi.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ActionSheet library (com.guoqi.actionsheet, not served in a support-library
 * form): a bottom sheet with 拍照 (200), 相册 (100) and 取消; a choice reaches
 * OnActionSheetSelected.onClick with its number.
 */
public class ActionSheet {

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        final Dialog dialog = new Dialog(context);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        String[] labels = {"拍照", "相册", "取消"};
        int[] choices = {200, 100, 0};
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(context);
            item.setText(labels[i]);
            item.setGravity(Gravity.CENTER);
            item.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
            final int choice = choices[i];
            item.setOnClickListener(v -> {
                if (choice != 0) {
                    actionSheetSelected.onClick(choice);
                }
                dialog.dismiss();
            });
            sheet.addView(item);
        }
        dialog.setContentView(sheet);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return dialog;
    }
}
