/*
 * Lists lubricant products, each with a name, price and radio button, and keeps one row checked. A
 * row is checked when its position is the last one tapped, or when its product id equals
 * lubricant_id, the preselected id passed to the constructor. Tapping a radio button clears that
 * preselection and reports the tap to the listener set through setClickListener. It then stores
 * the position and rebinds every row.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.lubricant.Datum;

import java.util.ArrayList;

public class LubricantAdapter extends RecyclerView.Adapter<LubricantAdapter.MyViewHolder> {
    private ArrayList<Datum> lubeList;
    private Context mContext;
    /**
     * Product id shown as chosen before any tap; set to 0 on the first tap so that only
     * selectedLubricant decides.
     */
    private Integer lubricant_id = 0;
    /**
     * Position of the last tapped row, -1 until a tap.
     */
    private int selectedLubricant = -1;
    private OnClickListener mListener;

    public LubricantAdapter(Context mContext, ArrayList<Datum> arrayList, Integer lubricant_id) {
        this.mContext = mContext;
        this.lubeList = arrayList;
        this.lubricant_id = lubricant_id;

    }

    @NonNull
    @Override
    public LubricantAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lubricant, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnClickListener {
        void onItemClickListener(int position, View view);
    }

    public void setClickListener(LubricantAdapter.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull LubricantAdapter.MyViewHolder holder, int position) {
        final Datum lube = lubeList.get(position);

        holder.tvLube.setText(lube.getProduct_name());
        holder.rblube.setChecked(selectedLubricant == position);
        holder.tvPrice.setText(lube.getPrice());
        // Product ids must be decimal integer text or parseInt throws. Example: with lubricant_id
        // 7, a row whose product id is "7" is checked even when selectedLubricant points
        // elsewhere, until a tap resets lubricant_id.
        Integer lubricant_id = Integer.parseInt(lube.getProduct_id());

        if (lubricant_id.equals(this.lubricant_id)) {
            holder.rblube.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return lubeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvLube;
        private TextView tvPrice;
        private RadioButton rblube;
        private LinearLayout llLubricant;


        public MyViewHolder(View view) {
            super(view);
            tvLube = view.findViewById(R.id.tv_lubricant);
            rblube = view.findViewById(R.id.rb_lubricant);
            llLubricant = view.findViewById(R.id.ll_lubricant);
            tvPrice = view.findViewById(R.id.tv_price);

            rblube.setOnClickListener(this);


        }
        @Override
        public void onClick(View v) {
            // With no listener set, a tap changes none of the adapter's state.
            if (mListener != null) {
                lubricant_id =0;
                mListener.onItemClickListener(getPosition(), v);
                selectedLubricant = getAdapterPosition();
                // Rebinding every row unchecks the row chosen before, since binding checks only
                // the selectedLubricant position.
                notifyDataSetChanged();
                rblube.setChecked(true);
            }
        }
    }

}
