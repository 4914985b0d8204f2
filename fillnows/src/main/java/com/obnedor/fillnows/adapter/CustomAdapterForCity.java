/*
 * Supplies City rows to an Android list or spinner from a list handed in at construction. getCount
 * and getItem read that list rather than ArrayAdapter's own storage, so what is shown changes only
 * through that list. getDropDownView reuses getView, so the closed and opened spinner show the
 * same single-text row. getView inflates the row layout once per recycled view and caches its
 * TextView in a holder stored as the view's tag.
 */
package com.obnedor.fillnows.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.CityResponse.City;
import com.obnedor.fillnows.model.StateResponse.State;

import java.util.ArrayList;

public class CustomAdapterForCity extends ArrayAdapter<City> {
    private ArrayList<City> cityArrayList;
    private Context mContext;

    /**
     * The context must be an Activity, because getView casts it to get a layout inflater. The list
     * must be non-null, since getCount reads its size.
     */
    public CustomAdapterForCity(@NonNull Context context, int resource, ArrayList<City> cityArrayList) {
        super(context,resource);
        this.cityArrayList = cityArrayList;
        this.mContext = context;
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
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CityName cityName;
        View view = convertView;
        if(view == null){
            LayoutInflater layoutInflater = ((Activity)mContext).getLayoutInflater();
            view = layoutInflater.inflate(R.layout.row_state,parent,false);
            cityName = new CityName();
            cityName.tvStateName = view.findViewById(R.id.tv_state);
            view.setTag(cityName);
        }else{
            cityName = (CityName) view.getTag();
        }
        // position indexes the list directly, so it must be below getCount.
        City city = cityArrayList.get(position);
        cityName.tvStateName.setText(city.getCityName());
        return view;
    }

    static class CityName {
        TextView tvStateName;
    }

}
