/*
 * Lists sub-lubricant entries in row_sub_lubricant rows, each showing the item name and net price.
 * Every row also carries a download icon whose tap only shows a short toast through the Activity
 * given at construction. The adapter keeps the caller's list by reference and reads it straight
 * from getItemCount and onBindViewHolder. The list must therefore be non-null, and changes to it
 * need a notify call before they appear.
 */
package com.obnedor.fillnows.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.subLubricant.Datum;

import java.util.ArrayList;

public class SubLubricantAdapter extends RecyclerView.Adapter<SubLubricantAdapter.ViewHolder> {
    private ArrayList<Datum> lubricantList;
    /**
     * Held as a plain Context but filled from the Activity parameter; the toast uses it, so the
     * Activity stays referenced for as long as the adapter lives.
     */
    private Context mContext;


    public SubLubricantAdapter(Activity mContext, ArrayList<Datum> lubricantList) {

        this.lubricantList = lubricantList;
        this.mContext = mContext;

    }

    @Override
    public int getItemCount() {
        return lubricantList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum datum = lubricantList.get(position);
        holder.tvSubLubricant.setText(datum.getName());
        // The net price is shown exactly as supplied, with no currency formatting applied.
        holder.tvPrice.setText(datum.getNetPrice());

    }

    @Override
    @NonNull
    public SubLubricantAdapter.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_sub_lubricant, parent, false);
        return new SubLubricantAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvSubLubricant;
        private TextView tvPrice;
        private ImageView imgDownaload;




        public ViewHolder(View itemView) {
            super(itemView);

            tvSubLubricant = itemView.findViewById(R.id.tv_sublubricant);
            imgDownaload = itemView.findViewById(R.id.img_download);
            tvPrice = itemView.findViewById(R.id.tv_sub_lub_price);

            // Attached once per holder at creation rather than on every bind, because the toast
            // does not depend on which item the row shows.
            imgDownaload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "Under Development !!!", Toast.LENGTH_SHORT).show();
                }
            });




        }


    }
}
