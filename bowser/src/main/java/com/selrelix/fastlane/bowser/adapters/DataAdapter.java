/*
 * Shows a customer's vehicles or assets as rows, built from many parallel lists indexed by row
 * position, and turns taps into fragment navigation. The constructor keeps the caller's lists.
 * onBindViewHolder fills each row's number, date, make, fuel, tag badges and type icon, then
 * attaches tap listeners that copy the row's fields into a Bundle. replaceScreen hands that Bundle
 * to Frag_Assign_Tag or FragmentAddVehicle in the container and puts the change on the back stack.
 * strWhichScreen, strTxnType and frag_switch_flag decide which listeners and controls each row
 * gets.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.views.Frag_Assign_Tag;
import com.selrelix.fastlane.bowser.views.FragmentAddVehicle;
import com.selrelix.fastlane.bowser.views.Fragment_TagVehicle;

import java.util.ArrayList;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    /**
     * Every list is read by row position. Any list read without a try must have at least as many
     * entries as alVehicleNo, or get throws IndexOutOfBoundsException. The constructor replaces
     * these empty starting lists with its own arguments.
     */
    public ArrayList alVehicleType = new ArrayList();
    public ArrayList alVehicleNo = new ArrayList();
    public ArrayList alDate = new ArrayList();
    public ArrayList alMake = new ArrayList();
    public ArrayList alFuelType = new ArrayList();
    public ArrayList alFuelName = new ArrayList();
    public ArrayList alIsTagged = new ArrayList();
    public ArrayList alTankCapacity = new ArrayList();
    public ArrayList alMakeId = new ArrayList();
    public ArrayList altagId = new ArrayList();

    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View view;
    /**
     * Holds the position bound last, not the one tapped. The tap handlers use holder.getPosition()
     * instead.
     */
    public int pos = 0;
    public FragmentManager manager;
    public String frag_switch_flag;
    /**
     * strFuel is overwritten on every bind, so it holds the fuel name of whichever row was bound
     * last. That need not be the row whose edit control is tapped.
     */
    public String strFuel, strTxnType, strWhichScreen;
    public ArrayList alVehicleID;
    public ArrayList alStickerTagID = new ArrayList();
    public ArrayList alIsStickerTagIssued = new ArrayList();
    public ArrayList alIsKeyTagIssued = new ArrayList();
    /**
     * These lists get no default value. When one is null or too short, the edit handler's try
     * blocks put an empty string under its key instead.
     */
    public ArrayList alCommMail;
    public ArrayList alCommMobile;
    public ArrayList alAddress;
    public ArrayList alAssetLat;
    public ArrayList alAssetLong;
    public ArrayList alStatename;
    public ArrayList alMerchantBinded;
    public ArrayList alPincode;

    public ArrayList alMobile;

    /**
     * Each argument is assigned as is, with no copy, so later changes to a caller's list show on
     * the next bind. strCustMobileNo goes into alMobile and fuelName into alFuelName, even though
     * they sit elsewhere in the parameter order.
     */
    public DataAdapter(FragmentManager manager, ArrayList vehType, ArrayList vehno,
                ArrayList date, ArrayList make, ArrayList fuelType, ArrayList isTagged,
                ArrayList strCustMobileNo, ArrayList tankCapacity, ArrayList makeId,
                ArrayList tagId, String txnType, ArrayList fuelName, ArrayList<String> vehicleID,
                ArrayList<String> stickerTagID, ArrayList<String> isStickerTagIssued,
                ArrayList<String> isKeyTagIssued,  ArrayList<String> commEmail,
                ArrayList<String> commMobile,String whichscreen,
                ArrayList<String> address, ArrayList<String> assetLat, ArrayList<String> assetLong,
                ArrayList<String> statename,  ArrayList<String> merchantBinded, ArrayList<String> pincode, String frag_switch_flag) {
        this.strWhichScreen = whichscreen;
        this.manager = manager;
        this.alVehicleType = vehType;
        this.alVehicleNo = vehno;
        this.alDate = date;
        this.alMake = make;
        this.alFuelType = fuelType;
        this.alFuelName = fuelName;
        this.alIsTagged = isTagged;
        this.alMobile = strCustMobileNo;
        this.alTankCapacity = tankCapacity;
        this.alMakeId = makeId;
        this.altagId = tagId;
        this.strTxnType = txnType;
        this.alVehicleID = vehicleID;
        this.alStickerTagID = stickerTagID;
        this.alIsStickerTagIssued = isStickerTagIssued;
        this.alIsKeyTagIssued = isKeyTagIssued;

        this.alCommMail = commEmail;
        this.alCommMobile = commMobile;
        this.alAddress = address;
        this.alAssetLat = assetLat;
        this.alAssetLong = assetLong;
        this.alStatename = statename;
        this.alMerchantBinded = merchantBinded;
        this.alPincode = pincode;
        this.frag_switch_flag = frag_switch_flag;
    }

    // create new views
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_item, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        return myViewHolder;
    }

    // replace fragment with bundle..
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        // The arguments must be set before the transaction so the new fragment can read them when
        // it is created.
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        // Replaces whatever fragment occupies R.id.container. addToBackStack lets Back return to
        // this list. commit schedules the change rather than running it at once.
        transaction.replace(R.id.container, fragment, "VehicleMake");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();
    }

    // binds the data to the view & sets the value to the views like textview, image, etc..,
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int listPosition) {
        // Overwritten on every bind, so after scrolling it holds the last row drawn.
        pos = listPosition;

        holder.tvVehicleNo.setText(alVehicleNo.get(listPosition).toString());

        holder.tvDate.setText("Added Since " + alDate.get(listPosition).toString());
        // equals is case-sensitive, so only exactly "Tagvehical" hides the edit area. A null flag
        // would throw here.
        if (frag_switch_flag.equals("Tagvehical")) {
            holder.rl_edit_asset.setVisibility(View.GONE);
        } else {
            holder.rl_edit_asset.setVisibility(View.VISIBLE);
        }

        // Flags are compared as text ignoring case, so a Boolean true or the string "TRUE" both
        // show the badge. Any other value hides it.
        if (alIsTagged.get(listPosition).toString().equalsIgnoreCase("true")) {
            holder.tvTagged.setVisibility(View.VISIBLE);
            holder.tvTagged.setText("TAG");
        } else {
            holder.tvTagged.setVisibility(View.GONE);
        }


        // Sticker takes priority over keychain: a row with both flags true shows only "Sticker".
        if (alIsStickerTagIssued.get(listPosition).toString().equalsIgnoreCase("true")) {
            holder.tvStickerTagged.setVisibility(View.VISIBLE);
            holder.tvStickerTagged.setText("Sticker");
        } else if (alIsKeyTagIssued.get(listPosition).toString().equalsIgnoreCase("true")) {
            holder.tvStickerTagged.setVisibility(View.VISIBLE);
            holder.tvStickerTagged.setText("Keychain");
        } else {
            holder.tvStickerTagged.setVisibility(View.GONE);
        }

        holder.tvMake.setText(alMake.get(listPosition).toString());
        strFuel = alFuelName.get(listPosition).toString();
        holder.tvFuelType.setText(strFuel);

        // Type codes match as exact strings. A code not listed falls to default and leaves the
        // ImageView's current image unchanged.
        switch (alVehicleType.get(listPosition).toString()) {
            case "1013": //2 Wheeler ---BIKE
                holder.ivVehicle.setImageResource(R.drawable.two_wheeler);
                break;
            case "1015"://Hatchback .. SMALL Car
                holder.ivVehicle.setImageResource(R.drawable.smallcar);
                break;
            case "1016"://Sedan (4-Wheeler) .. SEDAN CAR
                holder.ivVehicle.setImageResource(R.drawable.sedan);
                break;
            case "1017"://SUV .. (Suv car)
                holder.ivVehicle.setImageResource(R.drawable.suv);
                break;
            case "1018"://Commercial CAR
                holder.ivVehicle.setImageResource(R.drawable.commercial);
                break;
            case "1104":    //Generator
                holder.ivVehicle.setImageResource(R.drawable.generator);
                break;
            case "1105"://TELECOM TOWER
                holder.ivVehicle.setImageResource(R.drawable.antenna);
                break;
            case "1445": //4-Wheeler
                holder.ivVehicle.setImageResource(R.drawable.sedan);
                break;
            case "1446": //4-Wheeler
                holder.ivVehicle.setImageResource(R.drawable.suv);
                break;
            case "1447": //4-Wheeler
                holder.ivVehicle.setImageResource(R.drawable.commercial);
                break;
            default:

                break;
        }

        //Row on click
        if (!strWhichScreen.equalsIgnoreCase("VIEWVEHICLE")) {
            if (strTxnType.equalsIgnoreCase("Customer")) {
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only rows with neither a sticker nor a keychain issued go to tag
                        // assignment. For other rows the tap has no visible effect.
                        if (!alIsStickerTagIssued.get(holder.getPosition()).toString().equalsIgnoreCase("true")
                                && !alIsKeyTagIssued.get(holder.getPosition()).toString().equalsIgnoreCase("true")) {
                            bundle.putString("WHICHSCREEN", "ASSIGNTAG");
                            // holder.getPosition() is read at tap time, so the fields come from
                            // the row's current position, not the one captured at bind. fuelGrade
                            // and fuelName both carry the fuel name, while fuelID carries the fuel
                            // type value.
                            bundle.putString("vehNo", alVehicleNo.get(holder.getPosition()).toString());
                            bundle.putString("fuelGrade", alFuelName.get(holder.getPosition()).toString());
                            bundle.putString("fuelID", alFuelType.get(holder.getPosition()).toString());
                            bundle.putString("fuelName", alFuelName.get(holder.getPosition()).toString());
                            bundle.putString("type", alVehicleType.get(holder.getPosition()).toString());
                            replaceScreen(new Frag_Assign_Tag(), bundle);
                        }




                    }
                });
            } else {
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();

                        bundle.putString("WHICHSCREEN", "ExistingCustomer");
                        // The customer mobile is read from Fragment_TagVehicle's static field when
                        // tapped, so that field must already be set when the row is tapped.
                        bundle.putString("MOBILE_NUMBER", Fragment_TagVehicle.strCustomerMobile);
                        bundle.putString("vehicleNo", alVehicleNo.get(holder.getPosition()).toString());
                        bundle.putString("make", alMake.get(holder.getPosition()).toString());
                        bundle.putString("makeID", alMakeId.get(holder.getPosition()).toString());
                        bundle.putString("fuel", alFuelType.get(holder.getPosition()).toString());
                        bundle.putString("fuelName", alFuelName.get(holder.getPosition()).toString());
                        bundle.putString("type", alVehicleType.get(holder.getPosition()).toString());
                        bundle.putString("tankCapacity", alTankCapacity.get(holder.getPosition()).toString());
                        bundle.putString("tag", alIsTagged.get(holder.getPosition()).toString());
                        bundle.putString("tagID", altagId.get(holder.getPosition()).toString());
                        // A null or short alVehicleID falls back to "0", so navigation still
                        // happens.
                        try {
                            bundle.putString("VehicleID", alVehicleID.get(holder.getPosition()).toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            bundle.putString("VehicleID", "0");
                        }
                        replaceScreen(new FragmentAddVehicle(), bundle);
                    }
                });
            }
        }

        // Attached on every screen. Whether it can be reached depends only on rl_edit_asset's
        // visibility, set above.
        holder.tv_edit_assets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("WHICHSCREEN", "Edit Asset");
                bundle.putString("vehicleNo", alVehicleNo.get(holder.getPosition()).toString());
                bundle.putString("make", alMake.get(holder.getPosition()).toString());
                bundle.putString("makeID", alMakeId.get(holder.getPosition()).toString());
                bundle.putString("fuel", alFuelType.get(holder.getPosition()).toString());
                bundle.putString("custmobileno", alMobile.get(holder.getPosition()).toString());
                // This first fuelName is strFuel from the last bound row. The later putString with
                // the same key replaces it, so the bundle ends with this row's alFuelName entry.
                bundle.putString("fuelName", strFuel);
                bundle.putString("type", alVehicleType.get(holder.getPosition()).toString());
                bundle.putString("tankCapacity", alTankCapacity.get(holder.getPosition()).toString());
                bundle.putString("tag", alIsTagged.get(holder.getPosition()).toString());
                bundle.putString("tagID", altagId.get(holder.getPosition()).toString());
                bundle.putString("fuelGrade", alFuelName.get(holder.getPosition()).toString());
                bundle.putString("fuelID", alFuelType.get(holder.getPosition()).toString());
                bundle.putString("fuelName", alFuelName.get(holder.getPosition()).toString());

                // Each optional field has its own try, so one null or short list only blanks that
                // key. For example, with alPincode null the bundle gets pincode "" and the other
                // fields still fill.
                try {
                    bundle.putString("emailID", alCommMail.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("emailID", "");
                }
                try {
                    bundle.putString("mobile", alCommMobile.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("mobile", "");
                }
                try {
                    bundle.putString("address", alAddress.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("address", "");
                }
                try {
                    bundle.putString("latitude", alAssetLat.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("latitude", "");
                }
                try {
                    bundle.putString("longitude", alAssetLong.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("longitude", "");
                }
                try {
                    bundle.putString("state", alStatename.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("state", "");
                }
                try {
                    bundle.putString("merchantBinded", alMerchantBinded.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("merchantBinded", "");
                }
                try {
                    bundle.putString("pincode", alPincode.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("pincode", "");
                }
                try {
                    // As on the existing-customer path, a failed lookup sends "0" as the
                    // VehicleID.
                    bundle.putString("VehicleID", alVehicleID.get(holder.getPosition()).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    bundle.putString("VehicleID","0");
                }

                replaceScreen(new FragmentAddVehicle(), bundle);
            }
        });


    }


    @Override
    public int getItemCount() {
        // The row count follows alVehicleNo alone, so the other lists are expected to match its
        // length.
        return alVehicleNo.size();
    }

    public void addItem(String dataObj) {
        // Only a vehicle number is appended. The other lists need an entry at the new index before
        // it is bound, or get throws. For a list of 3, the new row is index 3.
        alVehicleNo.add(dataObj);
        notifyItemInserted(alVehicleNo.size() - 1);
    }

    public void removeItem(int position) {
        // For example, removing index 1 from 4 entries leaves 3. notifyItemRemoved(1) animates the
        // row out, and notifyItemRangeChanged rebinds from index 1 so later rows pick up their new
        // positions.
        alVehicleNo.remove(position);

        notifyItemRemoved(position);
        notifyItemRangeChanged(position, alVehicleNo.size());
    }

    /**
     * Looks up each row's views once, so binding does no lookups. An id missing from the layout
     * leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout viewBackground;
        public RelativeLayout viewForeground;
        public RelativeLayout rl_edit_asset;

        public TextView tvVehicleNo;
        public TextView tvDate;
        public TextView tvMake;
        public TextView tvFuelType;
        public TextView tvTagged;
        public TextView tvStickerTagged;
        public TextView tv_edit_assets;
        public ImageView ivVehicle;
        public ImageView ivEdit;
        public LinearLayout llItem;

        public ViewHolder(View v) {
            super(v);
            llItem= v.findViewById(R.id.llItem);
            tvVehicleNo = v.findViewById(R.id.tvVehicleNo);
            tvDate = v.findViewById(R.id.tvDate);
            tvMake = v.findViewById(R.id.tvMake);
            tvFuelType = v.findViewById(R.id.tvFuelType);
            tvTagged = v.findViewById(R.id.tvTagged);
            ivVehicle = v.findViewById(R.id.ivVehicle);
            ivEdit = v.findViewById(R.id.ivEdit);
            tvStickerTagged = v.findViewById(R.id.tvStickerTagged);
            viewBackground = v.findViewById(R.id.rowBG);
            viewForeground = v.findViewById(R.id.view_edit_foreground);
            tv_edit_assets = v.findViewById(R.id.tv_edit_assets);
            rl_edit_asset = v.findViewById(R.id.rl_edit_asset);
        }
    }
}
