/*
 * Binds each unpaid order to a row showing its lead number, payable amount, delivery date, fuel
 * name and location, with a checkbox that only shows selection. Tapping a row stores its adapter
 * position in lastCheck and calls notifyDataSetChanged. Each following bind compares its position
 * with lastCheck, sets the box, and reports the row to the listener as checked or unchecked. This
 * allows at most one selected row at a time.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.model.UnpaidOrdersModel;

import java.util.List;

public class MakeSummaryAdapter extends RecyclerView.Adapter<MakeSummaryAdapter.MyViewHolder> {
    /**
     * Holds the position of the selected row. The start value of -1 matches no position, so every
     * row binds unchecked until the first tap.
     */
    int lastCheck = -1;
    private List<UnpaidOrdersModel.UnpaidData> unpaidDataList;
    private Context mContext;
    OnItemCheckListener listener;

    public interface OnItemCheckListener {
        /**
         * These are called from onBindViewHolder, not from the tap. One tap followed by a full
         * rebind therefore produces one call for every row that gets bound, with that row's
         * position.
         */
        void onItemCheck(List<UnpaidOrdersModel.UnpaidData> unpaidDataList, int position);

        void onItemUncheck(List<UnpaidOrdersModel.UnpaidData> unpaidDataList, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFuel, tvLocation, tvDate, tvAmount, tvLubricant, tvTicket;
        CheckBox iv_checkbox;

        public MyViewHolder(View view) {
            super(view);
            tvLocation = view.findViewById(R.id.tv_locations);
            tvDate = view.findViewById(R.id.tv_date);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvLubricant = view.findViewById(R.id.tv_quantitys);
            tvTicket = view.findViewById(R.id.tv_urn);
            tvFuel = view.findViewById(R.id.tv_fuel);
            iv_checkbox = view.findViewById(R.id.iv_checkbox);
            // With the box not clickable, taps do not toggle it directly. Its state comes only
            // from comparing lastCheck during binding.
            iv_checkbox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    public MakeSummaryAdapter(NavigationDrawerActivity mContext, List<UnpaidOrdersModel.UnpaidData> unpaidDataList, OnItemCheckListener listener) {
        this.mContext = mContext;
        this.unpaidDataList = unpaidDataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_summary_make_payment, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type. RecyclerView therefore reuses a holder only for
        // the position it was created for.
        return position;
    }

    @Override
    public int getItemCount() {
        return unpaidDataList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final UnpaidOrdersModel.UnpaidData unpaidData = unpaidDataList.get(position);
        holder.tvTicket.setText(unpaidData.getLead_number());
        holder.tvAmount.setText(String.valueOf(unpaidData.getFinal_payable()));
        holder.tvDate.setText(unpaidData.getDelivery_date());
        holder.tvLubricant.setText(unpaidData.getFuelName());
        holder.tvLocation.setText(unpaidData.getLocation());

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's position is read when the tap happens, not captured from the bind.
                // The full refresh that follows rebinds the previously checked row too, so it
                // becomes unchecked.
                lastCheck = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        // Only the last tapped row stays checked; every bind reports its state to the listener
        if (lastCheck == position) {
            holder.iv_checkbox.setChecked(true);
            listener.onItemCheck(unpaidDataList, position);
        } else {
            holder.iv_checkbox.setChecked(false);
            listener.onItemUncheck(unpaidDataList, position);
        }
    }


}
