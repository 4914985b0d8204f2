/*
 * Adapter for a city list that inflates city_textview rows. getItemCount returns zero, so
 * RecyclerView never creates or binds a row and the list shows nothing.
 */
package com.obnedor.fillnows.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;

public class CityRecyclerview extends RecyclerView.Adapter<CityRecyclerview.CityHolder> {
    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_textview, parent, false);

        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed count of zero means onBindViewHolder is never called.
        return 0;
    }

    public class CityHolder extends RecyclerView.ViewHolder {
        TextView city;

        public CityHolder(@NonNull View itemView) {
            super(itemView);

            // Holds the single text view of the row layout.
            city = itemView.findViewById(R.id.city_text);
        }
    }
}
