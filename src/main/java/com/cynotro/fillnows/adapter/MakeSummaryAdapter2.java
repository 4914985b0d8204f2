/*
 * Lists invoices as selectable rows showing the invoice number, amount, date, fuel name and
 * location, with a checkbox that reflects selection. A tap on a row records its adapter position
 * in lastCheck and rebinds all rows. Each bind then sets its box from that comparison and calls
 * onItemCheck or onItemUncheck with the list and its position. Selection stays single, and -1
 * means no row is chosen.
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
import com.cynotro.fillnows.model.invoice.Datum;

import java.util.List;

public class MakeSummaryAdapter2 extends RecyclerView.Adapter<MakeSummaryAdapter2.MyViewHolder> {
    /**
     * Holds the selected position. Its start value of -1 equals no row position, so no row is
     * checked before the first tap.
     */
    int lastCheck = -1;
    private List<Datum> invoiceList;
    private Context mContext;
    OnItemCheckListener listener;

    public interface OnItemCheckListener {
        /**
         * Both methods run during binding. Every bound row triggers exactly one of them after each
         * refresh, not just the tapped row.
         */
        void onItemCheck(List<Datum> invoiceList, int position);

        void onItemUncheck(List<Datum> invoiceList, int position);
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
            // Because the box is not clickable, its checked state is set only in onBindViewHolder
            // from lastCheck.
            iv_checkbox.setClickable(false);
        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }
    }

    public MakeSummaryAdapter2(NavigationDrawerActivity mContext, List<Datum> invoiceList, OnItemCheckListener listener) {
        this.mContext = mContext;
        this.invoiceList = invoiceList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_summary_make_payment_2, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type. A holder is then reused
        // only for the position it was built for.
        return position;
    }

    @Override
    public int getItemCount() {
        return invoiceList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final Datum invoiceData = invoiceList.get(position);
        holder.tvTicket.setText(invoiceData.getInvoiceNo());
        // getInvoiceAmount is passed to setText as it is, while the unpaid-order adapter wraps its
        // amount in String.valueOf.
        holder.tvAmount.setText(invoiceData.getInvoiceAmount());
        holder.tvDate.setText(invoiceData.getInvoiceDate());
        holder.tvLubricant.setText(invoiceData.getFuelname());
        holder.tvLocation.setText(invoiceData.getLocation());

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so it matches the row's current place.
                // notifyDataSetChanged then rebinds every row, which unchecks the earlier
                // selection.
                lastCheck = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        // Only the last tapped row stays checked; every bind reports its state to the listener
        if (lastCheck == position) {
            holder.iv_checkbox.setChecked(true);
            listener.onItemCheck(invoiceList, position);
        } else {
            holder.iv_checkbox.setChecked(false);
            listener.onItemUncheck(invoiceList, position);
        }
    }


}
