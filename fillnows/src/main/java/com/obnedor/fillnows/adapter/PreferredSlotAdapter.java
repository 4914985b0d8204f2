/*
 * Lists delivery slots with a radio button each and tells an OnClickListener which position was
 * tapped. selectedSlot holds the tapped position, and each bind checks the row at that position.
 * Until the first tap it is -1, and the row whose numeric id equals slot_id is checked instead. A
 * tap on a radio button stores the position, calls the listener and rebinds all rows, so only the
 * new choice stays checked.
 */
package com.obnedor.fillnows.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.SlotAvailable.SlotAvailableData;

import java.util.ArrayList;

/**
 * Radio list of delivery slots. A slot whose id matches slot_id is checked until a slot is
 * tapped; then only the tapped slot is.
 */
public class PreferredSlotAdapter extends RecyclerView.Adapter<PreferredSlotAdapter.ViewHolder> {

    /**
     * -1 until the first tap; from then on it alone decides which row is checked.
     */
    private int selectedSlot = -1;
    private Activity mContext;
    private ArrayList<SlotAvailableData> locationData = new ArrayList<>();
    private Integer slot_id = 0;


    public PreferredSlotAdapter(Activity mContext, ArrayList<SlotAvailableData> locationData, Integer slot_id) {
        this.mContext = mContext;
        this.locationData = locationData;
        this.slot_id = slot_id;
    }

    @Override
    public int getItemCount() {
        return locationData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SlotAvailableData slotAvailableData = locationData.get(position);
        // Setting the state first clears whatever a recycled holder showed for its previous
        // position.
        holder.rbPreferredSlot.setChecked(selectedSlot == position);
        holder.tvPreferredSlot.setText(slotAvailableData.getDisplayTitle());
        // Slot ids arrive as strings; a non-numeric id throws NumberFormatException.
        Integer slots = Integer.parseInt(slotAvailableData.getId());
        Log.e("OnBind", "OnBind" + position);
        // Integer.equals compares values, not references. The matching row is checked only until
        // a slot is tapped.
        if (selectedSlot == -1 && slots.equals(slot_id)) {
            holder.rbPreferredSlot.setChecked(true);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_preferred_slot, parent, false);
        return new ViewHolder(view);
    }

    private OnClickListener listener;

    public interface OnClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }



    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvPreferredSlot;
        private RadioButton rbPreferredSlot;
        private LinearLayout llPreferredSlot;
        private TextView tvHappyHour;

        public ViewHolder(View itemView) {
            super(itemView);

            tvPreferredSlot = itemView.findViewById(R.id.tv_prefered_slot);
            rbPreferredSlot = itemView.findViewById(R.id.rb_preferred_slot);
            llPreferredSlot = itemView.findViewById(R.id.ll_prefered_slot);
            tvHappyHour = itemView.findViewById(R.id.tv_happy_hour);

            // Only the radio button has this listener, so a tap elsewhere on the row selects
            // nothing.
            rbPreferredSlot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, selectedSlot is not updated and no rebinding runs.
            if (listener != null) {
                selectedSlot = getAdapterPosition();
                listener.onItemClickListener(v, selectedSlot);
                // Example: slot_id 3 with ids "1", "3", "5" first checks the second row; a tap on
                // the first sets selectedSlot to 0, and after this refresh only the first row is
                // checked.
                notifyDataSetChanged();
            }
        }
    }
}
