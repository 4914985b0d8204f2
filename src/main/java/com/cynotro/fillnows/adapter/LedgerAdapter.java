/*
 * Binds ledger entries to rows and formats each amount according to whether the entry is a credit
 * or a debit. The debit/credit flag decides the label, text colour and sign. The date, narration,
 * flag and closing balance are copied as they are.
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

public class LedgerAdapter extends RecyclerView.Adapter<LedgerAdapter.MyViewHolder> {

    private Context mContext;
    private List<Datum> listLedger;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvNarration, tvEntryType, tvDeposit, lbl_deposit, tvClosingBalance;

        public MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvNarration = view.findViewById(R.id.tv_narration);

            lbl_deposit = view.findViewById(R.id.lbl_deposit);
            tvClosingBalance = view.findViewById(R.id.tv_closing_balance);
            tvEntryType = view.findViewById(R.id.tv_entry_type);
            tvDeposit = view.findViewById(R.id.tv_deposit);
        }
    }

    /**
     * The activity is kept only as a Context, which is used to resolve colour resources during
     * binding.
     */
    public LedgerAdapter(NavigationDrawerActivity context, List<Datum> list) {
        this.mContext = context;
        this.listLedger = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ledger_entry, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Datum mLedgerData = listLedger.get(position);

        holder.tvDate.setText(mLedgerData.getBVdatetime());


        // The comparison is exact and case-sensitive: only the string "Cr" counts as credit. Any
        // other value, such as "cr" or "Dr", takes the debit branch.
        if (mLedgerData.getEntryTypeDrCr().contentEquals("Cr")) {
            // Among credits, an entry type of exactly "Opening Balance" changes only the label;
            // the colour and plus sign are the same as for any other credit.
            if (mLedgerData.getEntryType().contentEquals("Opening Balance")) {
                holder.lbl_deposit.setText("Opening Balance");
                holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.c_green));
                holder.tvDeposit.setText("+" + mLedgerData.getBAmount());
            } else {
                holder.lbl_deposit.setText("Credit");
                holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.c_green));
                holder.tvDeposit.setText("+" + mLedgerData.getBAmount());
            }
        } else {
            // Debits are shown in red with a minus prefix; for example, an amount of "250.00" is
            // displayed as "-250.00".
            holder.lbl_deposit.setText("Debit");
            holder.tvDeposit.setTextColor(mContext.getResources().getColor(R.color.c_red));
            holder.tvDeposit.setText("-" + mLedgerData.getBAmount());
        }


        holder.tvEntryType.setText(mLedgerData.getEntryTypeDrCr());
        holder.tvNarration.setText(mLedgerData.getBNarration());
        holder.tvClosingBalance.setText(mLedgerData.getClosingBalance());

    }

    @Override
    public int getItemCount() {

        return listLedger.size();
    }
}
