/*
 * Shows wallet entries in a RecyclerView, each row with a date, a comment, and debit and credit
 * amounts that both carry the rupee sign. The list given to the constructor is kept as the row
 * source, and addData appends to it and refreshes the view.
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
import com.cynotro.fillnows.model.WalletDetailsModel;

import java.util.ArrayList;

public class WalletDetailsAdapter extends RecyclerView.Adapter<WalletDetailsAdapter.WalletDetailsViewHolder> {

    private Context context;
    private ArrayList<WalletDetailsModel.WalletData> walletDetailsModelArrayList;

    public WalletDetailsAdapter(Context context, ArrayList<WalletDetailsModel.WalletData> walletDetailsModelArrayList) {
        this.context = context;
        this.walletDetailsModelArrayList = walletDetailsModelArrayList;
    }

    /**
     * Appends in order with a full refresh after each entry; an empty batch changes nothing and
     * triggers no refresh.
     */
    public void addData(ArrayList<WalletDetailsModel.WalletData> walletDetailsModelArrayList) {
        for (WalletDetailsModel.WalletData data : walletDetailsModelArrayList) {
            this.walletDetailsModelArrayList.add(data);
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return walletDetailsModelArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WalletDetailsViewHolder holder, int i) {

        holder.date.setText(walletDetailsModelArrayList.get(i).getDate());
        holder.details.setText(walletDetailsModelArrayList.get(i).getComment());

        // Both amounts are always shown, each as given. A null value appears as "₹ null" because
        // string concatenation turns null into "null".
        holder.debitAmount.setText("₹ " + walletDetailsModelArrayList.get(i).getDebit_balance());
        holder.creditAmount.setText("₹ " + walletDetailsModelArrayList.get(i).getCreadit_balance());


    }

    @NonNull
    @Override
    public WalletDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallet_details_list_items, viewGroup, false);
        return new WalletDetailsViewHolder(view);
    }

    class WalletDetailsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder and refilled on each bind.
         */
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
