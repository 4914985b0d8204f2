/*
 * Shows each product-info entry's name in an asset_layout row with a delete icon. The adapter
 * keeps the list it was given rather than a copy. A delete click therefore removes the entry from
 * the caller's own list and then redraws every row.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.ProfileStepsModel;

import java.util.List;

public class ProductInfoAdapter extends RecyclerView.Adapter<ProductInfoAdapter.MyViewHolder> {

    /**
     * This is the caller's list, so any removal made here is also visible to the caller.
     */
    private List<ProfileStepsModel.ProductInfo> list;
    private Context context;

    public ProductInfoAdapter(Context context,List<ProfileStepsModel.ProductInfo> list) {

        this.context = context;
        this.list = list;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        myViewHolder.assetName.setText(list.get(i).getProductName());

        // A new listener is made on every bind and captures the position passed to that bind.
        myViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.remove(i);
                // Redraws every row, so later entries move up one place. For example, deleting
                // index 1 of three entries leaves two rows.
                notifyDataSetChanged();

            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.asset_layout, viewGroup, false);
        return new MyViewHolder(view);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView assetName,assetType;
        private ImageView delete;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            assetName = itemView.findViewById(R.id.assetName);
            assetType = itemView.findViewById(R.id.assetType);
            delete = itemView.findViewById(R.id.delete);
        }
    }


}
