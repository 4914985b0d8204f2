/*
 * Lists plain lubricant name strings, one per row, reusing the row_location_select layout. Only
 * that layout's tv_industry_name text is filled in; its other views stay as inflated, and the rows
 * take no clicks. The list is kept by reference, so a caller that changes it has to notify the
 * adapter before the change appears.
 */
package com.obnedor.fillnows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;

import java.util.ArrayList;

public class SelectedLubeAdapter extends RecyclerView.Adapter<SelectedLubeAdapter.MyViewHolder> {
    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private ArrayList<String> lubeList;


    public SelectedLubeAdapter(ArrayList<String> lubeList) {
        this.lubeList = lubeList;
    }

    @Override
    public int getItemCount() {
        return lubeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvLocationSelected.setText(lubeList.get(position));
    }

    @Override
    @NonNull
    public SelectedLubeAdapter.MyViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        // The row layout is shared with the location picker, so it must keep a tv_industry_name
        // view or the holder's text view is null.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_location_select, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tvLocationSelected;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvLocationSelected = itemView.findViewById(R.id.tv_industry_name);
        }
    }
}
