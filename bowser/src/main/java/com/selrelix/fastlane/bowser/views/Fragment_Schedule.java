/*
 * Runs as an activity that lets the user pick a day from a horizontal 20-day picker and a time
 * slot from a four-column grid. It returns both to the caller with result code 999. onCreate sets
 * the layout and calls setUpWidgets, which wires the back and home buttons, the date picker and
 * the grid adapter. onDateSelected and onItemClick store the current choices in selectedDate and
 * selectedTime, and onItemClick also moves the highlight to the tapped cell. The submit click
 * packs the stored choices into the result intent.
 */
package com.selrelix.fastlane.bowser.views;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.CustomAdapter;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.joda.time.DateTime;

public class Fragment_Schedule extends AppCompatActivity implements DatePickerListener, CustomAdapter.ItemClickListener, View.OnClickListener {

    /**
     * Slot labels for the grid, one cell each; a tapped position indexes this list directly, and
     * that string is returned as the "time" extra.
     */
    public ArrayList<String> personNames = new ArrayList<>(Arrays.asList("1", "2:30", "3", "4:30", "5",
            "6", "7", "8", "9", "10",
            "11", "12", "13", "14"));

    public CustomAdapter customAdapter;
    public View rootView;
    public RecyclerView recyclerView;
    public TextView btnSubmit;
    /**
     * selectedDate holds the picker's DateTime as an ISO string; selectedTime holds the label of
     * the tapped cell.
     */
    public String selectedDate, selectedTime;
    public String currentDateandTime;

    public ImageView ivHome, back;

    /**
     * The last tapped grid cell, kept so its highlight can be reset when another cell is tapped.
     */
    public View tempView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment__schedule);
        setUpWidgets();
    }

    public final void setUpWidgets() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(Fragment_Schedule.this, Fragment_Schedule.this, rootView);
                // Pops a fragment only when more than one is stacked; otherwise normal Back
                // handling runs, and since no result is set the caller gets the default canceled
                // result.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    onBackPressed();
                }
            }
        });
        ivHome = findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          ConstantDeclaration.hideKeyboard(Fragment_Schedule.this, Fragment_Schedule.this, rootView);
                                          // Closes the picker without setting a result.
                                          finish();
                                      }
                                  }
        );

        // Today's date as year, month and day, stored in currentDateandTime and logged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy,MM,dd");
        currentDateandTime = simpleDateFormat.format(new Date());
        Log.e("newDateStr", "" + currentDateandTime);
        HorizontalPicker picker = findViewById(R.id.datePicker);
        // Shows 20 days starting at offset 0, with this activity as the listener, so choosing a
        // day calls onDateSelected.
        picker.setListener(this)
                .setDays(20)
                .setOffset(0)
                .setDateSelectedColor(getResources().getColor(R.color.ongo_light))
                .setDateSelectedTextColor(Color.WHITE)
                .setMonthAndYearTextColor(getResources().getColor(R.color.colorPrimary))
                .setTodayButtonTextColor(getResources().getColor(R.color.colorPrimary))
                .setTodayDateTextColor(getResources().getColor(R.color.colorPrimary))
                .setUnselectedDayTextColor(Color.DKGRAY)
                .setDayOfWeekTextColor(Color.DKGRAY)
                .setUnselectedDayTextColor(getResources().getColor(R.color.textColor))
                .showTodayButton(false)
                .init();

        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        // Four columns; the 14 labels fill three full rows and two cells of a fourth.
        int numberOfColumns = 4;
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), numberOfColumns);
        recyclerView.setLayoutManager(mLayoutManager);
        customAdapter = new CustomAdapter(this, personNames);
        recyclerView.setAdapter(customAdapter);
        // Taps on grid cells are delivered to onItemClick.
        customAdapter.setClickListener(this);

    }

    @Override
    public void onDateSelected(DateTime dateSelected) {
        Log.e("HorizontalPicker", "Selected date is " + dateSelected.toString());
        selectedDate = dateSelected.toString();
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.e("Selected", "" + personNames.get(position));
        selectedTime = personNames.get(position);

        // Any view the adapter holds in its tempView is also reset to the grey border.
        if (customAdapter.tempView != null) {
            customAdapter.tempView.setBackgroundResource(R.drawable.border_button_grey);
        }

        // The previous cell is reset before the new one turns blue, so at most one cell from these
        // taps stays highlighted.
        if (tempView != null) {
            LinearLayout tempLlTime = tempView.findViewById(R.id.llTime);
            tempLlTime.setBackgroundResource(R.drawable.border_button_grey);
        }
        LinearLayout llTime = view.findViewById(R.id.llTime);
        llTime.setBackgroundResource(R.drawable.border_button_blue);
        tempView = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                Intent intent = new Intent();
                // Keeps only the part before 'T', the calendar date, and drops the time of day;
                // the slot label is sent separately as "time".
                String[] split = selectedDate.split("T");
                intent.putExtra("date", split[0]);
                intent.putExtra("time", selectedTime);
                // The caller receives result code 999 rather than RESULT_OK, so it must check for
                // that value.
                setResult(999, intent);
                finish();
                break;
        }
    }
}
