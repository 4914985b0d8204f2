/*
 * Supplies state names to a spinner or list from a held list, using the row_state layout for both
 * the closed view and the dropdown. The superclass is built empty, so count and item lookups are
 * overridden to read that list. A holder saved as each row's tag avoids repeated view lookups.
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
import com.cynotro.fillnows.model.StateResponse.State;

import java.util.ArrayList;

   public class CustomAdapterForState extends ArrayAdapter<State> {

    private ArrayList<State> stateArrayList;
    private  Context mContext;
    public CustomAdapterForState(@NonNull Context context, int resource, ArrayList<State> objects) {
        // No items reach the superclass, so stateArrayList is the only source for getCount and
        // getItem.
        super(context, resource);
        this.stateArrayList=objects;
        mContext = context;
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
        // Dropdown entries share the same layout and binding.
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        StateName holder;
        if (convertView == null) {

            // This cast throws ClassCastException unless the context given to the constructor is
            // an Activity.
            LayoutInflater vi = ((Activity)mContext).getLayoutInflater();
            convertView = vi.inflate(R.layout.row_state, parent, false);
            holder = new StateName();
            holder.tvStateName = convertView.findViewById(R.id.tv_state);

            convertView.setTag(holder);
        } else {
            // A reused row already holds its holder, so only the name is set again below.
            holder = (StateName)convertView.getTag();
        }
        State stateName = stateArrayList.get(position);
        holder.tvStateName.setText(stateName.getStateName());

        return convertView;
    }

    static class StateName  {
        TextView tvStateName;
    }
}
