/*
 * Shows a date-picker dialog that starts on today's date in the default time zone. When a date is
 * picked, it writes that date as day-month-year into the given TextView and into the shared static
 * DATE.
 */
package com.selrelix.fastlane.bowser.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selrelix.fastlane.bowser.R;

import java.util.Calendar;
import java.util.TimeZone;

public class ClsDatePickerDialog {

    /**
     * Empty until a date is picked; each later pick overwrites it for every caller.
     */
    public static String DATE = "";

    public void showDatePickerDialog(Context context, final TextView txtDateOfBirth) {

        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                try {
                    StringBuilder sbYear = new StringBuilder();
                    StringBuilder sbMonth = new StringBuilder();
                    StringBuilder sbDay = new StringBuilder();

                    sbYear.append(String.valueOf(year));
                    // DatePicker months are zero-based, so month index 2 with day 5 gives "5-3-"
                    // followed by the year, with no zero padding.
                    sbMonth.append(String.valueOf(month + 1));
                    sbDay.append(String.valueOf(dayOfMonth));
                    DATE = sbDay.append("-").append(sbMonth).append("-").append(sbYear).toString();
                    // The TextView gets the same text as DATE, built separately from the raw ints.
                    txtDateOfBirth.setText(new StringBuilder().append(dayOfMonth).append("-").append((month + 1)).append("-").append(year));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    R.style.Theme_AppCompat_DayNight, listener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // Back presses and touches outside the dialog don't dismiss it.
            datePickerDialog.setCancelable(false);
            datePickerDialog.setTitle("Select Date of Birth");
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
