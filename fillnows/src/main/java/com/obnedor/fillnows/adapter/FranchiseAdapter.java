/*
 * Shows a list of strings as RecyclerView rows, each string in the asset name field, with a delete
 * icon per row. Tapping the icon reports the row's position to the ItemClickListener given at
 * construction. The adapter removes nothing itself; the listener decides what to do with the
 * position.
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

import java.util.List;

public class FranchiseAdapter extends RecyclerView.Adapter<FranchiseAdapter.MyViewHolder> {

    private Context context;
    private List<String> list;
    /**
     * Must be non-null, since every delete tap calls it without a check.
     */
    ItemClickListener itemClickListener;


    public FranchiseAdapter( Context context,List<String> list,ItemClickListener itemClickListener) {
        this.context = context;
        this.list = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView assetName;
        private TextView assetType;
        private ImageView delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            assetName = itemView.findViewById(R.id.assetName);
            assetType = itemView.findViewById(R.id.assetType);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.assetName.setText(list.get(position));
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound. It matches the list
                // only until the list changes and the row is bound again.
                itemClickListener.onDelete(position);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each row comes from the asset layout, and the holder constructor finds its views once
        // rather than on every bind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_layout, parent, false);
        return new MyViewHolder(itemView);
    }
    public interface ItemClickListener {
        void onDelete(int position);
    }

}
