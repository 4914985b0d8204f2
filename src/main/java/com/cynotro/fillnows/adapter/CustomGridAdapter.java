/*
 * Fills grid cells with a NavigationModel's name and icon, using grid_layout_row. Cells are bound
 * only when first inflated. Because each position reports its own view type, a recycled cell
 * passed back belongs to the same position and is returned as it is.
 */
package com.cynotro.fillnows.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.model.NavigationModel;

import java.util.ArrayList;

public class CustomGridAdapter extends ArrayAdapter<NavigationModel> {

    private Context mContext;
    private ArrayList<NavigationModel> dataList;

    public CustomGridAdapter(@NonNull Context context, int resource, ArrayList<NavigationModel> dataList) {
        // The superclass gets no items, so getCount is overridden to read dataList.
        super(context, resource);
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Text and icon are set only here. A reused cell keeps its old content, which is correct
        // only because of the per-position view types below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.grid_layout_row, null);

            TextView tvGrid = convertView.findViewById(R.id.tv_grid);
            ImageView ivCat = convertView.findViewById(R.id.iv_icon);
            tvGrid.setText(dataList.get(position).getName());
            ivCat.setImageResource(dataList.get(position).getIcon());

        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // There is one view type per item; for example, a list of 8 items gives 8 types.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
