/*
 * Lists strings in asset_layout rows, each with a delete icon. Tapping the icon reports the row's
 * position to the ItemClickListener given at construction. The adapter itself does not change the
 * list; that is left to the code handling the callback.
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

import java.util.List;

public class FranchiseAdapter extends RecyclerView.Adapter<FranchiseAdapter.MyViewHolder> {
    private List<String> list;
    private Context context;
    /**
     * This must be non-null, because every delete tap calls it directly.
     */
    ItemClickListener itemClickListener;

    public FranchiseAdapter(Context context, List<String> list,ItemClickListener itemClickListener) {
        this.context = context;
        this.list = list;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.assetName.setText(list.get(position));
        // A new listener is set on each bind, replacing the one left from the holder's earlier
        // row.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reports the position captured when the row was bound, not one read again at
                // tap time.
                itemClickListener.onDelete(position);
            }
        });


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each row uses asset_layout, which must contain the assetName, assetType and delete views
        // looked up in the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.asset_layout, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView assetName, assetType;
        private ImageView delete;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            assetName = itemView.findViewById(R.id.assetName);
            assetType = itemView.findViewById(R.id.assetType);
            delete = itemView.findViewById(R.id.delete);
        }
    }
    public interface ItemClickListener {
        /**
         * Receives the position of the row whose delete icon was tapped.
         */
        void onDelete(int position);
    }
}
