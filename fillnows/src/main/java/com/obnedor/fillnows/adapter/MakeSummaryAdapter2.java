/*
 * Lists invoices with a check box per row, at most one of them checked, and reports the state of
 * each row to an OnItemCheckListener. A row tap saves its adapter position in lastCheck and
 * refreshes the whole list. Every rebinding then checks the box only at lastCheck and calls
 * onItemCheck or onItemUncheck for that row, so the callbacks also fire when rows are bound by
 * scrolling, not only on taps.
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
import com.obnedor.fillnows.model.invoice.Datum;

import java.util.List;

public class MakeSummaryAdapter2 extends RecyclerView.Adapter<MakeSummaryAdapter2.MyViewHolder> {

    OnItemCheckListener listener;
    /**
     * -1 means no invoice is selected yet.
     */
    int lastCheck = -1;
    private Context mContext;
    private List<Datum> invoiceList;

    public MakeSummaryAdapter2(NavigationDrawerActivity mContext, List<Datum> invoiceList, OnItemCheckListener listener) {
        this.mContext = mContext;
        this.invoiceList = invoiceList;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return invoiceList.size();
    }

    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Datum unpaidData = invoiceList.get(position);

        holder.tvTicket.setText(unpaidData.getInvoiceNo());
        holder.tvAmount.setText(unpaidData.getInvoiceAmount());
        holder.tvDate.setText(unpaidData.getInvoiceDate());
        holder.tvLubricant.setText(unpaidData.getFuelname());
        holder.tvLocation.setText(unpaidData.getLocation());

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so it stays correct if rows moved after
                // binding; -1 is returned for a row no longer in the adapter.
                lastCheck = holder.getAdapterPosition();
                // Rebinding all rows is what unchecks the previously selected invoice.
                notifyDataSetChanged();
            }
        });

        // Example: after a tap on position 4, lastCheck is 4; binding position 4 checks it and
        // sends onItemCheck(invoiceList, 4), and every other bound row sends onItemUncheck.
        if (lastCheck == position) {
            holder.iv_checkbox.setChecked(true);
            listener.onItemCheck(invoiceList, position);
        } else {
            holder.iv_checkbox.setChecked(false);
            listener.onItemUncheck(invoiceList, position);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_summary_make_payment_2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so holders are not shared
        // between positions.
        return position;
    }

    public interface OnItemCheckListener {
        void onItemCheck(List<Datum> invoiceList, int position);

        void onItemUncheck(List<Datum> invoiceList, int position);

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
            // Keeping the box from handling clicks lets the row's click listener drive selection.
            iv_checkbox.setClickable(false);


        }

        public void setOnClickListener(View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
        }

    }
}
