/*
 * Lists product entries from ProfileStepsModel in asset_layout rows, showing each product name and
 * letting the user drop an entry with a delete icon. The adapter keeps the very list object handed
 * to its constructor rather than a copy. Removals made here therefore change the caller's list
 * too, without any callback to the caller. After each removal every row is redrawn.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.ProfileStepsModel;

import java.util.List;

public class ProductInfoAdapter extends RecyclerView.Adapter<ProductInfoAdapter.MyViewHolder> {
    private Context context;
    /**
     * Shared with the caller, not copied; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<ProfileStepsModel.ProductInfo> list;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.assetName.setText(list.get(position).getProductName());
        // A new listener replaces the old one each time a row is bound, so a recycled view does
        // not keep the listener of an earlier item.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    public ProductInfoAdapter(Context context, List<ProfileStepsModel.ProductInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.asset_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView assetName;
        /**
         * Looked up in the constructor but never given text in onBindViewHolder, so it shows
         * whatever the layout itself supplies.
         */
        private TextView assetType;
        private ImageView delete;

        public MyViewHolder(@NonNull View view) {
            super(view);
            assetName = view.findViewById(R.id.assetName);
            assetType = view.findViewById(R.id.assetType);
            delete = view.findViewById(R.id.delete);
        }
    }
}
