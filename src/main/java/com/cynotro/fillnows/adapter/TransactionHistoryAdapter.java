/*
 * Fills transaction history rows from ledger entries. Each row shows the entry's date and time on
 * two lines, a detail text, and a signed rupee amount coloured green for credits and red for
 * everything else. The list passed in is used directly as the row source, and the activity passed
 * in supplies the resources for the colours.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.model.ledger.Datum;

import java.util.List;
import java.util.StringTokenizer;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.MyViewHolder> {
    private Context mContext;
    private List<Datum> historyArrayList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date, Detail, amount;

        public MyViewHolder(View view) {
            super(view);

            date = view.findViewById(R.id.tv_transaction_date);
            Detail = view.findViewById(R.id.tv_transaction_details);
            amount = view.findViewById(R.id.tv_transaction_amount);
        }
    }


    public TransactionHistoryAdapter(NavigationDrawerActivity mContext, List<Datum> storesList) {
        this.historyArrayList = storesList;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Datum dat = historyArrayList.get(position);

        // The date-time string is split on whitespace. A value of the form "D T" shows D with T on
        // the next line, and any further tokens are dropped. A value with fewer than two tokens
        // makes nextToken throw NoSuchElementException.
        String dateTime = dat.getBVdatetime();
        StringTokenizer stringTokenizer = new StringTokenizer(dateTime);
        String date = stringTokenizer.nextToken();
        String time = stringTokenizer.nextToken();

        holder.date.setText(date + "\n" + time);

        // Opening balance rows get a fixed label in place of their narration.
        if (dat.getEntryType().contentEquals("Opening Balance")) {
            holder.Detail.setText("Opening Balance");
        } else {
            holder.Detail.setText(dat.getBNarration());
        }

        // Only the exact value "Cr" counts as a credit; any other value gets the minus sign and
        // the red colour.
        if (dat.getEntryTypeDrCr().contentEquals("Cr")) {
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.c_green));
            holder.amount.setText("+" +"\u20B9"+ dat.getBAmount());
        } else {
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.c_red));
            holder.amount.setText("-" +"\u20B9"+ dat.getBAmount());
        }

    }

    @Override
    public int getItemCount() {
        return historyArrayList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_transaction_history, viewGroup, false);
        return new MyViewHolder(v);
    }
}
