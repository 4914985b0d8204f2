/*
 * Lists the asset entries of a profile, each with a name, a type and a delete icon, in the same
 * asset_layout row used for asset entries. Deletion removes the entry from the list reference the
 * caller passed in, and the view is then refreshed.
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

public class AssetProfileAdapter extends RecyclerView.Adapter<AssetProfileAdapter.MyViewHolder> {
    private List<ProfileStepsModel.AssetInfo> list;
    private Context context;

    public AssetProfileAdapter(Context context, List<ProfileStepsModel.AssetInfo> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public int getItemCount() {
        // A null list would throw here. The constructor stores whatever it is given.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.assetName.setText(list.get(position).getAssetName());
        holder.assetType.setText(list.get(position).getAssetType());
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removed index is the position captured at bind time. A full
                // notifyDataSetChanged rebinds all rows, so no listener keeps a position that is
                // out of date.
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_layout,parent,false);

        return new MyViewHolder(view);
    }

    /**
     * Caches the row views found by id so each bind only sets text and the listener.
     */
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
}
