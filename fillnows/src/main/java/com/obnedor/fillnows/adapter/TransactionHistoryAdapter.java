/*
 * Lists ledger entries in a RecyclerView, one row per Datum with a two-line date and time, a
 * description and a signed amount. onBindViewHolder picks the description by entry type and the
 * sign and colour by the credit or debit flag.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.model.ledger.Datum;

import java.util.List;
import java.util.StringTokenizer;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.MyViewHolder> {

    private List<Datum> historyArrayList;
    private Context mContext;

    /**
     * The context is kept only to read colour resources while binding.
     */
    public TransactionHistoryAdapter(NavigationDrawerActivity mContext, List<Datum> historyArrayList) {
        this.historyArrayList = historyArrayList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return historyArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Datum datum = historyArrayList.get(position);
        String date = datum.getBVdatetime();
        // Show the date and time parts on separate lines
        StringTokenizer tokens = new StringTokenizer(date);
        // StringTokenizer splits on whitespace, so "<date> <time>" becomes two lines; a third
        // token is dropped, and fewer than two tokens makes nextToken throw
        // NoSuchElementException.
        String first = tokens.nextToken();
        String second = tokens.nextToken();
        holder.date.setText(first + "\n" + second);
        // contentEquals is an exact, case-sensitive match; only that entry type gets the fixed
        // label, and every other row shows its narration.
        if (datum.getEntryType().contentEquals("Opening Balance")) {
            holder.Detail.setText("Opening Balance");
        } else {
            holder.Detail.setText(datum.getBNarration());
        }
        // Only an exact "Cr" counts as credit, shown green with a plus; any other value is shown
        // red with a minus, so 500 reads "+₹500" or "-₹500".
        if (datum.getEntryTypeDrCr().contentEquals("Cr")) {
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.c_green));
            holder.amount.setText("+₹" + datum.getBAmount());
        } else {
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.c_red));
            holder.amount.setText("-₹" + datum.getBAmount());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_transaction_history, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, Detail, amount;

        public MyViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_transaction_date);
            Detail = itemView.findViewById(R.id.tv_transaction_details);
            amount = itemView.findViewById(R.id.tv_transaction_amount);
        }
    }
}
