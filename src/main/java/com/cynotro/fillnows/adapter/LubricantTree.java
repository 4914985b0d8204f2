/*
 * Shows a three-level lubricant catalogue in each row: a category header, child categories under
 * it, and products under each child as radio buttons. The lower levels are not managed by
 * RecyclerView; click handlers inflate them into the row's Lubparent layout on the first tap and
 * remove them on the next. Product selection is single across the whole list and is kept in
 * adapter fields shared by all rows. Each new choice is reported to the RadioListenter as the
 * product's auto_id string.
 */
package com.cynotro.fillnows.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.treeviewer.TreeViewerBean;

import java.util.ArrayList;
import java.util.List;

public class LubricantTree extends RecyclerView.Adapter<LubricantTree.LubricantHolder> {
    private Context mcontext;
    private List<TreeViewerBean.TreeData.ParentTree> tree;
    final String[] lubricantSelected = new String[5];
    private LinearLayout subchildLayout;
    private TextView textView;
    private RadioButton rdbtn;
    private RadioGroup rgb;
    /**
     * The radio button chosen most recently in any row; it is unchecked when another product is
     * chosen.
     */
    public RadioButton lastCheckedRB = null;
    /**
     * Static, so it counts every product button inflated by any instance of the adapter.
     */
    private static int radioCount;
    boolean isSelected = false;
    int pos = 1;
    /**
     * auto_id of the latest chosen product, as passed to the listener.
     */
    private int currentSelectedId=-1;
    private int prevSelectedId=-2;
    /**
     * True while the last-chosen button is checked, which lets a second tap on the same button
     * uncheck it.
     */
    private boolean previous_value=false;

    RadioListenter listenter;
    private ArrayList<String> ids = new ArrayList<>();
    private  ArrayList<Integer> qty = new ArrayList<>();
    private int counter=0;
    public LubricantTree(Context context, List<TreeViewerBean.TreeData.ParentTree> likeCalls, RadioListenter radioListenter) {

        this.mcontext = context;
        this.tree = likeCalls;
        this.listenter = radioListenter;
    }

