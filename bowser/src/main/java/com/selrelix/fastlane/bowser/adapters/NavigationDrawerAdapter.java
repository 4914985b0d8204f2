/*
 * Drives an expandable navigation drawer list. Group headers come from a list of titles, each
 * group's children come from a map keyed by that title, and each header icon comes from an int
 * array indexed by group position. When a header is drawn, the code picks which of two arrow
 * images to show from the stored user role, two boolean preferences, the expanded state and a
 * per-group boolean list. The icon array is read for every group, and the boolean list is read for
 * expanded groups 1, 3 and 4, so both need entries at those positions. The arrow and arrowDown
 * fields are reassigned on every header bind, so they point at the last header drawn.
 */
package com.selrelix.fastlane.bowser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationDrawerAdapter extends BaseExpandableListAdapter {
    /**
     * Read only while a header is expanded, at index groupPosition. It decides whether that
     * expanded group shows the down arrow and the highlighted title colour.
     */
    public ArrayList<Boolean> NavArraw =new ArrayList<>();
    public Context _context;
    public List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    public HashMap<String, List<String>> _listDataChild;
    public int imgHeader[];

    public NavigationDrawerAdapter(Context context, List<String> listDataHeader,
                                   HashMap<String, List<String>> listChildData, int[] imgHeader, ArrayList<Boolean> NavArraw) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;

        this.imgHeader = imgHeader;
        this.NavArraw = NavArraw;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The child list is looked up by the group's title, so two groups with the same title
        // share one child list.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);
        // A recycled child row is reused and only its text changes. A new row is inflated with a
        // null parent, so the layout root's own layout params are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.view_drawer_item_child, null);
        }
        TextView txtListChild = convertView.findViewById(R.id.txtDrawerItem);
        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        try {
            // For a title missing from the map, get returns null and size throws. The catch turns
            // that into a group with 0 children.
            return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    public ImageView arrow,arrowDown;
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.view_drawer_item, null);
        }

        ImageView icon = convertView.findViewById(R.id.item);

        arrow = convertView.findViewById(R.id.arrow);
        arrowDown = convertView.findViewById(R.id.arrowDown);

        // Both arrows are hidden first because header views are recycled, so arrow state from
        // another group must not carry over before the switches below set it again.
        arrow.setVisibility(View.GONE);
        arrowDown.setVisibility(View.GONE);

        icon.setImageResource(imgHeader[groupPosition]);
        TextView lblListHeader = convertView.findViewById(R.id.txtDrawerItem);
        lblListHeader.setText(headerTitle);
        // The title colour is reset on every bind for the same reason. Only some expanded cases
        // below change it to new_splash_bg.
        lblListHeader.setTextColor(_context.getResources().getColor(R.color.headerColor));

        // The role is compared without regard to case, so "a" also takes this branch.
        if(SaveUtils.getStringValue(SaveUtils.preferenceName,_context,SaveUtils.user_role,"").equalsIgnoreCase("A")) {
            // For role A, groups 1 and 3 show the right arrow; every other group shows none unless
            // the expanded handling below changes it.
            switch (groupPosition) {
                case 1:
                    arrow.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    arrow.setVisibility(View.VISIBLE);
                    break;
                default:
                    arrow.setVisibility(View.GONE);
            }
        }else {
            switch (groupPosition) {

                case 4:

                    // Group 4 shows the arrow only when either preference is true, and group 5
                    // only when both are false. So exactly one of these two groups has an arrow
                    // while collapsed.
                    if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, _context, SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) ||
                            SaveUtils.getBooleanValue(SaveUtils.preferenceName, _context, SaveUtils.is_xpower_user, false)) {
                        arrow.setVisibility(View.VISIBLE);
                    } else {
                        arrow.setVisibility(View.GONE);
                    }

                    break;
                case 5:
                    if (SaveUtils.getBooleanValue(SaveUtils.preferenceName, _context, SaveUtils.IS_ENABLE_CUSTOMER_XPREG, false) ||
                            SaveUtils.getBooleanValue(SaveUtils.preferenceName, _context, SaveUtils.is_xpower_user, false)) {
                        arrow.setVisibility(View.GONE);
                    } else{
                        arrow.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    arrow.setVisibility(View.GONE);
            }
        }

        // Expanded handling overrides the collapsed choice only for the groups named in the inner
        // switches; any other group keeps the arrow state set above.
        if(isExpanded) {
            if(SaveUtils.getStringValue(SaveUtils.preferenceName,_context,SaveUtils.user_role,"").equalsIgnoreCase("A")) {
                switch (groupPosition) {
                    case 1:

                        // Example for role A with group 1 expanded: if NavArraw at 1 is true, the
                        // down arrow shows and the title turns new_splash_bg; if it is false, the
                        // right arrow stays. Group 3 differs in the false case by hiding both
                        // arrows.
                        if(NavArraw.get(groupPosition)) {
                            arrow.setVisibility(View.GONE);
                            arrowDown.setVisibility(View.VISIBLE);
                            lblListHeader.setTextColor(_context.getResources().getColor(R.color.new_splash_bg));
                        }else {
                            arrow.setVisibility(View.VISIBLE);
                            arrowDown.setVisibility(View.GONE);
                        }
                        break;
                    case 3:

                        if(NavArraw.get(groupPosition)) {
                            arrow.setVisibility(View.GONE);
                            arrowDown.setVisibility(View.VISIBLE);
                            lblListHeader.setTextColor(_context.getResources().getColor(R.color.new_splash_bg));
                        }else {
                            arrow.setVisibility(View.GONE);
                            arrowDown.setVisibility(View.GONE);
                        }

                        break;

                    // Under role A an expanded group 4 shows neither arrow.
                    case 4:
                        arrow.setVisibility(View.GONE);
                        arrowDown.setVisibility(View.GONE);
                        break;
                }
            }else {
                // For other roles, an expanded group 1 hides both arrows. Group 3 follows NavArraw
                // and shows no arrow when the entry is false. Group 4 follows NavArraw and keeps
                // the right arrow when the entry is false. Group 5 keeps its collapsed arrow
                // state.
                switch (groupPosition) {
                    case 1:
                        arrow.setVisibility(View.GONE);
                        arrowDown.setVisibility(View.GONE);
                        break;
                    case 3:

                        if(NavArraw.get(groupPosition)) {
                            arrow.setVisibility(View.GONE);
                            arrowDown.setVisibility(View.VISIBLE);
                            lblListHeader.setTextColor(_context.getResources().getColor(R.color.new_splash_bg));
                        }else {
                            arrow.setVisibility(View.GONE);
                            arrowDown.setVisibility(View.GONE);
                        }

                        break;
                    case 4:
                        if(NavArraw.get(groupPosition)) {
                            arrow.setVisibility(View.GONE);
                            arrowDown.setVisibility(View.VISIBLE);
                            lblListHeader.setTextColor(_context.getResources().getColor(R.color.new_splash_bg));
                        }else {
                            arrow.setVisibility(View.VISIBLE);
                            arrowDown.setVisibility(View.GONE);
                        }

                        break;
                }
            }

        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are plain positions, which change whenever the lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows register as child clicks in the expandable list.
        return true;
    }
}
