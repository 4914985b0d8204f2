/*
 * Shows State names in a spinner or list, taking its data from a list given at construction
 * instead of ArrayAdapter's own storage. getDropDownView forwards to getView, so the selected item
 * and the dropdown share one layout with one TextView. Recycled rows keep their TextView in a
 * holder set as the view tag, so lookup by id happens only when a row is first inflated.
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
import com.obnedor.fillnows.model.StateResponse.State;

import java.util.ArrayList;

public class CustomAdapterForState extends ArrayAdapter<State> {

    private ArrayList<State> stateArrayList;
    private Context mContext;

    public CustomAdapterForState(@NonNull Context context, int resource, ArrayList<State> stateArrayList) {
        super(context,resource);
        this.stateArrayList = stateArrayList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return stateArrayList.size();
    }

    @Nullable
    @Override
    public State getItem(int position) {
        return stateArrayList.get(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        StateName stateName;
        View view = convertView;
        if(view == null){
            // Casting the context to Activity is why the constructor needs an Activity; any other
            // Context makes this line throw ClassCastException.
            LayoutInflater layoutInflater = ((Activity)mContext).getLayoutInflater();
            view = layoutInflater.inflate(R.layout.row_state,parent,false);
            stateName = new StateName();
            stateName.tvStateName = view.findViewById(R.id.tv_state);
            view.setTag(stateName);
        }else{
            stateName = (StateName) view.getTag();
        }
        State state = stateArrayList.get(position);
        stateName.tvStateName.setText(state.getStateName());
        return view;
    }

    static class StateName {
        TextView tvStateName;
    }
}