    @Override
    public int getItemCount() {
        return tree.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LubricantHolder lubricantHolder, int i) {
        // The header is built in code on each bind. Its id is set to the adapter position so the
        // click handler can look up its category.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        TextView tv = new TextView(mcontext);
        tv.setLayoutParams(layoutParams);
        tv.setTextColor(mcontext.getResources().getColor(R.color.c_dark_blue));
        tv.setTextSize(17.0f);
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked_15, 0, 0, 0);
        tv.setText(tree.get(i).getCat_name());
        tv.setId(i);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Lubparent holds the header at index 0 plus any expanded children, so more than
                // one child means the row is expanded. Removing views from the end down to index 1
                // collapses it and keeps the header.
                if ((lubricantHolder.Lubparent.getChildCount() > 1)) {
                    for (int j = lubricantHolder.Lubparent.getChildCount() - 1; j > 0; j--) {
                        lubricantHolder.Lubparent.removeViewAt(j);
                    }
                } else {


                    Log.i("LubricantTree", "onClick: " + v.getId());

                    // A null child list shows a toast instead of expanding; an empty list expands
                    // to nothing.
                    if (tree.get(v.getId()).getChildTrees() != null) {

                        for (int k = 0; k < tree.get(v.getId()).getChildTrees().size(); k++) {
                            View inflateView = LayoutInflater.from(mcontext).inflate(R.layout.childlub_layout, null);
                            LinearLayout childLayout = inflateView.findViewById(R.id.childLayout);
                            textView = inflateView.findViewById(R.id.child);
                            // The child layout's id is its index in the child list, which is used
                            // below to find its products.
                            childLayout.setId(k);
                            textView.setText(tree.get(v.getId()).getChildTrees().get(k).getCat_name());

                            childLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View childView) {


                                    Log.i("LubricantTree", "onClick: " + childView.getId());
                                    // The same toggle one level down: extra views mean products
                                    // are shown, and every view of childLayout except the first is
                                    // removed.
                                    if ((childLayout.getChildCount() > 1)) {
                                        for (int j = childLayout.getChildCount() - 1; j > 0; j--) {
                                            childLayout.removeViewAt(j);
                                        }
                                    } else {


                                        for (int l = 0; l < tree.get(v.getId()).getChildTrees().get(childView.getId()).getProductTrees().size(); l++) {
                                            View inflateView = LayoutInflater.from(mcontext).inflate(R.layout.subchild_layout, null);
                                            subchildLayout = inflateView.findViewById(R.id.radio_subchild);
                                            radioCount=radioCount+1;
                                            Log.i("LubricantTree", "onClick: " + l);
                                            rdbtn = inflateView.findViewById(R.id.sub_childs);
                                            rdbtn.setId(v.getId() + childView.getId() + l);
                                            // rgb is an adapter field, so it refers to the group
                                            // of the last product inflated anywhere; clearCheck in
                                            // the click handler acts on that group.
                                            rgb = inflateView.findViewById(R.id.sub_child);
                                            rdbtn.setText(tree.get(v.getId()).getChildTrees().get(childView.getId()).getProductTrees().get(l).getProduct_name());
                                            // Replaces the id set just above, so the button's id
                                            // becomes the product's auto_id. That value must parse
                                            // as an int, and it is what the listener later
                                            // receives.
                                            rdbtn.setId(Integer.parseInt(tree.get(v.getId()).getChildTrees().get(childView.getId()).getProductTrees().get(l).getAuto_id()));
                                            rdbtn.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                @SuppressLint("ResourceType")
                                                public void onClick(View view) {
                                                        RadioButton rdbtn = (RadioButton) view;



                                                        // A second tap on the button that was just chosen
                                                        // unchecks it without notifying the listener. For
                                                        // example: tap product A (reported, previous_value
                                                        // true), then tap A again (cleared, previous_value
                                                        // false).
                                                        if(rdbtn.isSelected() && previous_value) {

                                                            rdbtn.setChecked(false);
                                                            previous_value = false;
                                                            rdbtn.setSelected(false);
                                                        }
                                                        else{

                                                            // Clears the group and the previously checked
                                                            // button before checking, so only one stays checked.
                                                            rgb.clearCheck();
                                                            if (lastCheckedRB != null && lastCheckedRB != rdbtn) {
                                                                lastCheckedRB.setChecked(false);
                                                                lastCheckedRB.setSelected(false);
                                                            }
                                                            lastCheckedRB = rdbtn;
                                                            rdbtn.setChecked(true);
                                                            rdbtn.setSelected(true);
                                                            previous_value=true;

                                                            currentSelectedId=rdbtn.getId();
                                                            listenter.onRadioListener(String.valueOf(currentSelectedId));
                                                        }
                                                }
                                            });

                                            // Products are appended after the child layout's
                                            // existing views, which the collapse branch above
                                            // relies on.
                                            childLayout.addView(inflateView);
                                        }
                                    }
                                }
                            });
                            // Each child category is added under the header in list order.
                            lubricantHolder.Lubparent.addView(inflateView);
                        }
                    }else {
                        Toast.makeText(mcontext, "No Child Found", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Added after the click wiring. Lubparent is emptied first so the header is child 0,
        // which the collapse logic above relies on.
        lubricantHolder.Lubparent.removeAllViews();
        // Any rebind, such as when the row scrolls back into view, therefore shows the row
        // collapsed.
        lubricantHolder.Lubparent.addView(tv);
    }

    @NonNull
    @Override
    public LubricantHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.lubriant_row, viewGroup, false);
        return new LubricantHolder(view);
    }

    public class LubricantHolder extends RecyclerView.ViewHolder {
        /**
         * Container for the header and whatever levels are expanded under it.
         */
        public LinearLayout Lubparent;
        public TextView quantity;
        public LinearLayout ll1;
        public ImageView plus, minus;

        public LubricantHolder(@NonNull View itemView) {
            super(itemView);

            Lubparent = itemView.findViewById(R.id.parent);

        }
    }


    /**
     * Receives the chosen product's auto_id as a string; unchecking a product does not call it.
     */
    public interface RadioListenter {
        void onRadioListener(String data);
    }
}
