/*
 * Lists diesel types as RecyclerView rows, each with a name, a price prefixed by a currency string
 * resource, and a radio button. A row is checked when its position equals selectedPrice, set by
 * the last tap, or when its auto id equals fuelID, the preselection given to the constructor.
 * Tapping a radio button clears fuelID, tells the listener set through setClickListenerForFuel,
 * records the position and rebinds every row. The rebind draws the earlier check off, leaving one
 * checked row.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.dieselType.DieselTypeData;

import java.util.ArrayList;

public class DieselTypeAdapter extends RecyclerView.Adapter<DieselTypeAdapter.MyViewHolder> {
    private ArrayList<DieselTypeData> listDieselType;
    private Context mContext;
    /**
     * -1 means no row has been tapped yet; it never matches a position.
     */
    private int selectedPrice = -1;
    private OnClickListenerForFuelType listener;
    private Integer fuelID = 0;

    public DieselTypeAdapter(ArrayList<DieselTypeData> listDieselType, Context mContext, Integer fuelID) {
        this.listDieselType = listDieselType;
        this.mContext = mContext;
        this.fuelID = fuelID;
    }

    @Override
    public int getItemCount() {
        return listDieselType.size();
    }

    public void setClickListenerForFuel(OnClickListenerForFuelType listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton rdbtn;
        private TextView tvDieselPrice;
        private TextView tvDieselType;
        private ConstraintLayout clDieselType;

        public MyViewHolder(View itemView) {
            super(itemView);
            rdbtn = itemView.findViewById(R.id.rb_diesel_type);
            tvDieselPrice = itemView.findViewById(R.id.tv_diesel_price);
            tvDieselType = itemView.findViewById(R.id.tv_diesel_type);
            clDieselType = itemView.findViewById(R.id.cl_row_diesel_type);
            rdbtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Zeroing fuelID stops the constructor's preselection from keeping its row checked
                // after the user picks another one.
                fuelID = 0;
                listener.onItemClickListenerForFuel(v, getAdapterPosition());
                selectedPrice = getAdapterPosition();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        DieselTypeData dieselTypeData = listDieselType.get(position); //Current object
        holder.tvDieselType.setText(dieselTypeData.getName());
        holder.tvDieselPrice.setText(mContext.getResources().getString(R.string.Rs) + " " + dieselTypeData.getPrice());
        // setChecked is also called with false, so a recycled holder never keeps an earlier row's
        // check.
        holder.rdbtn.setChecked(selectedPrice == position);
        // getAutoId must parse as an integer, or bind throws NumberFormatException. For example,
        // fuelID 3 checks the row whose auto id is "3". Integer.equals compares values and gives
        // false for a null fuelID.
        Integer autoid = Integer.parseInt(dieselTypeData.getAutoId());
        if (autoid.equals(fuelID)) {
            holder.rdbtn.setChecked(true);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_diesel_type, parent, false);
        return new MyViewHolder(itemView);
    }

    public interface OnClickListenerForFuelType {
        void onItemClickListenerForFuel(View v, int position);
    }
}
