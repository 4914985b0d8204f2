/*
 * Lists fuel types, each with a name, a price and a radio button, and tracks one chosen row. A row
 * is checked when it is the last tapped position, or when its parsed auto id equals the fuel id
 * given at construction. A tap clears that preset id, notifies the listener, records the position
 * and rebinds all rows.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.dieselType.DieselTypeData;

import java.util.ArrayList;

public class DieselTypeAdapter extends RecyclerView.Adapter<DieselTypeAdapter.MyViewHolder> {

    private ArrayList<DieselTypeData> listDieselType;
    private  OnClickListenerForFuelType listener;
    private Context mContext;
    /**
     * This holds the last tapped position, and -1 means no row has been tapped yet.
     */
    private int selectedPrice = -1;
    /**
     * This is the preselection id from the constructor. It is set to 0 after any tap, so the
     * preset row stays checked only if an auto id parses to 0. If null is passed, the equals check
     * in onBindViewHolder is false and no row is preselected.
     */
    private  Integer fuelID =0;

    public DieselTypeAdapter(ArrayList<DieselTypeData> listDieselType, Context mContext,Integer   fuelID) {
        this.listDieselType = listDieselType;
        this.mContext = mContext;
        this.fuelID = fuelID;
    }

    @Override
    public int getItemCount() {
        return listDieselType.size();
    }

    public void setClickListenerForFuel(OnClickListenerForFuelType listener){

        this.listener = listener;
    }

    public interface OnClickListenerForFuelType{

        void onItemClickListenerForFuel(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DieselTypeData dieselTypeData = listDieselType.get(position);
        holder.tvDieselType.setText(dieselTypeData.getName());
        holder.tvDieselPrice.setText(mContext.getResources().getString(R.string.Rs) + " " + dieselTypeData.getPrice());
        // The check state is reset on every bind because holders are recycled; without this, a
        // reused row would keep the previous row's check.
        holder.rdbtn.setChecked(selectedPrice == position);

        // getAutoId must hold decimal integer text, or parseInt throws NumberFormatException. For
        // example, before any tap a fuelID of 3 checks the row whose auto id is "3".
        Integer fuel_autoId = Integer.parseInt(dieselTypeData.getAutoId());
        if(fuel_autoId.equals(fuelID)){
            holder.rdbtn.setChecked(true);
        }


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_diesel_type, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton rdbtn;
        private TextView tvDieselPrice, tvDieselType;
        private ConstraintLayout clDieselType;

        public MyViewHolder(View itemView) {
            super(itemView);
            rdbtn = itemView.findViewById(R.id.rb_diesel_type);
            tvDieselPrice = itemView.findViewById(R.id.tv_diesel_price);
            tvDieselType = itemView.findViewById(R.id.tv_diesel_type);
            clDieselType = itemView.findViewById(R.id.cl_row_diesel_type);
            // Only the radio button takes taps, not the whole row.
            rdbtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until setClickListenerForFuel has supplied a listener.
            if (listener != null){
                // Clearing the preset here stops the constructor's row from staying checked next
                // to the tapped one.
                fuelID =0;
                listener.onItemClickListenerForFuel(view, getAdapterPosition());
                selectedPrice = getAdapterPosition();
                // Rebinds every row so the previously checked radio is cleared and only
                // selectedPrice stays checked.
                notifyDataSetChanged();
            }
        }

    }
}
