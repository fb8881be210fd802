/*
 * Shows a searchable list of keyword entries and opens a detail dialog when a row is tapped. It
 * keeps two lists: idioms is the caller's list, displayed and rewritten in place by filter, and
 * allIdioms is a copy taken in the constructor that every filter call rebuilds from. getView binds
 * keyword and definition to each row and alternates its background by position. It also sets a
 * click listener that passes the entry's keyword, definition and examples to showIdiomDialog.
 */
package com.dravetix.english.englishgrammartest.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.model.KeywordEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IdiomPhraseAdapter  extends BaseAdapter {

    private Context context;
    private List<KeywordEntry> idioms;
    private LayoutInflater inflater;
    ArrayList<KeywordEntry> allIdioms;

    public IdiomPhraseAdapter(Context ctx, List<KeywordEntry> wordsList) {
        // idioms is the caller's own list, so filter's clear and add calls change that list too;
        // allIdioms snapshots its contents here, so entries the caller adds later are dropped at
        // the next filter call.
        idioms = wordsList;
        allIdioms = new ArrayList<KeywordEntry>();
        allIdioms.addAll(idioms);
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    public void filter(String charText) {

        // Lowercasing both sides with the default locale makes matching case-insensitive; charText
        // must not be null.
        charText = charText.toLowerCase(Locale.getDefault());
        idioms.clear();
        // An empty query restores every entry in its original order.
        if (charText.length() == 0) {
            idioms.addAll(allIdioms);
        } else {
            for (KeywordEntry kw : allIdioms) {
                // Entries with a null keyword are skipped; the rest match on substring, e.g. query
                // "Break" becomes "break" and matches "break the ice" and "lucky break".
                if (charText.length() != 0 && kw.getKeyword() != null) {
                    if (kw.getKeyword().toLowerCase(Locale.getDefault()).contains(charText)) {
                        idioms.add(kw);
                    }
                }
            }

        }
        // Tells the list to redraw, since the backing list was changed in place.
        notifyDataSetChanged();
    }

    public void showIdiomDialog(String keyWords, String definition, String example) {
        Dialog wordDialog = new Dialog(context);
        // Has to run before setContentView, because Android refuses window feature requests once
        // content has been added.
        wordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wordDialog.setContentView(R.layout.idiom_phrase_detail_dialog);

        TextView tvKeyWords = wordDialog.findViewById(R.id.tvKeyWords);
        TextView tvDef = wordDialog.findViewById(R.id.tvDefinition);
        TextView tvExample = wordDialog.findViewById(R.id.tvExample);
        tvKeyWords.setText(keyWords);
        tvDef.setText(definition);
        tvExample.setText(example);

        wordDialog.show();
    }

    static class ViewHolder {
        TextView keyWords;
        TextView definition;
        LinearLayout background;
    }


    @Override
    public int getCount() {
        return idioms.size();
    }

    @Override
    public Object getItem(int i) {
        return idioms.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so after a filter the same id can refer to a different entry.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // reuse views
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the item layout's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_list_idiom_phrase, null);
            holder = new ViewHolder();
            holder.keyWords = convertView.findViewById(R.id.tvKeyWords);
            holder.definition = convertView.findViewById(R.id.tvDefinition);
            holder.background = convertView.findViewById(R.id.bgFirst);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Colour follows list position, not the entry, so after filtering an entry can switch
        // between orange_color and colorPrimary.
        if (position % 2 == 0) {
            holder.background.setBackgroundResource(R.color.orange_color);
        } else {
            holder.background.setBackgroundResource(R.color.colorPrimary);
        }


        // Captured as final for the click listener; a recycled row gets a new listener on every
        // bind, which replaces the one set for its previous entry.
        final KeywordEntry idiom = idioms.get(position);
        holder.keyWords.setText(idiom.getKeyword());
        holder.definition.setText(idiom.getDefinition());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdiomDialog(idiom.getKeyword(), idiom.getDefinition(),idiom.getExamples());
            }
        });
        return convertView;
    }
}
