/*
 * Lists practice tests from four parallel arrays indexed by position: a title, a question total, a
 * best score and a completed flag. The row count comes from titles alone. getView recycles rows
 * through a ViewHolder, shows the two numbers as text and alternates the pane colour by position.
 * It shows the completion icon only for completed tests.
 */
package com.dravetix.english.englishgrammartest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.R;

public class PracticeAdapter extends BaseAdapter {
    private Context context;
    private String[] titles;
    private int[] totals;
    private int[] bestScores;
    private boolean[] completed;


    /**
     * The arrays are stored as given; totals, bestScores and completed need at least titles.length
     * entries or getView throws ArrayIndexOutOfBoundsException.
     */
    public PracticeAdapter(Context context, String[] titles, int[] totals, int[] bestScores, boolean[] completed) {
        this.context = context;
        this.titles = titles;
        this.totals = totals;
        this.bestScores = bestScores;
        this.completed = completed;
    }

    static class ViewHolder {
        TextView testName;
        TextView totalView;
        TextView bestScoreView;
        ImageView completeIcon;
        LinearLayout background;
    }

    public int getCount() {
        return titles.length;
    }

    public Object getItem(int position) {
        // Returns null for every position; rows are built straight from the arrays instead.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Looked up on every call, though it is only used when no recycled view is passed in.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // reuse views
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_practice_new, parent, false);
            holder = new ViewHolder();
            holder.testName = convertView.findViewById(R.id.tvTest);
            holder.totalView = convertView.findViewById(R.id.tvTotal);
            holder.bestScoreView = convertView.findViewById(R.id.tvBestScore);
            holder.completeIcon =convertView.findViewById(R.id.iv_complete);
            holder.background = convertView.findViewById(R.id.bgFirst);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.testName.setText(titles[position]);
        //change background of first linear pane
        if (position % 2 == 0) {
            // Position 0 gets orange_color, 1 colorPrimary, 2 orange_color again, and so on.
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.orange_color));
        } else {
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        //show complete icon if practice completed
        if (completed[position]) {
            holder.completeIcon.setVisibility(View.VISIBLE);
        } else {
            // Both branches are needed because a recycled row may still show the previous row's
            // icon; GONE also removes the icon's space from the layout.
            holder.completeIcon.setVisibility(View.GONE);
        }
        //show best score and total questions
        holder.bestScoreView.setText(bestScores[position] + "");
        holder.totalView.setText(totals[position] + "");

        return convertView;
    }
}
