/*
 * Lists sub-lubricant items in row_sub_lubricant rows, each with its name, net price and a
 * download icon. The items list is the caller's own, kept by reference. The activity passed in is
 * stored as the context for messages raised from the row icons.
 */
package com.cynotro.fillnows.adapter;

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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.subLubricant.Datum;

import java.util.ArrayList;

public class SubLubricantAdapter extends RecyclerView.Adapter<SubLubricantAdapter.ViewHolder> {

    private ArrayList<Datum> lubricantList;
    private Context mContext;

    public SubLubricantAdapter(Activity mContext, ArrayList<Datum> lubricantList) {
        this.lubricantList = lubricantList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the caller's list, so the list must be non-null.
        return lubricantList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum datum = lubricantList.get(position);
        holder.tvSubLubricant.setText(datum.getName());
        // The net price is shown as the model returns it, with no currency formatting applied
        // here.
        holder.tvPrice.setText(datum.getNetPrice());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_lubricant, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSubLubricant, tvPrice;
        private ImageView imgDownaload;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubLubricant = itemView.findViewById(R.id.tv_sublubricant);
            imgDownaload = itemView.findViewById(R.id.img_download);
            tvPrice = itemView.findViewById(R.id.tv_sub_lub_price);

            // The icon listener is set once per holder in the constructor rather than on each
            // bind. Its behaviour therefore does not depend on which item the row is showing. It
            // only displays a short message through the stored context.
            imgDownaload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mContext, "Under Development !!!", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
}
