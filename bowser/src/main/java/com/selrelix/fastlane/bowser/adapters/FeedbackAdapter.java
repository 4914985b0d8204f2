/*
 * Shows a list of feedback questions held in a JSONArray and writes each answer back into that
 * same array, so the caller reads the answers from the array it passed in. Each row's
 * "QuestionType" picks one input and hides the other two: five star images for "Rating", a spinner
 * for "Selective", or a text box for "Descriptive". Star clicks, spinner picks and text edits
 * store "RatingAns", "SelecvtiveAns" and "DescriptiveAns" in the question object at the holder's
 * current position. The array, the context and an answered flag are static, so every adapter
 * instance and every holder share them. Building a new adapter therefore replaces the array that
 * all holders write to.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FeedbackAdapter  extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
    /**
     * Static, so it holds the application context from whichever adapter was built last.
     */
    public static Context mContext;
    /**
     * Static because the static ViewHolder's listeners read and write it; it is the caller's own
     * array reference, so answers written here are visible to the caller.
     */
    public static JSONArray jsonArrayFBQ;
    /**
     * Set to true by any star click or by non-empty descriptive text; nothing in this class sets
     * it back to false.
     */
    public static boolean IS_FEEDBACK_OPTIONS_SELECTED=false;
    public int lastPosition = -1;

    /**
     * Stores the application context rather than the one passed in; rows are inflated with the
     * parent's context instead.
     */
    public FeedbackAdapter(Context context, JSONArray data) {
        this.mContext=context.getApplicationContext();
        this.jsonArrayFBQ=data;
    }

    /**
     * Holders are recycled, so each handled type sets the visibility of all three inputs and
     * restores this question's saved answer rather than keeping the previous row's state.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            holder.tvQuestion.setText(jsonArrayFBQ.getJSONObject(position).getString("Question"));
            // getString throws if "QuestionType" is missing; the outer catch logs it, and the row
            // keeps its question text plus whatever inputs its previous binding showed.
            String questionType=jsonArrayFBQ.getJSONObject(position).getString("QuestionType");
            switch (questionType){
                case "Rating":
                    holder.llInput.setVisibility(View.GONE);
                    holder.ll_stars.setVisibility(View.VISIBLE);
                    holder.spinSelective.setVisibility(View.GONE);
                    // The rating is saved as a string such as "3"; optInt converts it, and a
                    // missing value gives 0, which leaves every star empty.
                    holder.showStars(jsonArrayFBQ.getJSONObject(position).optInt("RatingAns", 0));
                    break;
                case "Selective":
                    holder.llInput.setVisibility(View.GONE);
                    holder.ll_stars.setVisibility(View.GONE);
                    holder.spinSelective.setVisibility(View.VISIBLE);

                    ArrayList<String> selectivelist=new ArrayList<String>();
                    try {
                    // "SelectiveOption" is itself a JSON array stored as a string; each entry is
                    // an object with "Name" for display and "ID" for the stored answer.
                    JSONArray jsonArraySpin=new JSONArray(jsonArrayFBQ.getJSONObject(position).getString("SelectiveOption"));
                    // With no saved answer savedAns is null, so equals never matches and selected
                    // stays 0, the first option.
                    String savedAns=jsonArrayFBQ.getJSONObject(position).optString("SelecvtiveAns", null);
                    int selected=0;
                    // Spinner index i matches option index i because the names are added in array
                    // order, and the item listener relies on this to turn a spinner position back
                    // into an ID. Example: options [{ID "7", Name "Good"}, {ID "9", Name "Bad"}]
                    // with a saved "9" give selected 1.
                    for (int i=0;i<jsonArraySpin.length();i++){
                        selectivelist.add(i,jsonArraySpin.getJSONObject(i).getString("Name"));
                        if (jsonArraySpin.getJSONObject(i).getString("ID").equals(savedAns))
                            selected=i;
                    }
                    // An empty option list leaves the spinner's old adapter in place and stores no
                    // answer.
                    if (selectivelist.size()>0) {
                        ArrayAdapter<String> adapter = new ArrayAdapter(holder.itemView.getContext(), R.layout.spinner_textview_center, selectivelist);
                        adapter.setDropDownViewResource(R.layout.spinner_textview_center);
                        holder.spinSelective.setAdapter(adapter);

                        holder.spinSelective.setSelection(selected);

                        //Put default answer as the first selected options, in the model array
                        jsonArrayFBQ.getJSONObject(position).put("SelecvtiveAns", jsonArraySpin.getJSONObject(selected).getString("ID"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                catch (Exception e) {
                }
                    break;
                case "Descriptive":
                    holder.llInput.setVisibility(View.VISIBLE);
                    holder.ll_stars.setVisibility(View.GONE);
                    holder.spinSelective.setVisibility(View.GONE);
                    // optString returns "" when no answer is saved, so a recycled text box is
                    // cleared for an unanswered question.
                    String descriptiveAns=jsonArrayFBQ.getJSONObject(position).optString("DescriptiveAns");
                    // setText fires this holder's TextWatcher, which writes the text back into the
                    // array; comparing first skips that write when the box already shows the saved
                    // value.
                    if (!descriptiveAns.equals(holder.etDescriptive.getText().toString()))
                        holder.etDescriptive.setText(descriptiveAns);

                    break;
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array makes length throw, and the catch turns that into an empty list.
        try {
            return jsonArrayFBQ.length();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedback_item_view, viewGroup, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    /**
     * Static, so its listeners reach the data only through the adapter's static fields. Each
     * listener reads getAdapterPosition when the event fires, so a recycled holder writes into
     * whichever question it is bound to at that moment.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinearLayout llInput,ll_stars;

        public TextView tvQuestion;
        public EditText etDescriptive;
        public Spinner spinSelective;

        public ImageView iv_first,iv_second,iv_third,iv_fourth,iv_fifth;

        public ViewHolder(View v) {
            super(v);

            llInput = v.findViewById(R.id.llInput);
            ll_stars = v.findViewById(R.id.ll_stars);
            tvQuestion = v.findViewById(R.id.tvQuestion);
            etDescriptive = v.findViewById(R.id.etDescriptive);
            spinSelective = v.findViewById(R.id.spinSelective);


            iv_first = v.findViewById(R.id.iv_first);
            iv_second = v.findViewById(R.id.iv_second);
            iv_third = v.findViewById(R.id.iv_third);
            iv_fourth = v.findViewById(R.id.iv_fourth);
            iv_fifth = v.findViewById(R.id.iv_fifth);

            // All five stars share the single onClick below, which tells them apart by view ID.
            iv_first.setOnClickListener(this);
            iv_second.setOnClickListener(this);
            iv_third.setOnClickListener(this);
            iv_fourth.setOnClickListener(this);
            iv_fifth.setOnClickListener(this);

            // Added once per holder, not on every bind, so it also fires when binding calls
            // setText, not only when the user types.
            etDescriptive.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // When the holder has no adapter position, getAdapterPosition returns
                        // RecyclerView.NO_POSITION and the lookup throws.
                        jsonArrayFBQ.getJSONObject(getAdapterPosition()).put("DescriptiveAns", etDescriptive.getText().toString());
                        // Clearing the text does not clear the flag; only non-empty text sets it.
                        if(etDescriptive.getText().toString().length()>0)
                            IS_FEEDBACK_OPTIONS_SELECTED=true;
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            spinSelective.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {
                        // Parses the option list again on each selection and takes the ID at the
                        // spinner's index, which lines up because binding filled the spinner in
                        // the same order. The setSelection call during binding can also reach
                        // here, writing the same ID again.
                        JSONArray jsonArraySpin=new JSONArray(jsonArrayFBQ.getJSONObject(getAdapterPosition()).getString("SelectiveOption"));
                        jsonArrayFBQ.getJSONObject(getAdapterPosition()).put("SelecvtiveAns", jsonArraySpin.getJSONObject(position).getString("ID"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    catch (Exception e){

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }


            });

        }

        /**
         * Fills the first count stars and empties the rest. For example, count 3 selects indices 0
         * to 2 and empties 3 and 4; 0 or less empties all five, and 5 or more fills all five.
         */
        private void showStars(int count) {
            ImageView[] stars = {iv_first, iv_second, iv_third, iv_fourth, iv_fifth};
            for (int i = 0; i < stars.length; i++)
                stars[i].setImageResource(i < count ? R.drawable.img_star_selected_blue : R.drawable.img_star_empty_blue);
        }

        /**
         * Marks the form as answered before checking which star was hit. It then redraws all five
         * stars and stores the rating as a string from "1" to "5", which binding reads back with
         * optInt.
         */
        @Override
        public void onClick(View view) {
            //Change the FEEDBACK optins flag to true, when any one of the feedback is selected
            IS_FEEDBACK_OPTIONS_SELECTED=true;

            // Picking star n fills stars 1 to n and empties the rest, giving the same images as
            // showStars(n).
            int j=view.getId();
            if(j==R.id.iv_first){
                iv_first.setImageResource(R.drawable.img_star_selected_blue);
                iv_second.setImageResource(R.drawable.img_star_empty_blue);
                iv_third.setImageResource(R.drawable.img_star_empty_blue);
                iv_fourth.setImageResource(R.drawable.img_star_empty_blue);
                iv_fifth.setImageResource(R.drawable.img_star_empty_blue);
                try {
                    jsonArrayFBQ.getJSONObject(getAdapterPosition()).put("RatingAns","1");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else if(j==R.id.iv_second){
                iv_first.setImageResource(R.drawable.img_star_selected_blue);
                iv_second.setImageResource(R.drawable.img_star_selected_blue);
                iv_third.setImageResource(R.drawable.img_star_empty_blue);
                iv_fourth.setImageResource(R.drawable.img_star_empty_blue);
                iv_fifth.setImageResource(R.drawable.img_star_empty_blue);
                try {
                    jsonArrayFBQ.getJSONObject(getAdapterPosition()).put("RatingAns","2");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else if(j==R.id.iv_third){
                iv_first.setImageResource(R.drawable.img_star_selected_blue);
                iv_second.setImageResource(R.drawable.img_star_selected_blue);
                iv_third.setImageResource(R.drawable.img_star_selected_blue);
                iv_fourth.setImageResource(R.drawable.img_star_empty_blue);
                iv_fifth.setImageResource(R.drawable.img_star_empty_blue);
                try {
                    jsonArrayFBQ.getJSONObject(getAdapterPosition()).put("RatingAns","3");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else if(j==R.id.iv_fourth){
                iv_first.setImageResource(R.drawable.img_star_selected_blue);
                iv_second.setImageResource(R.drawable.img_star_selected_blue);
                iv_third.setImageResource(R.drawable.img_star_selected_blue);
                iv_fourth.setImageResource(R.drawable.img_star_selected_blue);
                iv_fifth.setImageResource(R.drawable.img_star_empty_blue);
                try {
                    jsonArrayFBQ.getJSONObject(getAdapterPosition()).put("RatingAns","4");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }else if(j==R.id.iv_fifth){
                iv_first.setImageResource(R.drawable.img_star_selected_blue);
                iv_second.setImageResource(R.drawable.img_star_selected_blue);
                iv_third.setImageResource(R.drawable.img_star_selected_blue);
                iv_fourth.setImageResource(R.drawable.img_star_selected_blue);
                iv_fifth.setImageResource(R.drawable.img_star_selected_blue);
                try {
                    jsonArrayFBQ.getJSONObject(getAdapterPosition()).put("RatingAns","5");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
    }

}
