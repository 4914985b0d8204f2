/*
 * Builds navigation drawer rows from a fixed array of NavigationModel entries. Each row is
 * nav_list_row filled with the entry's name and icon, except that an entry named "-" gets the
 * divider layout instead. Every position has its own view type, so a recycled row the list hands
 * back was built for that same position and is returned without being filled again.
 */
package com.obnedor.fillnows.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.model.NavigationModel;

public class DrawerItemNavigationAdapter extends ArrayAdapter<NavigationModel>{

    private int layoutResourceId;
    private Context mContext;
    /**
     * This is the same array given to the superclass. getView and getViewTypeCount read it
     * directly, so its length is both the number of rows and the number of view types.
     */
    private NavigationModel data[] = null;
    public DrawerItemNavigationAdapter(@NonNull Context context, int resource, NavigationModel[] objects) {
        super(context, resource, objects);
        layoutResourceId = layoutResourceId;
        mContext = context;
        data = objects;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View row = convertView;
        // Rows are filled only when first inflated. This works only because of the per-position
        // view types below, since a reused row is never filled again.
        if (row == null) {

            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.nav_list_row, null);
            Log.e("possjssb", "" + position);

            // A "-" entry is shown as a divider
            if (data[position].getName().equalsIgnoreCase("-")) {
                // The row inflated above is discarded, and the divider layout is returned with
                // nothing bound to it.
                return inflater.inflate(R.layout.divider_view, null);
            }
            TextView navName = row.findViewById(R.id.tv_nav);
            ImageView ivNavigation = row.findViewById(R.id.iv_nav_icon);
            ImageView ivRightArrow = row.findViewById(R.id.iv_arrow);
            NavigationModel navigationObj = data[position];
            navName.setText(navigationObj.getName());
            ivNavigation.setImageResource(navigationObj.getIcon());
            if(data[position].getName().equalsIgnoreCase("Reports")){
            }else if(data[position].getName().equalsIgnoreCase("Support")){
            }

        }
        return row;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per entry, so the list keeps recycled rows apart by position. For
        // example, 6 entries give 6 types, numbered 0 to 5.
        return data.length;
    }

    @Override
    public int getItemViewType(int position) {
        // The position serves as the view type, which matches the count above.
        return position;
    }
}
