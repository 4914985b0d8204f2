/*
 * Shows a chat between the user and a bot in a RecyclerView and drives the conversation from
 * option taps. Each row's holder builds one radio button per entry in the shared option lists when
 * the holder is created. A tap appends a user row, sends an encrypted request, and on success
 * appends a bot row and refills the shared option lists from the reply; the next holder created
 * shows those new options. A bot row marked for rating opens a rating dialog, and submitting it
 * sends a second encrypted request. The lists, the last order number and the progress dialog are
 * adapter fields shared by every holder.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelChatBotComm;
import com.selrelix.fastlane.bowser.model.ModelChatBotCommMsg;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ChatBotCommAdapter extends RecyclerView.Adapter<ChatBotCommAdapter.ViewHolder> {

    /**
     * Used by getRatings to get the layout inflater; other methods take their context from the
     * field view instead.
     */
    public Context context;

    /**
     * Set through setClicklistener; a profile link tap calls it, so it must be set before such a
     * tap.
     */
    public ChatBotCommAdapter.Profileitemclick profileitemclick;

    public ArrayList alMessages = new ArrayList();
    public ArrayList alName = new ArrayList();
    /**
     * Parallel lists: the label at index i goes with the question id at the same index in
     * alOptionsId. The constructor replaces both with the caller's lists, which replies then clear
     * and refill in place.
     */
    public ArrayList alOptions = new ArrayList();
    public ArrayList alOptionsId = new ArrayList();
    /**
     * Scratch values for the option-parsing loop; after it they hold the last option read.
     */
    public String stroptions, optionsId;

    /**
     * The conversation, one row per entry; a row's name is "user" or "bot" and decides how it is
     * drawn.
     */
    public ArrayList<ModelChatBotCommMsg> alMessageF = new ArrayList<ModelChatBotCommMsg>();

    /**
     * The row view most recently inflated in onCreateViewHolder; holders take their context and
     * resources from it.
     */
    public View view;
    /**
     * Progress dialog for the request in flight; each request stores a new one here and its
     * callback dismisses whatever this field holds then.
     */
    public Dialog dialog;
    /**
     * Set when the adapter is attached; requests scroll through it, so it is null until then.
     */
    public RecyclerView rvMessages;

    /**
     * Filled from each answer in a reply; after the loop they hold the last answer's values, which
     * go onto the new bot row.
     */
    public String qtn, dailup, feedback, url, profile;
    public String message, chat_id;
    /**
     * Answer texts joined for one bot row; each answer adds a newline and then its text, so
     * answers "A" and "B" give "\nA\nB".
     */
    public String link = "", txtQtn = "";
    /**
     * orderNo is the last all-digit command sent, kept across requests and used for ratings. When
     * cmd equals "Order No", an option tap sends cmd instead of the tapped label.
     */
    public String orderNo, cmd;

    /**
     * The row most recently built, either the user's message or the bot's reply.
     */
    public ModelChatBotCommMsg modelChatBotCommMsg;

    /**
     * Keeps the caller's lists by reference, so rows and options added here also appear in the
     * caller's lists.
     */
    public ChatBotCommAdapter(Context context, ArrayList alMessageF, ArrayList alOptions, ArrayList alOptionsId) {
        this.context = context;
        this.alMessageF = alMessageF;
        this.alOptions = alOptions;
        this.alOptionsId = alOptionsId;
    }

    @Override
    public int getItemCount() {
        // One item per conversation row.
        return alMessageF.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so a request can scroll to the newest row.
        rvMessages = recyclerView;
    }

    /**
     * Receives the adapter position of the row whose profile link was tapped.
     */
    public interface Profileitemclick {
        void profileclick(int position);
    }

    public void setClicklistener(Profileitemclick profileitemclick) {
        this.profileitemclick = profileitemclick;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBotCommAdapter.ViewHolder holder, int position) {

        // The name picks the layout: user rows align to the end with the blue bubble and hide the
        // bot text and options; bot rows align to the start.
        if (alMessageF.get(position).getName().equals("user")) {
            holder.tvMsgUser.setText(alMessageF.get(position).getMessage());
            holder.llr.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.GONE);
            holder.li2.setGravity(Gravity.END);
            holder.li.setBackgroundResource(R.drawable.round_text_message_blue);
        } else if (alMessageF.get(position).getName().equals("bot")) {
            holder.tvMessage.setText(alMessageF.get(position).getMessage());
            holder.llr.setVisibility(View.VISIBLE);
            holder.tvMsgUser.setVisibility(View.GONE);
            holder.li2.setGravity(Gravity.START);
            holder.li.setBackgroundResource(R.drawable.round_text_message);

            // The text "null" marks a missing value, which is how a JSON null read with getString
            // arrives, so only real values show the dial link.
            if (!"null".equals(alMessageF.get(position).getDailup())) {
                holder.tvdailup.setText(alMessageF.get(position).getDailup());
                holder.tvdailup.setVisibility(View.VISIBLE);
            }
            if (!"null".equals(alMessageF.get(position).getUrl())) {
                holder.tvurl.setText(alMessageF.get(position).getUrl());
                holder.tvurl.setVisibility(View.VISIBLE);
            }
            try {
                // A row built with a null feedback, such as the busy message, throws here; the
                // catch prints it and binding goes on to the profile check.
                if (alMessageF.get(position).getFeedback().equals("true")) {
                    // The rating dialog opens on the row's first bind only; the row remembers it,
                    // so a rebind (scrolling back, a new list) does not open it again. orderNo is
                    // the last all-digit command sent, or null if none was sent yet.
                    if (!alMessageF.get(position).isRatingShown()) {
                        alMessageF.get(position).setRatingShown(true);
                        // No bowser id is known here, so the rating request is sent without one.
                        holder.getRatings(orderNo, null);
                    }
                    // The rating row hides its options and text; only its action links stay
                    // visible.
                    holder.llr.setVisibility(View.GONE);
                    holder.tvMessage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!"null".equals(alMessageF.get(position).getProfile())) {
                holder.tvprofile.setText(alMessageF.get(position).getProfile());
                holder.tvprofile.setVisibility(View.VISIBLE);
            }
        }

        // Each listener uses the position captured at bind time to read the row's dial number or
        // link.
        holder.tvdailup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the row's number filled in; nothing is dialled until the
                // user confirms.
                intent.setData(Uri.parse("tel:" + alMessageF.get(position).getDailup()));
                ContextCompat.startActivity(holder.itemView.getContext(), intent, null);
            }
        });

        holder.tvurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(alMessageF.get(position).getUrl()));
                ContextCompat.startActivity(holder.itemView.getContext(), i, null);
            }
        });

        holder.tvprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llr.setVisibility(View.GONE);
                holder.tvMessage.setVisibility(View.GONE);
                // Hides this row's options and text before passing the position to the listener
                // set through setClicklistener.
                profileitemclick.profileclick(position);

            }
        });


    }

    @NonNull
    @Override
    public ChatBotCommAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is stored in the field before the holder is built, because the holder's
        // constructor reads it to create the radio buttons.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatbotcomm_view, parent, false);
        return new ChatBotCommAdapter.ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they follow row order rather than row content.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is never reused for another position:
        // each new row gets a fresh holder built from the options current at that moment, and
        // older rows keep the buttons they were given.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMessage, tvMsgUser, tvdailup, tvurl, tvprofile;
        public LinearLayout li, li2, lld;
        public RadioGroup llr;
        /**
         * Set in the constructor's loop; after the loop it refers to the last button added.
         */
        public RadioButton radioButton;
        /**
         * Set on the first option click, so later clicks on this row's buttons are ignored; a
         * request that fails clears it again.
         */
        public boolean flag = false;

        /**
         * Finds the row's views and adds one radio button for each current option.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tvMsgBot);
            tvMsgUser = itemView.findViewById(R.id.tvMsgUser);
            li = itemView.findViewById(R.id.l1Message);
            li2 = itemView.findViewById(R.id.l2Message);
            lld = itemView.findViewById(R.id.lld);
            llr = itemView.findViewById(R.id.llr);
            tvdailup = itemView.findViewById(R.id.tvdailup);
            tvurl = itemView.findViewById(R.id.tvurl);
            tvprofile = itemView.findViewById(R.id.tvprofile);

            // Reads the shared option lists as they stand now; a later reply that refills them
            // does not change the buttons already added here.
            for (int i = 0; i < alOptions.size(); i++) {
                radioButton = new RadioButton(view.getContext());
                radioButton.setText("" + alOptions.get(i).toString());
                radioButton.setTag("" + alOptions.get(i).toString());
                // The id is the option's index, which a tap uses to look up the question id in
                // alOptionsId.
                radioButton.setId(i);
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag lets only the first tap on this row send a request until
                        // reopenOptions clears it.
                        if (!flag) {
                            flag = true;
                            // Unchecks the holder's radioButton field, which is the last button
                            // the constructor added.
                            radioButton.setChecked(false);
                            Object txtWhatEverYouWantToGet = v.getTag();


                            // While the adapter's cmd is "Order No", that text is sent in place of
                            // the tapped label.
                            if (Objects.equals(cmd, "Order No")) {
                                txtWhatEverYouWantToGet = cmd;
                            } else {
                                txtWhatEverYouWantToGet = v.getTag();
                            }

                            // Only one option may be chosen per bot message
                            for (int i = 0; i < llr.getChildCount(); i++) {
                                llr.getChildAt(i).setEnabled(false);
                            }
                            // The label or command becomes the user's message, and alOptionsId at
                            // the button's index, read as the list stands at tap time, is sent as
                            // the question id.
                            doChatBotCommunication(txtWhatEverYouWantToGet + "", alOptionsId.get(v.getId()));
                        }
                    }
                });
                llr.addView(radioButton);
            }

            // If the last option's id is "1", its button shows a back arrow instead of a radio
            // circle.
            if (alOptionsId.size() > 0) {
                if (alOptionsId.get((alOptionsId.size() - 1)).toString().equals("1")) {
                    ((RadioButton) llr.getChildAt(llr.getChildCount() - 1)).setButtonDrawable(R.drawable.ic_backarrow);
                }
            }
        }

        /**
         * The tap got no answer (the request failed or its reply could not be read), so this
         * row's options take a tap again.
         */
        private void reopenOptions() {
            flag = false;
            for (int i = 0; i < llr.getChildCount(); i++) {
                llr.getChildAt(i).setEnabled(true);
            }
        }

        /**
         * cmd is the text shown as the user's message and sent; qttn is the question id. The
         * request reads chat, customer, location and key values from preferences, and its reply
         * adds the next bot row and options.
         */
        public final void doChatBotCommunication(String cmd, Object qttn) {


            //for User Text
            modelChatBotCommMsg = new ModelChatBotCommMsg(cmd, "user", null, null, null, null);
            // The user's message is added before the request, so it shows even if the request
            // fails.
            alMessageF.add(modelChatBotCommMsg);
            notifyItemInserted(alMessageF.size() - 1);
            // Needs the adapter to be attached, since rvMessages is set only then.
            rvMessages.scrollToPosition(alMessageF.size() - 1);


            try {
                // A failure to show the progress dialog is only printed, and the request is still
                // sent.
                dialog = ProgressDialog.show(view.getContext(), "", view.getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Request timestamp with milliseconds; Locale.US keeps the digits ASCII whatever the
            // device locale.
            String tds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            Gson gson = new Gson();
            String customer_id = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.customer_id, null);
            String mobile_no = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.mobile_no, null);
            String CountryID = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.Countryid, null);

            // The first part of the request names the customer, a fixed country id, the mobile
            // number and the timestamp.
            ModelData1 MODEL_D1_RECEIPT = new ModelData1();
            MODEL_D1_RECEIPT.setCUSTID(customer_id);
            MODEL_D1_RECEIPT.setCOUNTRYID("10003");
            MODEL_D1_RECEIPT.setMOBILENO(mobile_no);
            MODEL_D1_RECEIPT.setTDSM(tds);

            JSONObject jsonObjectListViewData = new JSONObject();

            try {
                String CUST_ID = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.customer_id, null);
                // Only a command made of one or more digits, such as "12345", becomes the order
                // number; "12a" or an empty string leaves the previous one in place.
                if (cmd.matches("[0-9]+")) {
                    orderNo = cmd;
                }
                // The chat id stored in preferences, or an empty string if none is stored.
                chat_id = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), "chatCotChatID", "");
                jsonObjectListViewData.put("chat_id", chat_id);
                jsonObjectListViewData.put("qtn", qttn);
                jsonObjectListViewData.put("cust_id", CUST_ID);
                // While orderNo is still null, org.json's put with a null value removes the key,
                // so no orderno field is sent.
                jsonObjectListViewData.put("orderno", orderNo);


                String lat = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), "chatCotLat", "");
                String lng = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), "chatCotLng", "");
                // The last stored location, empty if none was stored; the key sent for longitude
                // is "long".
                jsonObjectListViewData.put("lat", lat);
                jsonObjectListViewData.put("long", lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String MODEL_D1_RECEIPT_DTL = gson.toJson(MODEL_D1_RECEIPT);
            String MODEL_D2_RECEIPT_DTL = jsonObjectListViewData.toString();
            Log.i("Ckm=>MODEL_D1_RECEIPT", MODEL_D1_RECEIPT_DTL);
            Log.i("Ckm=>MODEL_D2_RECEIPT", MODEL_D2_RECEIPT_DTL);

            try {
                // The first part is encrypted with a fixed literal key and the second with the
                // stored transaction key, which the reply is also decrypted with.
                String encryptedStringData1 = AES.encrypt(MODEL_D1_RECEIPT_DTL, "YOUR_AES_KEY_16B");
                String encryptedStringData2 = AES.encrypt(MODEL_D2_RECEIPT_DTL, SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.transactionKey, ""));

                // The request carries only the two encrypted strings.
                ModelRequest modelRequest = new ModelRequest(encryptedStringData1, encryptedStringData2);
                Log.i("Ckm=>MODEL_REQUEST", "" + modelRequest);

                ApiManager.getInstance().getChatbotCommunication(modelRequest, new retrofit2.Callback<ModelChatBotComm>() {

                    @Override
                    public void onFailure(Call<ModelChatBotComm> call, Throwable t) {
                        // The tap got no reply, so the user row stays and the options are opened
                        // again for a retry.
                        dialog.dismiss();
                        ConstantDeclaration.showMessageDialog(view.getContext(), "Request timed out \n please try again ");
                        reopenOptions();
                    }

                    @Override
                    public void onResponse(Call<ModelChatBotComm> call, Response<ModelChatBotComm> response) {
                        dialog.dismiss();

                        try {
                            // "00" (case-insensitive) is the success status. A null body throws
                            // here and the catch below shows a message, leaving the conversation
                            // unchanged and the options open to another tap.
                            if (response.body().getStatus().equalsIgnoreCase("00")) {

                                // The reply's data is a JSON text encrypted with the stored
                                // transaction key.
                                message = AES.decrypt(response.body().getData(), SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.transactionKey, ""));

                                com.selrelix.fastlane.bowser.utils.Log.i("OrderIdTAG", message);

                                // Cleared so this reply's answers do not join the previous reply's
                                // text.
                                txtQtn = "";

                                JSONObject jsonObject = new JSONObject(message);
                                // Answers are joined into one bot row; its dial, rating, link and
                                // profile values come from the last answer only.
                                JSONArray qtnArray = jsonObject.getJSONArray("Answers");
                                for (int i = 0; i < qtnArray.length(); i++) {
                                    JSONObject ansObj = qtnArray.getJSONObject(i);
                                    qtn = ansObj.getString("answer");
                                    dailup = ansObj.getString("Dailup");
                                    feedback = ansObj.getString("Rating");
                                    url = ansObj.getString("URL");
                                    profile = ansObj.getString("PROFILE");
                                    txtQtn = txtQtn + "\n" + qtn;
                                }
                                // The bot row takes the joined text and the last answer's action
                                // values.
                                modelChatBotCommMsg = new ModelChatBotCommMsg(txtQtn, "bot", dailup, feedback, url, profile);
                                alMessageF.add(modelChatBotCommMsg);


                                // Clears the lists in place, as they are the ones shared with the
                                // caller and read by holders created later.
                                alOptions.clear();
                                alOptionsId.clear();

                                // Each option gives a label and its question id at matching
                                // indexes; the next new holder shows them.
                                JSONArray optArray = jsonObject.getJSONArray("Options");
                                for (int i = 0; i < optArray.length(); i++) {
                                    JSONObject optObj = optArray.getJSONObject(i);
                                    stroptions = optObj.getString("option");
                                    optionsId = optObj.getString("qtnid");
                                    alOptions.add(stroptions);
                                    alOptionsId.add(optionsId);
                                }

                                rvMessages.scrollToPosition(alMessageF.size() - 1);
                            } else {
                                // Any status other than "00" adds a fixed busy message as the
                                // bot's reply.
                                message = "All our services are busy now. \nPlease try again later.";

                                modelChatBotCommMsg = new ModelChatBotCommMsg(message, "bot", null, null, null, null);
                                alMessageF.add(modelChatBotCommMsg);

                                // With no options left, the next row built gets no buttons.
                                alOptions.clear();
                                alOptionsId.clear();
                            }
                            // Runs for both the success and busy branches, so the newly appended
                            // bot row is reported inserted either way.
                            notifyItemInserted(alMessageF.size() - 1);

                        } catch (Exception e) {
                            // Covers a null body, failed decryption or a missing JSON key; the
                            // user gets a message and this row's options reopen.
                            e.printStackTrace();
                            ConstantDeclaration.showMessageDialog(view.getContext(), "Something went wrong ");
                            reopenOptions();
                        }

                    }
                });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends a rating for an order, with the same envelope and encryption as a chat request;
         * the payload carries the customer, bowser, order, rating, comment and name.
         */
        public final void doIOCLFeedback(String orderno, String bowserid, float rating, String feedback) {

            try {
                dialog = ProgressDialog.show(view.getContext(), "", view.getResources().getString(R.string.pro_dialog_title), true);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String tds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            Gson gson = new Gson();
            String customer_id = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.customer_id, null);
            String mobile_no = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.mobile_no, null);
            String CountryID = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.Countryid, null);

            ModelData1 MODEL_D1_RECEIPT = new ModelData1();
            MODEL_D1_RECEIPT.setCUSTID(customer_id);
            MODEL_D1_RECEIPT.setCOUNTRYID("10003");
            MODEL_D1_RECEIPT.setMOBILENO(mobile_no);
            MODEL_D1_RECEIPT.setTDSM(tds);

            JSONObject jsonObjectListViewData = new JSONObject();

            try {
                String CUST_ID = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.customer_id, null);
                // A name missing from preferences comes back null and concatenates as the text
                // "null", so two missing names give "null null".
                String fName = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.first_name, null);
                String lName = SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.last_name, null);
                jsonObjectListViewData.put("custid", CUST_ID);
                jsonObjectListViewData.put("bowserid", bowserid);
                // A null order or bowser id removes that key from the payload rather than sending
                // a null.
                jsonObjectListViewData.put("orderid", orderno);
                jsonObjectListViewData.put("rating", rating);
                jsonObjectListViewData.put("feedback", feedback);
                jsonObjectListViewData.put("name", fName + " " + lName);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String MODEL_D1_RECEIPT_DTL = gson.toJson(MODEL_D1_RECEIPT);
            String MODEL_D2_RECEIPT_DTL = jsonObjectListViewData.toString();
            Log.i("Ckm=>MODEL_D1_RECEIPT", MODEL_D1_RECEIPT_DTL);
            Log.i("Ckm=>MODEL_D2_RECEIPT", MODEL_D2_RECEIPT_DTL);

            try {
                String encryptedStringData1 = AES.encrypt(MODEL_D1_RECEIPT_DTL, "YOUR_AES_KEY_16B");
                String encryptedStringData2 = AES.encrypt(MODEL_D2_RECEIPT_DTL, SaveUtils.getStringValue(SaveUtils.preferenceName, view.getContext(), SaveUtils.transactionKey, ""));

                ModelRequest modelRequest = new ModelRequest(encryptedStringData1, encryptedStringData2);
                Log.i("Ckm=>MODEL_REQUEST", "" + modelRequest);

                // The reply only produces a message to the user; the conversation and options are
                // left as they are.
                ApiManager.getInstance().getIoclFeedback(modelRequest, new retrofit2.Callback<ModelResponse>() {

                    @Override
                    public void onFailure(Call<ModelResponse> call, Throwable t) {
                        dialog.dismiss();
                        ConstantDeclaration.showMessageDialog(view.getContext(), "Request timed out \n please try again ");
                    }

                    @Override
                    public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                        dialog.dismiss();

                        try {
                            // Both branches show the server's message, so success and refusal
                            // differ only in its text.
                            if (response.body().getStatus().equalsIgnoreCase("00")) {
                                message = response.body().getMsg();
                                ConstantDeclaration.showMessageDialog(view.getContext(), message);
                            } else {
                                message = response.body().getMsg();
                                ConstantDeclaration.showMessageDialog(view.getContext(), message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ConstantDeclaration.showMessageDialog(view.getContext(), "Something went wrong ");
                        }

                    }
                });
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the rating dialog; submitting with at least one star sends the rating, and
         * cancelling sends nothing.
         */
        public final void getRatings(String orderno, String bowserid) {

            // Inflates through the adapter's context, while the dialog itself is built on the row
            // view's context.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the layout for the Dialog

            AlertDialog.Builder localBuilder = new AlertDialog.Builder(view.getContext(), R.style.MyDialogTheme);
            final View dialogView = inflater.inflate(R.layout.dialog_rating, null);
            localBuilder.setView(dialogView);
            // Not cancelable, so only Cancel or a valid Submit closes it.
            localBuilder.setCancelable(false);

            final TextView feedbackText = dialogView.findViewById(R.id.feedbackText);
            final TextView txtTitle = dialogView.findViewById(R.id.txtRate);
            final TextView rtCancel = dialogView.findViewById(R.id.rtCancel);
            final TextView rtSubmit = dialogView.findViewById(R.id.rtSubmit);
            txtTitle.setText("Rate your Delivery");
            final RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);


            // This local dialog is separate from the dialog field, which doIOCLFeedback then uses
            // for its progress dialog.
            final AlertDialog dialog = localBuilder.create();

            rtSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    float rating_value = ratingBar.getRating();
                    // A rating of 0 means no star was chosen; the toast shows and the dialog stays
                    // open.
                    if (rating_value != 0) {
                        dialog.dismiss();
                        // The dialog is dismissed before the request, so a failed request does not
                        // bring it back.
                        doIOCLFeedback(orderno, bowserid, rating_value, feedbackText.getText().toString());

                    } else {
                        Toast.makeText(view.getContext(), "Click on the stars to give ratings.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            rtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    // The row is already marked as shown, so cancelling closes the dialog for good
                    // and it does not open again on rebind.
                    dialog.dismiss();
                }
            });

            // Opening the dialog is what the bind step triggers.
            dialog.show();
        }
    }
}
