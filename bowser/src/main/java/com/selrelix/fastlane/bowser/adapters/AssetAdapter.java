package com.selrelix.fastlane.bowser.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One vehicle per row with a check box, for choosing the assets a communication is about. The
 * lists are parallel and indexed by row; each change of a box is reported to the click listener
 * with the row's position.
 */
public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.ViewHolder> {
    public FragmentManager manager;
    public ArrayList<String> alVehicleType, alVehicleNo, alDate, alMake, alFuelType, alIsTagged, alMobile,
            alTankCapacity, alMakeName, alTagId, alFuelName, alVehicleID, alStickerTagID, alIsStickerTagIssued,
            alIsKeyTagIssued, alCommMail;
    public String strTxnType, strWhichScreen;
    public boolean[] checked;
    public IClickListener clickListener;

    public interface IClickListener {
        void onCbClicked(View view, int actualPosition, boolean isChecked);
    }

    public AssetAdapter(FragmentManager manager, ArrayList<String> vehType, ArrayList<String> vehno,
                        ArrayList<String> date, ArrayList<String> make, ArrayList<String> fuelType,
                        ArrayList<String> isTagged, ArrayList<String> mobileNo, ArrayList<String> tankCapacity,
                        ArrayList<String> makeName, ArrayList<String> tagId, String txnType,
                        ArrayList<String> fuelName, ArrayList<String> vehicleID, ArrayList<String> stickerTagID,
                        ArrayList<String> isStickerTagIssued, ArrayList<String> isKeyTagIssued,
                        ArrayList<String> commMail, String whichScreen) {
        this.manager = manager;
        this.alVehicleType = vehType;
        this.alVehicleNo = vehno;
        this.alDate = date;
        this.alMake = make;
        this.alFuelType = fuelType;
        this.alIsTagged = isTagged;
        this.alMobile = mobileNo;
        this.alTankCapacity = tankCapacity;
        this.alMakeName = makeName;
        this.alTagId = tagId;
        this.strTxnType = txnType;
        this.alFuelName = fuelName;
        this.alVehicleID = vehicleID;
        this.alStickerTagID = stickerTagID;
        this.alIsStickerTagIssued = isStickerTagIssued;
        this.alIsKeyTagIssued = isKeyTagIssued;
        this.alCommMail = commMail;
        this.strWhichScreen = whichScreen;
        this.checked = new boolean[vehno.size()];
    }

    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void selectAll() {
        setAll(true);
    }

    public void unselectall() {
        setAll(false);
    }

    /**
     * Only rows whose state changes are reported, so a row is never reported twice in a row.
     */
    public final void setAll(boolean isChecked) {
        for (int i = 0; i < checked.length; i++) {
            if (checked[i] != isChecked) {
                checked[i] = isChecked;
                if (clickListener != null) {
                    clickListener.onCbClicked(null, i, isChecked);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckBox cbAsset = new CheckBox(parent.getContext());
        TextView tvDetails = new TextView(parent.getContext());
        row.addView(cbAsset);
        row.addView(tvDetails);
        return new ViewHolder(row, cbAsset, tvDetails);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.cbAsset.setOnCheckedChangeListener(null);
        holder.cbAsset.setText(alVehicleNo.get(position));
        holder.cbAsset.setChecked(checked[position]);
        holder.tvDetails.setText(alMake.get(position) + "  " + alFuelName.get(position));
        holder.cbAsset.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int actualPosition = holder.getAdapterPosition();
                if (actualPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                checked[actualPosition] = isChecked;
                if (clickListener != null) {
                    clickListener.onCbClicked(buttonView, actualPosition, isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return alVehicleNo.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbAsset;
        public TextView tvDetails;

        public ViewHolder(View v, CheckBox cbAsset, TextView tvDetails) {
            super(v);
            this.cbAsset = cbAsset;
            this.tvDetails = tvDetails;
        }
    }
}
