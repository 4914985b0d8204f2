/*
 * Shows online orders in a RecyclerView, one row per ModelOnlineOrder in the list passed to the
 * constructor. onCreateViewHolder inflates a row and MyViewHolder looks up its views once.
 * onBindViewHolder then fills them from the order at that position and decides which action
 * buttons are visible. strWhichOption, fixed at construction, switches the two text actions
 * between labels for current orders and labels for past orders. Each click is passed, with its row
 * position, to the single ItemClickListener set through setClickListener, and clicks are ignored
 * while no listener is set.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelOnlineOrder;

import java.util.ArrayList;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    public LayoutInflater inflater;
    /**
     * orderOnline is the caller's own list object, not a copy, so rows reflect whatever that list
     * holds when the RecyclerView next binds.
     */
    public ArrayList<ModelOnlineOrder> orderOnline, arraylist;
    public Context mContext;
    /**
     * Compared case-insensitively with "Current"; any other value, including the empty default,
     * gives the receipt/repeat labels.
     */
    public String strWhichOption = "";
    /**
     * Stays null until setClickListener is called, and every click handler checks for null before
     * forwarding.
     */
    public ItemClickListener mClickListener;

    // data is passed into the constructor
    public OrderAdapter(Context context, ArrayList<ModelOnlineOrder> sugars, String strOption) {
        // The Context is kept because binding reads the rup_sym string resource from it, not only
        // to build the inflater.
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.orderOnline = sugars;
        this.strWhichOption = strOption;
        this.arraylist = new ArrayList<>();
    }

    // inflates the row layout from xml when needed
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching here
        // would give the view two parents.
        View view = inflater.inflate(R.layout.online_order_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Inter-word justification exists only from API 26, so the runtime check is what makes the
        // NewApi lint suppression above hold.
        if (Build.VERSION.SDK_INT >= 26) {
            holder.tvAddress.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // A null entry hides the three optional buttons and returns before any text or listener is
        // set, so its text views keep whatever the holder showed before.
        if (orderOnline.get(position) != null) {
            // The flags are ints and only the value 1 turns an option on; 0 or any other value
            // hides it.
            if (orderOnline.get(position).getIsViewReceipt() == 1) {
                holder.txtViewReceipt.setVisibility(View.VISIBLE);
            } else {
                holder.txtViewReceipt.setVisibility(View.GONE);
            }

            if (orderOnline.get(position).getEnableTrackingOption() == 1) {
                holder.btnLiveTracking.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tracking button's space, so the row layout
                // does not shift between orders with and without tracking.
                holder.btnLiveTracking.setVisibility(View.INVISIBLE);
            }

            // Feedback is offered only when both conditions hold: isFeedback 1 with
            // is0rderFeedBack 0 shows the button, while isFeedback 1 with is0rderFeedBack 1, or
            // isFeedback 0, hides it.
            if (orderOnline.get(position).getIsFeedback() == 1) {
                if (orderOnline.get(position).getIs0rderFeedBack() == 0) {
                    holder.btnFeedback.setVisibility(View.VISIBLE);
                } else {
                    holder.btnFeedback.setVisibility(View.GONE);
                }
            } else {
                holder.btnFeedback.setVisibility(View.GONE);
            }
        } else {
            holder.txtViewReceipt.setVisibility(View.GONE);
            holder.btnLiveTracking.setVisibility(View.INVISIBLE);
            holder.btnFeedback.setVisibility(View.GONE);
            return;
        }

        holder.tvOrderID.setText(orderOnline.get(position).getOrderID().toString());
        holder.tvAssetID.setText(orderOnline.get(position).getAssetID());
        holder.tvName.setText(orderOnline.get(position).getOutletName());
        holder.tvAddress.setText(orderOnline.get(position).getOrderddress());
        holder.tvDate.setText(orderOnline.get(position).getOrderDate());
        // Amount and rate get the currency prefix and a space, so an amount of 250 shows as
        // rup_sym followed by " 250".
        holder.tvAmount.setText(mContext.getResources().getString(R.string.rup_sym) + " "
                + orderOnline.get(position).getOrderAmount().toString());
        holder.tvOrderPIn.setText(orderOnline.get(position).getOrderPin());
        holder.tvOrdStatus.setText(orderOnline.get(position).getOrderStatusdesc());
        holder.tvOrderRate.setText(mContext.getResources().getString(R.string.rup_sym) + " "
                + orderOnline.get(position).getOrdervalueRate().toString());
        holder.FuelQty.setText(orderOnline.get(position).getorderquantity().toString());
        holder.FuelAmount.setText(orderOnline.get(position).getOrderValueWithPrifix());

        // An exception from any of these four fields is only printed; fields set before it keep
        // their new text, later ones keep their old text, and binding continues.
        try {
            holder.tvSupplierName.setText(orderOnline.get(position).getSupplierName());
            holder.tvBookingType.setText(orderOnline.get(position).getBookingTypeName());
            holder.tvScheduleDate.setText(orderOnline.get(position).getScheduleDate());
            holder.tvScheduleTime.setText(orderOnline.get(position).getScheduleName());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // For current orders the left action shows the status text and the extra power button
        // appears only while payment is not done; for other screens the left and right actions
        // read "Receipt" and "Repeat".
        if (strWhichOption.equalsIgnoreCase("Current")) {
            holder.tvOrderStatus.setText(orderOnline.get(position).getOrderStatusdesc());
            holder.tvTrackOrder.setText("Track Order");
            if (!orderOnline.get(position).getIspaymentDone()) {
                holder.btnXtrapower.setVisibility(View.VISIBLE);
            } else {
                holder.btnXtrapower.setVisibility(View.GONE);
            }
        } else {
            holder.tvOrderStatus.setText("Receipt");
            holder.tvTrackOrder.setText("Repeat");
        }
        // Status codes 3002, 3003, 3004 and 3005 show the cancel button; every other status hides
        // it.
        if (orderOnline.get(position).getOrderStatus() == 3002) {
            holder.btncancelOrder.setVisibility(View.VISIBLE);
        } else if (orderOnline.get(position).getOrderStatus() == 3003) {
            holder.btncancelOrder.setVisibility(View.VISIBLE);
        } else if (orderOnline.get(position).getOrderStatus() == 3004) {
            holder.btncancelOrder.setVisibility(View.VISIBLE);
        } else if (orderOnline.get(position).getOrderStatus() == 3005) {
            holder.btncancelOrder.setVisibility(View.VISIBLE);
        } else {
            holder.btncancelOrder.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, and each one captures the position given to this
        // bind call.
        holder.btnXtrapower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onXtrapowerClick(view, position);
            }
        });
        // tvOrderStatus works as the row's left action and tvTrackOrder as its right action,
        // reported through onLeftBtnClick and onRightBtnClick.
        holder.tvOrderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onLeftBtnClick(view, position);
            }
        });
        holder.tvTrackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onRightBtnClick(view, position);
            }
        });
        holder.btncancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onCancelOrder(view, position);
            }
        });
        holder.btnLiveTracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onLiveTracking(view, position);
            }
        });
        holder.btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onFeedback(view, position);
            }
        });
        holder.txtViewReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) mClickListener.onViewReceipt(view, position);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The row count is read straight from the shared list, so the list must not be null once
        // the adapter is attached.
        return orderOnline.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvOrderID, tvName, tvDate, tvOrderStatus, tvAddress, tvOrdStatus;
        public TextView tvAmount, tvTrackOrder, tvOrderPIn, tvOrderRate, tvAssetID;
        public Button btnXtrapower, btncancelOrder;
        public TextView tvSupplierName, tvBookingType, tvScheduleDate, tvScheduleTime, FuelAmount, FuelQty, txtViewReceipt;
        public LinearLayout llSceduleDate, llScheduleTime;
        public ImageButton btnLiveTracking, btnFeedback;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tvOrderID = itemView.findViewById(R.id.tvOrderID);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvAddress = itemView.findViewById(R.id.tvAddress);
            this.tvDate = itemView.findViewById(R.id.tvDate);
            this.tvAmount = itemView.findViewById(R.id.tvAmount);
            this.tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            this.tvOrderPIn = itemView.findViewById(R.id.tvOrderPIn);
            this.tvTrackOrder = itemView.findViewById(R.id.tvTrackOrder);
            this.tvOrdStatus = itemView.findViewById(R.id.tvOrdStatus);
            this.tvOrderRate = itemView.findViewById(R.id.tvOrderRate);
            this.btnXtrapower = itemView.findViewById(R.id.btnXtrapower);
            this.tvSupplierName = itemView.findViewById(R.id.tvSupplierName);
            this.tvBookingType = itemView.findViewById(R.id.tvBookingType);
            this.tvScheduleDate = itemView.findViewById(R.id.tvScheduleDate);
            this.tvScheduleTime = itemView.findViewById(R.id.tvScheduleTime);
            this.llSceduleDate = itemView.findViewById(R.id.llSceduleDate);
            this.llScheduleTime = itemView.findViewById(R.id.llScheduleTime);
            this.btncancelOrder = itemView.findViewById(R.id.btncancelOrder);
            this.btnLiveTracking = itemView.findViewById(R.id.btnLiveTracking);
            this.btnFeedback = itemView.findViewById(R.id.btnFeedback);
            this.tvAssetID = itemView.findViewById(R.id.tvAssetID);
            this.txtViewReceipt = itemView.findViewById(R.id.txtViewReceipt);
            this.FuelAmount = itemView.findViewById(R.id.tvfuelAmount);
            this.FuelQty = itemView.findViewById(R.id.tvQty);
            // Registering the holder itself means a tap anywhere on the row that no child view
            // consumes reaches onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position at tap time, and it is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onLeftBtnClick(View view, int position);

        void onRightBtnClick(View view, int position);

        void onXtrapowerClick(View view, int position);

        void onCancelOrder(View view, int position);

        void onLiveTracking(View view, int position);

        void onFeedback(View view, int position);

        void onViewReceipt(View view, int position);

    }

    public void filter(String filter) {
    }
}
