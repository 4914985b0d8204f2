/*
 * Shows wallet history in a RecyclerView, one row per entry with its date, comment and both debit
 * and credit amounts. The adapter keeps the caller's list object; addData appends to it and asks
 * for a full redraw, and binding reads the entry at each position.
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
import com.obnedor.fillnows.model.WalletDetailsModel;

import java.util.ArrayList;

public class WalletDetailsAdapter extends RecyclerView.Adapter<WalletDetailsAdapter.WalletDetailsViewHolder> {

    private Context context;
    private ArrayList<WalletDetailsModel.WalletData>walletDetailsModelArrayList;

    public WalletDetailsAdapter(Context context, ArrayList<WalletDetailsModel.WalletData> walletDetailsModelArrayList) {
        this.context = context;
        this.walletDetailsModelArrayList = walletDetailsModelArrayList;
    }

    /**
     * Appends each entry at the end in order; the caller's list grows too, being the same object.
     * An empty argument adds nothing and sends no notify.
     */
    public void addData(ArrayList<WalletDetailsModel.WalletData>list) {
        for (WalletDetailsModel.WalletData total : list) {
            this.walletDetailsModelArrayList.add(total);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return walletDetailsModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WalletDetailsViewHolder holder, int position) {

        holder.date.setText(walletDetailsModelArrayList.get(position).getDate());
        holder.details.setText(walletDetailsModelArrayList.get(position).getComment());
        // Both amounts appear on every row after a rupee sign and a space, so a debit of 200 reads
        // "₹ 200"; a null value would read "₹ null" through string concatenation.
        holder.debitAmount.setText("₹ " + walletDetailsModelArrayList.get(position).getDebit_balance());
        holder.creditAmount.setText("₹ " + walletDetailsModelArrayList.get(position).getCreadit_balance());

    }

    @NonNull
    @Override
    public WalletDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_details_list_items, parent, false);
        return new WalletDetailsViewHolder(view);
    }

    /**
     * Finds its four text views once per inflated row, so binding only sets text.
     */
    class WalletDetailsViewHolder extends RecyclerView.ViewHolder{

        TextView date, details, debitAmount, creditAmount;

        public WalletDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.walletDate);
            details = itemView.findViewById(R.id.walletDetails);
            debitAmount = itemView.findViewById(R.id.debitAmount);
            creditAmount = itemView.findViewById(R.id.creditAmount);
        }
    }
}
