/*
 * Binding and tapping share selectedSlot. ViewHolder.onClick writes it, and onBindViewHolder reads
 * it to set each radio button, falling back to the slot_id comparison while it is still -1. A
 * listener has to be registered through setOnClickListener before taps do anything, because
 * onClick skips all work without one. Every tap ends in notifyDataSetChanged, so all visible rows
 * are rebound with the new selection.
 */
package com.cynotro.fillnows.adapter;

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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.SlotAvailable.SlotAvailableData;

import java.util.ArrayList;

/**
 * Radio-style list of slots. The slot whose id equals slot_id is shown checked until the user
 * taps a slot; then only the tapped slot is checked.
 */
public class PreferredSlotAdapter extends RecyclerView.Adapter<PreferredSlotAdapter.ViewHolder> {
    private ArrayList<SlotAvailableData> locationData = new ArrayList<SlotAvailableData>();
    private Activity mContext;
    private OnClickListener listener;
    private int selectedSlot = -1;
    /**
     * This id is compared against each slot's parsed id. Integer.equals compares values, and a
     * null slot_id matches no slot.
     */
    private Integer slot_id = 0;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvPreferredSlot,  tvHappyHour;
        private RadioButton rbPreferredSlot;
        private LinearLayout llPreferredSlot;

        public ViewHolder(View view) {
            super(view);
            tvPreferredSlot = view.findViewById(R.id.tv_prefered_slot);
            rbPreferredSlot = view.findViewById(R.id.rb_preferred_slot);
            llPreferredSlot = view.findViewById(R.id.ll_prefered_slot);
            tvHappyHour = view.findViewById(R.id.tv_happy_hour);
            // Only the radio button is wired for clicks; taps elsewhere on the row are not handled
            // here.
            rbPreferredSlot.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the
                // holder has no position yet. Storing that value brings back the slot_id
                // pre-selection.
                selectedSlot = getAdapterPosition();
                // The listener sees the new position before notifyDataSetChanged rebinds any row.
                listener.onItemClickListener(view, selectedSlot);
                notifyDataSetChanged();
            }
        }
    }

    public interface OnClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public PreferredSlotAdapter(Activity mContext, ArrayList<SlotAvailableData> locationData, Integer slot_id) {
        this.mContext = mContext;
        this.locationData = locationData;
        this.slot_id = slot_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_preferred_slot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SlotAvailableData data = locationData.get(position);
        // A recycled holder keeps its old checked state, so every bind sets the state explicitly
        // before the pre-selection check can override it.
        holder.rbPreferredSlot.setChecked(selectedSlot == position);
        holder.tvPreferredSlot.setText(data.getDisplayTitle());

        // getId is parsed as a decimal int, so a non-numeric id throws NumberFormatException
        // during binding. For example, with slot_id 5, the row whose id is "5" is checked while
        // selectedSlot is -1. After any tap, that rule stops applying.
        Integer slot_ids = Integer.parseInt(data.getId());
        Log.e("OnBind", "OnBind" + position);
        // Pre-select the slot that was passed in
        if(selectedSlot == -1 && slot_ids.equals(slot_id)){
            holder.rbPreferredSlot.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return locationData.size();
    }
}
