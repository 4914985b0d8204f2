/*
 * Shows unpaid orders as rows with a check box, of which at most one is checked, and reports each
 * row's state to an OnItemCheckListener. A row tap stores its position in lastCheck and calls
 * notifyDataSetChanged, and the rebinding then sets each visible box from lastCheck. The listener
 * is called from onBindViewHolder, so onItemCheck or onItemUncheck fires for every row each time
 * it is bound, including binds caused by scrolling, not only for the tapped row.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.model.UnpaidOrdersModel;

import java.util.List;

public class MakeSummaryAdapter extends RecyclerView.Adapter<MakeSummaryAdapter.MyViewHolder> {

    OnItemCheckListener listener;
    /**
     * Position of the checked row; -1 means none, so every row starts unchecked.
     */
    int lastCheck = -1;
    private Context mContext;
    private List<UnpaidOrdersModel.UnpaidData> unpaidDataList;

    public MakeSummaryAdapter(NavigationDrawerActivity mContext, List<UnpaidOrdersModel.UnpaidData> unpaidDataList, OnItemCheckListener listener) {
        this.mContext = mContext;
        this.unpaidDataList = unpaidDataList;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return unpaidDataList.size();
    }

    /**
     * Binding both fills the row and tells the listener its state; e.g. with lastCheck 2, binding
     * rows 1 to 3 sends onItemUncheck(1), onItemCheck(2) and onItemUncheck(3).
     */
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        UnpaidOrdersModel.UnpaidData unpaidData = unpaidDataList.get(position);
        holder.tvTicket.setText(unpaidData.getLead_number());
        // Appending an empty string turns the payable value into a String whatever its type, so
        // setText receives text.
        holder.tvAmount.setText(unpaidData.getFinal_payable() + "");
        holder.tvDate.setText(unpaidData.getDelivery_date());
        holder.tvLubricant.setText(unpaidData.getFuelName());
        holder.tvLocation.setText(unpaidData.getLocation());

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the position at tap time rather than the one captured
                // at bind time; it is -1 when the row has left the adapter, which leaves no row
                // checked.
                lastCheck = holder.getAdapterPosition();
                // A full refresh rebinds every visible row, which unchecks the row checked before
                // and sends the listener the new state of each.
                notifyDataSetChanged();
            }
        });

        if (lastCheck == position) {
            holder.iv_checkbox.setChecked(true);
            listener.onItemCheck(unpaidDataList, position);
        } else {
            holder.iv_checkbox.setChecked(false);
            listener.onItemUncheck(unpaidDataList, position);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_summary_make_payment, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so RecyclerView hands a recycled holder back only
        // to the same position.
        return position;
    }

    public interface OnItemCheckListener {
        void onItemCheck(List<UnpaidOrdersModel.UnpaidData> unpaidDataList, int position);

        void onItemUncheck(List<UnpaidOrdersModel.UnpaidData> unpaidDataList, int position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox iv_checkbox;
        private TextView tvLocation;
        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvLubricant;
        private TextView tvTicket;
        private TextView tvFuel;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_locations);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvLubricant = itemView.findViewById(R.id.tv_quantitys);
            tvTicket = itemView.findViewById(R.id.tv_urn);
            tvFuel = itemView.findViewById(R.id.tv_fuel);

            iv_checkbox = itemView.findViewById(R.id.iv_checkbox);
            // With the box not clickable, taps reach the row's click listener, so lastCheck alone
            // decides what is checked.
            iv_checkbox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }


    }
}
