/*
 * Displays StateList entries as single text rows from state_textview, showing each entry's bm_name
 * value. The list passed in replaces the field's initial empty list, so the adapter reads exactly
 * the caller's list object. Later changes to that list show once the adapter is notified. Rows
 * have no click handling.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.productmodal.StateList;

import java.util.ArrayList;

public class StateRecyclerview extends RecyclerView.Adapter<StateRecyclerview.StateHolder> {
    private Context mContet;
    /**
     * The empty default is replaced in the constructor; passing null there makes getItemCount
     * throw.
     */
    private ArrayList<StateList> state = new ArrayList<>();

    public StateRecyclerview(Context mContet, ArrayList<StateList> state) {
        this.mContet = mContet;
        this.state = state;
    }

    @Override
    public int getItemCount() {
        return state.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StateHolder holder, int position) {
        StateList model = state.get(position);
        holder.state.setText(model.getBm_name());
    }

    @Override
    @NonNull
    public StateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.state_textview, parent, false);
        return new StateHolder(view);
    }

    public class StateHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per row through the state_text id, and given text only in onBindViewHolder.
         */
        TextView state;

        public StateHolder(@NonNull View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.state_text);
        }
    }
}
