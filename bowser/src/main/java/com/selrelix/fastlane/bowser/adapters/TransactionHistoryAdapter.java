/*
 * Shows a transaction history in a RecyclerView, where each row reads index position out of
 * parallel lists held by the first ModelTran of the supplied list, so those lists must line up by
 * index. onBindViewHolder fills in date, amount and a colour-coded status. It then shows either
 * vehicle and fuel details (type "23") or name and mobile, and attaches a click handler to the
 * row. In "query" mode a click opens Fragment_Raise_dispute unless a dispute is already raised; in
 * other modes, clicking a type "23" row opens Fragment_Receipt. Both screens open through
 * replaceScreen, which needs the FragmentManager passed to the four-argument constructor.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelTran;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.views.Fragment_Raise_dispute;
import com.selrelix.fastlane.bowser.views.Fragment_Receipt;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Only element 0 is read; its parallel lists, indexed by adapter position, carry the values
     * for all rows.
     */
    public ArrayList<ModelTran> arrayListTxnhist;
    /**
     * Starts at -1 so that binding position 0 already counts as a new furthest position.
     */
    public int lastPosition = -1;
    /**
     * Stays null when the three-argument constructor is used.
     */
    public FragmentManager manager;
    /**
     * Screen mode, compared ignoring case: "OnHOLD" changes how type 23 rows are drawn and "query"
     * changes what a click does, while any other value takes the default paths.
     */
    public String strWhichScreen;

    /**
     * Without a FragmentManager, rows still render but a click cannot switch screens.
     */
    public TransactionHistoryAdapter(Context context, ArrayList<ModelTran> listTxnhist, String whichScreen) {
        mContext = context;
        arrayListTxnhist = listTxnhist;
        strWhichScreen = whichScreen;
    }

    /**
     * Used where rows must open receipt or dispute screens; replaceScreen commits its transactions
     * through this manager.
     */
    public TransactionHistoryAdapter(Context context, ArrayList<ModelTran> listTxnhist, FragmentManager annualFeeFragment, String whichScreen) {
        mContext = context;
        arrayListTxnhist = listTxnhist;
        manager = annualFeeFragment;
        strWhichScreen = whichScreen;
    }


    @Override
    public int getItemCount() {
        // The row count is the size of element 0's code list, so codes [A1, A2, A3] give three
        // rows. A null or empty list, or a null code list, throws and yields 0 rows.
        try {
            return arrayListTxnhist.get(0).getAlCode().size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.all_txn_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Joins date and time with a bar, so "D1" and "T1" show as "D1|T1". A missing index or
            // null list jumps to the catch below, leaving the remaining views of this recycled row
            // as they were last bound.
            holder.tvDateTime.setText(arrayListTxnhist.get(0).getAlDate().get(position) + "|" + arrayListTxnhist.get(0).getAlTime().get(position));
            holder.tvAmount.setText("\u20b9 " + arrayListTxnhist.get(0).getAlAmount().get(position));
            // FAILED shows red, PENDING yellow, and any other text, unknown values included,
            // green; matching ignores case.
            if (arrayListTxnhist.get(0).getAlSucces().get(position).equalsIgnoreCase("FAILED")) {
                holder.tvSuccess.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if (arrayListTxnhist.get(0).getAlSucces().get(position).equalsIgnoreCase("PENDING")) {
                holder.tvSuccess.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else {
                holder.tvSuccess.setTextColor(mContext.getResources().getColor(R.color.green));
            }


            holder.tvSuccess.setText(arrayListTxnhist.get(0).getAlSucces().get(position));
            //if txn type = 23 then fuel make will show
            //else showing name and mobile number
            if (arrayListTxnhist.get(0).getTran_type().get(position).equalsIgnoreCase("23")) {
                // OnHOLD mode overrides the text and colour set just above, forcing PENDING in
                // yellow and labelling tvView "ON HOLD".
                if (strWhichScreen.equalsIgnoreCase("OnHOLD")) {
                    holder.tvFuel.setVisibility(View.VISIBLE);
                    holder.tvFuelAmnt.setVisibility(View.VISIBLE);
                    holder.tvView.setVisibility(View.VISIBLE);
                    holder.tvView.setText("ON HOLD");

                    holder.tvType.setText(arrayListTxnhist.get(0).getAlMake().get(position));
                    holder.tvMob.setText(arrayListTxnhist.get(0).getAlVehNo().get(position));
                    holder.tvFuel.setText(arrayListTxnhist.get(0).getAlFuel().get(position));
                    // In OnHOLD mode the fuel amount is shown without the litre suffix.
                    holder.tvFuelAmnt.setText(arrayListTxnhist.get(0).getAlFuelAmnt().get(position));

                    holder.tvSuccess.setText("PENDING");
                    holder.tvSuccess.setTextColor(mContext.getResources().getColor(R.color.yellow));
                } else {
                    // Visibility is set again here because a recycled holder may have been hidden
                    // by the non-23 branch.
                    holder.tvFuel.setVisibility(View.VISIBLE);
                    holder.tvFuelAmnt.setVisibility(View.VISIBLE);
                    holder.tvView.setVisibility(View.VISIBLE);

                    holder.tvType.setText(arrayListTxnhist.get(0).getAlMake().get(position));
                    holder.tvMob.setText(arrayListTxnhist.get(0).getAlVehNo().get(position));
                    holder.tvFuel.setText(arrayListTxnhist.get(0).getAlFuel().get(position));

                    // An amount of "ON HOLD" is shown as is; otherwise a litre suffix is added, so
                    // 12.5 becomes "12.5 L".
                    if (arrayListTxnhist.get(0).getAlFuelAmnt().get(position).equalsIgnoreCase("ON HOLD")) {
                        holder.tvFuelAmnt.setText(arrayListTxnhist.get(0).getAlFuelAmnt().get(position));
                    } else {
                        holder.tvFuelAmnt.setText(arrayListTxnhist.get(0).getAlFuelAmnt().get(position) + " L");
                    }
                }

            } else {
                // INVISIBLE rather than GONE keeps the space these views take in the row layout.
                holder.tvFuel.setVisibility(View.INVISIBLE);
                holder.tvFuelAmnt.setVisibility(View.INVISIBLE);
                holder.tvView.setVisibility(View.INVISIBLE);

                // For non-23 rows the type and mobile views show the name and mobile number
                // instead.
                holder.tvType.setText(arrayListTxnhist.get(0).getAlName().get(position));
                holder.tvMob.setText(arrayListTxnhist.get(0).getAlMobile().get(position));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Records the furthest position bound so far.
        if (position > lastPosition) {
            lastPosition = position;
        }

        // A new listener is set on every bind, so a recycled holder drops the previous row's
        // handler; it reads the lists at the position captured here.
        holder.llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (strWhichScreen.equalsIgnoreCase("query")) {
                        // The flag is compared against the string "false"; any other value, "true"
                        // included, shows the already-raised message instead.
                        if (arrayListTxnhist.get(0).getAlIsRaiseDispute().get(position).equalsIgnoreCase("false")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("amount", arrayListTxnhist.get(0).getAlAmount().get(position));
                            bundle.putString("make", arrayListTxnhist.get(0).getAlMake().get(position));
                            bundle.putString("vehicleNo", arrayListTxnhist.get(0).getAlVehNo().get(position));
                            // In this branch TxnId and code both carry the code value, unlike the
                            // receipt branch, which puts the receipt ID in code.
                            bundle.putString("TxnId", arrayListTxnhist.get(0).getAlCode().get(position));
                            bundle.putString("TxnType", arrayListTxnhist.get(0).getTran_type().get(position));
                            bundle.putString("code", arrayListTxnhist.get(0).getAlCode().get(position));

                            bundle.putString("Nozzle", arrayListTxnhist.get(0).getAlNozzleNo().get(position));
                            bundle.putString("PumpNo", arrayListTxnhist.get(0).getAlPumpNO().get(position));
                            bundle.putString("Product", arrayListTxnhist.get(0).getAlProduct().get(position));
                            bundle.putString("PumpName", arrayListTxnhist.get(0).getAlPumpName().get(position));
                            bundle.putString("Address", arrayListTxnhist.get(0).getAlAddress().get(position));
                            bundle.putString("Price", arrayListTxnhist.get(0).getAlPricce().get(position));
                            bundle.putString("Quantity", arrayListTxnhist.get(0).getAlQuantity().get(position));
                            bundle.putString("VAT", arrayListTxnhist.get(0).getAlVat().get(position));

                            replaceScreen(new Fragment_Raise_dispute(), bundle);
                        } else {
                            ConstantDeclaration.showMessageDialog(mContext, "You have already raised dispute !");
                        }

                    } else {
                        // Outside query mode only type 23 rows respond to a click; a click on any
                        // other row does nothing.
                        if (arrayListTxnhist.get(0).getTran_type().get(position).equalsIgnoreCase("23")) {
                            Bundle bundle = new Bundle();

                            bundle.putString("date", arrayListTxnhist.get(0).getAlDate().get(position));
                            bundle.putString("time", arrayListTxnhist.get(0).getAlTime().get(position));

                            bundle.putString("amount", arrayListTxnhist.get(0).getAlAmount().get(position));
                            bundle.putString("make", arrayListTxnhist.get(0).getAlMake().get(position));
                            bundle.putString("vehicleNo", arrayListTxnhist.get(0).getAlVehNo().get(position));
                            bundle.putString("TxnId", arrayListTxnhist.get(0).getAlCode().get(position));
                            // TxnType here carries the description rather than the raw type code
                            // used by the dispute branch.
                            bundle.putString("TxnType", arrayListTxnhist.get(0).getAlDesc().get(position));
                            //Receipt ID
                            bundle.putString("code", arrayListTxnhist.get(0).getAlRecieptID().get(position));

                            bundle.putString("Nozzle", arrayListTxnhist.get(0).getAlNozzleNo().get(position));
                            bundle.putString("PumpNo", arrayListTxnhist.get(0).getAlPumpNO().get(position));

                            // Each field from here on falls back to "NA" if its list is null or
                            // too short, so a partial record still opens a receipt. The fields
                            // above have no fallback, and a missing one ends the whole click in
                            // the outer catch.
                            try {
                                bundle.putString("Product", arrayListTxnhist.get(0).getAlProduct().get(position));
                            } catch (Exception e) {
                                bundle.putString("Product", "NA");
                            }
                            try {
                                bundle.putString("PumpName", arrayListTxnhist.get(0).getAlPumpName().get(position));
                            } catch (Exception e) {
                                bundle.putString("PumpName", "NA");
                            }
                            try {
                                bundle.putString("Address", arrayListTxnhist.get(0).getAlAddress().get(position));
                            } catch (Exception e) {
                                bundle.putString("Address", "NA");
                            }
                            try {
                                bundle.putString("Price", arrayListTxnhist.get(0).getAlPricce().get(position));
                            } catch (Exception e) {
                                bundle.putString("Price", "NA");
                            }
                            try {
                                bundle.putString("Quantity", arrayListTxnhist.get(0).getAlQuantity().get(position));
                            } catch (Exception e) {
                                bundle.putString("Quantity", "NA");
                            }
                            try {
                                bundle.putString("VAT", arrayListTxnhist.get(0).getAlVat().get(position));
                            } catch (Exception e) {
                                bundle.putString("VAT", "NA");
                            }

                            //FCC-ID
                            try {
                                bundle.putString("FCCID", arrayListTxnhist.get(0).getAlFccId().get(position));
                            } catch (Exception e) {
                                bundle.putString("FCCID", "NA");
                            }
                            try {
                                bundle.putString("APPRCODE", arrayListTxnhist.get(0).getAlApprovCode().get(position));
                            } catch (Exception e) {
                                bundle.putString("APPRCODE", "NA");
                            }
                            try {
                                bundle.putString("VISID", arrayListTxnhist.get(0).getAlVisId().get(position));
                            } catch (Exception e) {
                                bundle.putString("VISID", "NA");
                            }

                            replaceScreen(new Fragment_Receipt(), bundle);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // stores and recycles views as they are scrolled off screen
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * tvView, tvFuel and tvFuelAmnt are switched between visible and invisible by transaction
         * type; the others are filled for every row.
         */
        public TextView tvView, tvDateTime, tvType, tvMob, tvFuel, tvFuelAmnt, tvAmount, tvSuccess;
        /**
         * Row container that receives the click listener set in onBindViewHolder.
         */
        public LinearLayout llView;


        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            llView = itemView.findViewById(R.id.llView);
            tvView = itemView.findViewById(R.id.tvView);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvType = itemView.findViewById(R.id.tvType);
            tvMob = itemView.findViewById(R.id.tvMob);
            tvFuel = itemView.findViewById(R.id.tvFuel);
            tvFuelAmnt = itemView.findViewById(R.id.tvFuelAmnt);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvSuccess = itemView.findViewById(R.id.tvSuccess);
        }

        /**
         * Empty; row clicks are handled by the listener that onBindViewHolder sets on llView.
         */
        @Override
        public void onClick(View view) {
        }
    }

    //this method is for the replace the screen
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        try {
            // Arguments are attached before the transaction, so the new fragment can read them
            // when it is created.
            fragment.setArguments(bundle);
            // A null manager, left by the three-argument constructor, throws here. The catch below
            // logs it.
            FragmentTransaction transaction = manager.beginTransaction();
            // Replaces whatever R.id.container holds. Receipt and dispute screens share the tag
            // and back-stack name "receipt", so Back returns to this list.
            transaction.replace(R.id.container, fragment, "receipt");
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.addToBackStack("receipt");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty; the adapter itself is never registered as a listener in this class.
     */
    @Override
    public void onClick(View view) {
    }
}
