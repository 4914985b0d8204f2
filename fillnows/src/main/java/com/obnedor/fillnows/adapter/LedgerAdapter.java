/*
 * Binds ledger entries to row_ledger_entry rows in a RecyclerView, showing each entry's date,
 * narration, closing balance and Dr/Cr marker. The amount is labelled and coloured from the entry
 * type. Credits and the opening balance appear green with a plus sign; everything else appears red
 * with a minus sign. The activity passed in is used to look up those colours.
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

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.MyViewHolder> {
    private List<Datum> listLedger;
    private Context mContext;

    /**
     * Caches the row's views, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvNarration;
        private TextView tvClosingBalance;
        private TextView tvEntryType;
        private TextView lbl_deposit;
        private TextView tvDeposit;

        public MyViewHolder(View view) {
            super(view);

            tvDate = view.findViewById(R.id.tv_date);
            tvNarration = view.findViewById(R.id.tv_narration);
            tvClosingBalance = view.findViewById(R.id.tv_closing_balance);
            tvEntryType = view.findViewById(R.id.tv_entry_type);
            lbl_deposit = view.findViewById(R.id.lbl_deposit);
            tvDeposit = view.findViewById(R.id.tv_deposit);
        }
    }

    public LedgerAdapter(NavigationDrawerActivity mContext, List<Datum> listLedger) {
        this.mContext = mContext;
        this.listLedger = listLedger;
    }

    @NonNull
    @Override
    public LedgerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ledger_entry, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LedgerAdapter.MyViewHolder holder, int position) {
        final Datum ledgerModel = listLedger.get(position);

        holder.tvDate.setText(ledgerModel.getBVdatetime());



        // Any value other than exactly "Cr" is treated as a debit. For example, a Cr entry of 500
        // shows Credit and +500 in green, while Dr with 500 shows Debit and -500 in red. Both type
        // getters must return non-null, since contentEquals is called on them.
        if (ledgerModel.getEntryTypeDrCr().contentEquals("Cr")) {
            // An opening balance is a credit entry shown under its own label; its styling matches
            // an ordinary credit.
            if(ledgerModel.getEntryType().contentEquals("Opening Balance")) {
                holder.lbl_deposit.setText("Opening Balance");
                holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.c_green));
                holder.tvDeposit.setText("+" + ledgerModel.getBAmount());
            }
            else {
                holder.lbl_deposit.setText("Credit");
                holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.c_green));
                holder.tvDeposit.setText("+" + ledgerModel.getBAmount());
            }
        } else {
            holder.lbl_deposit.setText("Debit");
            holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.c_red));
            holder.tvDeposit.setText("-" + ledgerModel.getBAmount());
        }

        // Shows the raw Dr/Cr value next to the label chosen above.
        holder.tvEntryType.setText(ledgerModel.getEntryTypeDrCr());
        holder.tvNarration.setText(ledgerModel.getBNarration());
        holder.tvClosingBalance.setText(ledgerModel.getClosingBalance());
    }

    @Override
    public int getItemCount() {
        return listLedger.size();
    }
}
