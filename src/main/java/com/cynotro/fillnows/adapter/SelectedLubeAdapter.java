/*
 * Displays a list of lube names as plain text rows. It reuses the row_location_select layout and
 * fills only its tv_industry_name text view. The caller's list is kept by reference, so caller
 * changes appear once the adapter is notified.
 */
package com.cynotro.fillnows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;

import java.util.ArrayList;

public class SelectedLubeAdapter extends RecyclerView.Adapter<SelectedLubeAdapter.MyViewHolder> {

    private ArrayList<String> lubeList;

    public SelectedLubeAdapter(ArrayList<String> lubeList) {
        this.lubeList = lubeList;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list each time, so the list must not be null.
        return lubeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvLocationSelected.setText(lubeList.get(position));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_select, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLocationSelected;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Only the text view is looked up. The radio button in the shared layout is left in
            // its default state.
            tvLocationSelected = itemView.findViewById(R.id.tv_industry_name);
        }
    }
}
