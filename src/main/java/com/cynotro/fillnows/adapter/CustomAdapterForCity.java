/*
 * Supplies city names to a spinner or list from a list the caller owns. The same row_state layout
 * is used for both the closed view and the dropdown. The superclass is built without items, so
 * count and item lookups are overridden to read the held list. Each row keeps its TextView in a
 * holder stored as the view's tag.
 */
package com.cynotro.fillnows.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.CityResponse.City;
import com.cynotro.fillnows.model.StateResponse.State;

import java.util.ArrayList;

public class CustomAdapterForCity extends ArrayAdapter<City> {

    private ArrayList<City> cityArrayList;
    private  Context mContext;
    public CustomAdapterForCity(@NonNull Context context, int resource, ArrayList<City> objects) {
        // No objects are passed to the superclass, so its own store stays empty and getCount and
        // getItem must keep reading cityArrayList.
        super(context, resource);
        this.cityArrayList=objects;
        mContext = context;
    }

    @Override
    public int getCount() {
        return cityArrayList.size();
    }

    @Nullable
    @Override
    public City getItem(int position) {
        return cityArrayList.get(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows reuse the same layout and binding as the selected view.
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        CityName holder;
        if (convertView == null) {

            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater vi = ((Activity)mContext).getLayoutInflater();
            convertView = vi.inflate(R.layout.row_state, parent, false);
            holder = new CityName();
            holder.tvStateName = convertView.findViewById(R.id.tv_state);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder from its first inflation, so only the text
            // is reset below.
            holder = (CityName)convertView.getTag();
        }
        City cityName = cityArrayList.get(position);
        holder.tvStateName.setText(cityName.getCityName());

        return convertView;
    }

    static class CityName {
        TextView tvStateName;
    }
}
