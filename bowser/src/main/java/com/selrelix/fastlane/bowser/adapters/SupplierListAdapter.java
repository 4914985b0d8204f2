package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.network.model.ModelSupplier;

import java.util.ArrayList;

/**
 * Supplier rows with name, address, petrol and diesel prices, distance and a "Preferred" badge.
 * Clicks are forwarded with the row position.
 */
public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.ViewHolder> {

    public LayoutInflater mInflater;
    public ItemClickListener mClickListener;
    public ArrayList<ModelSupplier> alSupplier = new ArrayList<>();

    // data is passed into the constructor
    public SupplierListAdapter(Context context, ArrayList<ModelSupplier> suppliers) {
        this.mInflater = LayoutInflater.from(context);


        // The caller's list replaces the initial empty one and is not copied. Passing null makes
        // getItemCount throw.
        alSupplier = suppliers;
    }


    // inflates the row layout from xml when needed
    @Override
    public SupplierListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.supplier_item, parent, false);
        SupplierListAdapter.ViewHolder viewHolder = new SupplierListAdapter.ViewHolder(view);
        return viewHolder;
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(SupplierListAdapter.ViewHolder holder, int position) {
        // An exception while binding is printed and swallowed. The row then keeps text already
        // set, possibly from a recycled supplier. Null prices or distance are shown as empty text.
        try {

            holder.tvName.setText(alSupplier.get(position).getShopName());
            holder.tvAddress.setText(alSupplier.get(position).getResAdd1Curr());
            holder.tvPetrol.setText(textOf(alSupplier.get(position).getPetrolPrice()));
            holder.tvDiesel.setText(textOf(alSupplier.get(position).getDeiselPrice()));
            // Example: a distance of 3.5 is shown as "3.5 KM".
            holder.tvDistance.setText(alSupplier.get(position).getDistance() != null
                    ? alSupplier.get(position).getDistance().toString() + " KM" : "");

            // A null getBindedMerchant() hides the badge. Only the value 1 shows the badge.
            if (alSupplier.get(position).getBindedMerchant() != null
                    && alSupplier.get(position).getBindedMerchant().intValue() == 1) {
                holder.tvMerchantPreferred.setVisibility(View.VISIBLE);
                holder.tvMerchantPreferred.setText("Preferred");

                // The text was just set to "Preferred", so this branch always makes
                // ll_supplier_list visible.
                if (holder.tvMerchantPreferred.getText().toString().equalsIgnoreCase("Preferred")) {
                    holder.ll_supplier_list.setVisibility(View.VISIBLE);

                } else {

                    holder.ll_supplier_list.setVisibility(View.GONE);
                }
            } else {
                // Only the badge is hidden here; ll_supplier_list keeps its current visibility.
                holder.tvMerchantPreferred.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return alSupplier.size();
    }

    private static String textOf(Object value) {
        return value != null ? value.toString() : "";
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvName;
        public TextView tvAddress;
        public TextView tvPetrol;
        public TextView tvDiesel;
        public TextView tvDistance;
        public TextView tvMerchantPreferred;
        public LinearLayout ll_supplier_list;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvPetrol = itemView.findViewById(R.id.tvPetrol);
            tvDiesel = itemView.findViewById(R.id.tvDiesel);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            ll_supplier_list = itemView.findViewById(R.id.ll_supplier_list);
            tvMerchantPreferred = itemView.findViewById(R.id.tvMerchantPreferred);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position may be NO_POSITION (-1) during adapter updates.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    // callers implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
