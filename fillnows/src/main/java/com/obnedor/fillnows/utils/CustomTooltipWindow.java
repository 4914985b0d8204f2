package com.obnedor.fillnows.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small hint bubble over the focused field of the activity (or the top of its screen).
 * showNow shows the text at once (an empty text is never shown); dismissOnTouch lets a touch
 * outside close it.
 */
public class CustomTooltipWindow {

    private final PopupWindow popupWindow;

    public CustomTooltipWindow(Activity activity, String text, boolean showNow, boolean dismissOnTouch) {
        TextView textView = new TextView(activity);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.DKGRAY);
        textView.setText(text);
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(dismissOnTouch);
        textView.setOnClickListener(v -> dismissTooltip());
        View anchor = activity.getCurrentFocus();
        if (showNow && !TextUtils.isEmpty(text) && !activity.isFinishing()) {
            if (anchor != null) {
                popupWindow.showAsDropDown(anchor);
            } else {
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    public boolean isTooltipShown() {
        return popupWindow.isShowing();
    }

    public void dismissTooltip() {
        popupWindow.dismiss();
    }
}
