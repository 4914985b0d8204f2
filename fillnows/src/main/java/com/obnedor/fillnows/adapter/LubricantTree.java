/*
 * Shows a three-level lubricant catalogue: a top-level category per row, its child categories, and
 * under each child its products as radio buttons. Each row starts with just a category title.
 * Tapping the title inflates the child category rows into the row's Lubparent layout, or removes
 * them if they are shown, and tapping a child row does the same for its product buttons. Product
 * choice spans all rows through the shared lastCheckedRB and previous_value fields, so a new
 * choice unchecks the one before. Each new choice sends the product's auto id as text to the
 * RadioListenter.
 */
package com.obnedor.fillnows.adapter;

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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.treeviewer.TreeViewerBean;

import java.util.ArrayList;
import java.util.List;

public class LubricantTree extends RecyclerView.Adapter<LubricantTree.LubricantHolder>{

    private List<TreeViewerBean.TreeData.ParentTree> tree;
    private android.content.Context mcontext;
    final String[] lubricantSelected = new String[5];
    RadioListenter listenter;
    /**
     * Product button checked last, across every row; a new choice unchecks it.
     */
    public RadioButton lastCheckedRB = null;
    boolean isSelected=false;
    int pos=1 ;
    private int currentSelectedId = -1;
    private int prevSelectedId = -2;
    /**
     * True after a product is chosen and false after it is unchecked; a single flag shared by all
     * product buttons.
     */
    private boolean previous_value = false;
    private ArrayList<String> ids = new ArrayList();
    private ArrayList<Integer> qty = new ArrayList();
    private int lastIndex = 0;
    private TextView textView;
    private static int childCount;
    private RadioButton rdbtn;
    private LinearLayout subchildLayout;
    private RadioGroup rgb;

    public LubricantTree(Context context,List<TreeViewerBean.TreeData.ParentTree> tree,RadioListenter listenter) {
        this.mcontext=context;
        this.tree=tree;
        this.listenter=listenter;
    }



    @Override
    public int getItemCount() {
        return tree.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LubricantHolder holder, int position) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
        TextView mTextview = new TextView(mcontext);
        mTextview.setLayoutParams(params);
        mTextview.setTextColor(mcontext.getResources().getColor(R.color.c_dark_blue));
        mTextview.setTextSize(17);
        mTextview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.booked_15,0,0,0);
        mTextview.setText(tree.get(position).getCat_name());
        // The position is stored as the view id so the click handler can find its category through
        // view.getId().
        mTextview.setId(position);
        mTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the title, so more than one child means the categories are expanded;
                // this branch collapses them by removing views from the end down to index 1.
                if(holder.Lubparent.getChildCount()>1){
                    for(int i = holder.Lubparent.getChildCount()-1;i>0;i--){
                        holder.Lubparent.removeViewAt(i);
                    }
                }else{
                    Log.i("LubricantTree", "onClick: "+view.getId());
                    // A null child list shows a toast instead of expanding.
                    if(tree.get(view.getId()).getChildTrees()!=null) {
                        for (int i = 0; i < tree.get(view.getId()).getChildTrees().size(); i++) {
                            View childView = LayoutInflater.from(mcontext).inflate(R.layout.childlub_layout, null);
                            LinearLayout linearLayout = childView.findViewById(R.id.childLayout);
                            textView = childView.findViewById(R.id.child);
                            // Index of the child category, read back as view1.getId() to find its
                            // products.
                            linearLayout.setId(i);
                            textView.setText(tree.get(view.getId()).getChildTrees().get(i).getCat_name());
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view1) {
                                    Log.i("LubricantTree", "onClick: " + view1.getId());
                                    // The same toggle one level down: removing every view after
                                    // index 0 collapses the products, otherwise one row per
                                    // product is added.
                                    if (linearLayout.getChildCount() > 1) {
                                        for (int j = linearLayout.getChildCount() - 1; j > 0; j--) {
                                            linearLayout.removeViewAt(j);
                                        }
                                    } else {
                                        for (int j = 0; j < tree.get(view.getId()).getChildTrees().get(view1.getId()).getProductTrees().size(); j++) {
                                            View subChildView = LayoutInflater.from(mcontext).inflate(R.layout.subchild_layout, null);
                                            subchildLayout =subChildView.findViewById(R.id.radio_subchild);
                                            childCount++;
                                            Log.i("LubricantTree", "onClick: "+j);
                                            rdbtn = subChildView.findViewById(R.id.sub_childs);
                                            rdbtn.setId( view.getId() + view1.getId() +j);
                                            rgb = subChildView.findViewById(R.id.sub_child);
                                            rdbtn.setText(tree.get(view.getId()).getChildTrees().get(view1.getId()).getProductTrees().get(j).getProduct_name());
                                            // The product's auto_id must be decimal integer text
                                            // or parseInt throws. It replaces the summed id set
                                            // above, becomes the button id and is later the value
                                            // sent to the listener.
                                            rdbtn.setId(Integer.parseInt(tree.get(view.getId()).getChildTrees().get(view1.getId()).getProductTrees().get(j).getAuto_id()));
                                            rdbtn.setOnClickListener(new View.OnClickListener() {
                                                @SuppressLint("ResourceType")
                                                @Override
                                                public void onClick(View view) {
                                                    RadioButton rdbtn = (RadioButton) view;
                                                    RadioGroup rgb = subChildView.findViewById(R.id.sub_child);
                                                    // A second tap on the chosen button unchecks it,
                                                    // because previous_value is still true. E.g. tapping
                                                    // product 12 twice checks it and sends "12", then
                                                    // unchecks it without calling the listener.
                                                    if (rdbtn.isSelected() && previous_value == true) {
                                                        rdbtn.setChecked(false);
                                                        previous_value = false;
                                                        rdbtn.setSelected(false);
                                                    } else {
                                                        // Each product has its own group, so the
                                                        // product checked before is cleared too.
                                                        rgb.clearCheck();
                                                        if (lastCheckedRB != null && lastCheckedRB != rdbtn) {
                                                            lastCheckedRB.setChecked(false);
                                                            lastCheckedRB.setSelected(false);
                                                        }
                                                        lastCheckedRB = rdbtn;
                                                        rdbtn.setChecked(true);
                                                        rdbtn.setSelected(true);
                                                        previous_value = true;
                                                        currentSelectedId = rdbtn.getId();
                                                        // Only a new choice notifies the listener;
                                                        // unchecking sends nothing.
                                                        listenter.onRadioListener(String.valueOf(currentSelectedId));
                                                    }
                                                }
                                            });
                                            linearLayout.addView(subChildView);
                                        }
                                    }

                                }
                            });
                            holder.Lubparent.addView(childView);
                        }
                    }else{
                        Toast.makeText(mcontext,"No Child Found",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Clears views left from the position this holder showed before, so each bound row starts
        // collapsed with only its title.
        holder.Lubparent.removeAllViews();
        holder.Lubparent.addView(mTextview);
    }

    @NonNull
    @Override
    public LubricantHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.lubriant_row,parent,false);
        return new LubricantHolder(view);
    }

    public interface RadioListenter{
        void onRadioListener(String id);
    }

    /**
     * Only Lubparent is looked up; it holds the title and any expanded category views.
     */
    public class LubricantHolder extends RecyclerView.ViewHolder {
        public TextView quantity;
        public ImageView minus;
        public ImageView plus;
        public LinearLayout ll1;
        public LinearLayout Lubparent;

        public LubricantHolder(@NonNull View itemView) {
            super(itemView);

            Lubparent=itemView.findViewById(R.id.parent);

        }

    }
}
