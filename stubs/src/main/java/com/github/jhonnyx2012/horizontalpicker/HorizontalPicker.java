// Stand-in for the horizontal date picker library (com.github.jhonnyx2012.horizontalpicker, not
// served by Maven Central): a month/year line over a scrolling row of days (offset days before
// today, then the rest up to the number of days). init() builds the row and selects today; a
// tapped day becomes the selection. Each selection is reported to the listener.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

public class HorizontalPicker extends LinearLayout {

    public DatePickerListener listener;
    public int days = 120, offset = 7;
    public int dateSelectedColor = Color.BLUE, dateSelectedTextColor = Color.WHITE;
    public int monthAndYearTextColor = Color.BLACK, todayButtonTextColor = Color.BLACK, todayDateTextColor = Color.BLACK;
    /**
     * In this stub dayOfWeekTextColor is stored but never applied; the day name and date share one
     * text and one color.
     */
    public int unselectedDayTextColor = Color.DKGRAY, dayOfWeekTextColor = Color.DKGRAY;
    public boolean showTodayButton = true;
    public final TextView monthAndYear;
    public final LinearLayout dayRow;
    public DateTime first;
    public int selected = -1;

    public HorizontalPicker(Context context) {
        this(context, null);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthAndYear = new TextView(context);
        dayRow = new LinearLayout(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(dayRow);
        addView(monthAndYear);
        addView(scroll);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    public HorizontalPicker setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        dateSelectedColor = color;
        return this;
    }

    public HorizontalPicker setDateSelectedTextColor(int color) {
        dateSelectedTextColor = color;
        return this;
    }

    public HorizontalPicker setMonthAndYearTextColor(int color) {
        monthAndYearTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        todayButtonTextColor = color;
        return this;
    }

    public HorizontalPicker setTodayDateTextColor(int color) {
        todayDateTextColor = color;
        return this;
    }

    public HorizontalPicker setUnselectedDayTextColor(int color) {
        unselectedDayTextColor = color;
        return this;
    }

    public HorizontalPicker setDayOfWeekTextColor(int color) {
        dayOfWeekTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        showTodayButton = show;
        return this;
    }

    public void init() {
        first = new DateTime().withTimeAtStartOfDay().minusDays(offset);
        monthAndYear.setTextColor(monthAndYearTextColor);
        dayRow.removeAllViews();
        for (int i = 0; i < days; i++) {
            final int index = i;
            DateTime day = first.plusDays(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 12, 24, 12);
            cell.setText(day.dayOfWeek().getAsShortText() + "\n" + day.getDayOfMonth());
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            dayRow.addView(cell);
        }
        if (showTodayButton) {
            Button today = new Button(getContext());
            today.setText("Today");
            today.setTextColor(todayButtonTextColor);
            today.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(offset);
                }
            });
            addView(today);
        }
        select(offset);
    }

    public void select(int index) {
        if (index < 0 || index >= days) {
            return;
        }
        selected = index;
        DateTime date = first.plusDays(index);
        monthAndYear.setText(date.monthOfYear().getAsText() + " " + date.getYear());
        for (int i = 0; i < dayRow.getChildCount(); i++) {
            TextView cell = (TextView) dayRow.getChildAt(i);
            cell.setBackgroundColor(i == index ? dateSelectedColor : Color.TRANSPARENT);
            cell.setTextColor(i == index ? dateSelectedTextColor : i == offset ? todayDateTextColor : unselectedDayTextColor);
        }
        if (listener != null) {
            listener.onDateSelected(date);
        }
    }
}
