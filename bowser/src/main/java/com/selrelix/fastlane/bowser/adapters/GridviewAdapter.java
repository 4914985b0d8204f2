/*
 * Feeds a GridView with one text cell per element of the first list passed in, putting each
 * element's toString into the grid_item layout's label.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrelix.fastlane.bowser.R;

import java.util.ArrayList;

public class GridviewAdapter extends BaseAdapter {

    public Context context;
    public final ArrayList mobileValues1;
    public ArrayList mobileValues = new ArrayList();
    /**
     * Only the first list decides the cell count and the cell text; the second list is just kept
     * in mobileValues1.
     */
    public GridviewAdapter(Context context, ArrayList result, ArrayList result2) {
        this.context = context;
        mobileValues = result;
        this.mobileValues1 = result2;
    }

    @Override
    public int getCount() {
        return mobileValues.size();
    }

    /**
     * Returns the position itself rather than the list element, so a caller of getItem gets back
     * the index it passed in.
     */
    @Override
    public Object getItem(int arg0) {

        return arg0;
    }

    @Override
    public long getItemId(int arg0) {

        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled cell is reused as it is, and only a null convertView is inflated fresh. The
        // label is set on every call, so a reused cell shows the text for its new position.
        if (convertView == null) {
            convertView = new View(context);
            // get layout from gridview_item.xml
            convertView = inflater.inflate(R.layout.gridview_item, null);
        }
        // set value into the label
        TextView imageView = convertView.findViewById(R.id.grid_item_label);
        imageView.setText((mobileValues.get(position)).toString());
        String GridValues1=mobileValues.get(position).toString();

        return convertView;
    }

}
