/*
 * Feeds a two-level expandable list from three parallel arrays: groupNames and groupSerials give
 * each group's title and serial text, and childNames[g] holds the rows under group g. The list
 * widget asks for counts and then for views. Both view methods recycle rows through a ViewHolder
 * stored as the view's tag, and colour a side pane by whether the group position is even or odd.
 * The arrays are kept as passed in and read directly each time a row is drawn.
 */
package com.dravetix.english.englishgrammartest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.R;

public class ExpandableWordAdapter extends BaseExpandableListAdapter{

    private String[] groupSerials;
    private String[] groupNames;
    private String[][] childNames;
    private final LayoutInflater inflater;


    /**
     * groupSerials and childNames need at least as many entries as groupNames, because
     * getGroupCount uses groupNames.length and the other arrays are indexed by the same group
     * position.
     */
    public ExpandableWordAdapter(String[] stt, String[] groupNames, String[][] childNames, Context context) {
        this.groupSerials = stt;
        this.groupNames = groupNames;
        this.childNames = childNames;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childNames[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within a group;
        // BaseExpandableListAdapter combines them with the group id when a list-wide id is needed.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // reuse views
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the item layout's own layout params
            // while leaving attachment to the list.
            convertView = inflater.inflate(R.layout.expandable_list_item, parent, false);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.lblListItem);
            // Child rows fill only label and childBackground, and group rows fill label,
            // serialView and groupBackground, so each holder matches only the layout that created
            // it.
            holder.childBackground = convertView.findViewById(R.id.llItemStt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //change background of first linear pane
        if (groupPosition % 2 == 0) {
            holder.childBackground.setBackgroundResource(R.drawable.circle_shape_orange);
        } else {
            holder.childBackground.setBackgroundResource(R.drawable.circle_shape_normal);
        }
        // The cast holds because getChild returns an element of a String array; a null element
        // would fail at toString on the next line.
        final String child = (String) getChild(groupPosition, childPosition);
        holder.label.setText(child.toString());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty childNames[g] gives a group that expands to nothing; a null one makes this
        // throw.
        return childNames[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groupNames.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they name the same item only while the arrays keep their order,
        // which hasStableIds below relies on.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // reuse views
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expandable_list_group, parent, false);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.lblListHeader);
            holder.serialView = convertView.findViewById(R.id.tv_item_stt);
            holder.groupBackground = convertView.findViewById(R.id.llGroupStt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //change background of first linear pane
        if (groupPosition % 2 == 0) {
            holder.groupBackground.setBackgroundResource(R.drawable.circle_shape_orange);
        } else {
            holder.groupBackground.setBackgroundResource(R.drawable.circle_shape_normal);
        }
        holder.label.setText(getGroup(groupPosition).toString());
        // Serial text comes from the parallel array at the same index, e.g. group 3 shows
        // groupSerials[3] beside groupNames[3].
        holder.serialView.setText(groupSerials[groupPosition].toString());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected and clicked.
        return true;
    }

    private class ViewHolder {
        TextView label;
        TextView serialView;
        LinearLayout childBackground;
        LinearLayout groupBackground;
    }
}
