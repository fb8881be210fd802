/*
 * Shows a searchable list of word entries and a detail dialog for each row. words is the caller's
 * list, shown and rewritten in place by filter. allWords is a copy taken when the adapter is
 * built, and every filter call starts from it. Each row binds the word, the pronunciation in
 * brackets and the definition, and alternates its colour by position. On tap it passes the entry's
 * word, pronunciation, definition and example to showWordDialog.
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
import com.dravetix.english.englishgrammartest.model.WordEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ToeicWordAdapter extends BaseAdapter {

    private Context context;
    private List<WordEntry> words;
    private LayoutInflater inflater;
    private ArrayList<WordEntry> allWords;

    public ToeicWordAdapter(Context ctx, List<WordEntry> wordsList) {
        // words is the caller's own list and is changed in place by filter; allWords is a
        // snapshot, so entries added to the caller's list afterwards vanish at the next filter
        // call.
        words = wordsList;
        allWords = new ArrayList<WordEntry>();
        allWords.addAll(words);
        context = ctx;
        inflater = LayoutInflater.from(context);
    }

    public void filter(String charText) {

        // Default-locale lowercasing on both sides makes matching case-insensitive, e.g. "Acc"
        // becomes "acc" and matches "account" and "Accrue".
        charText = charText.toLowerCase(Locale.getDefault());
        // Cleared first so results never pile up across calls; an empty query then refills the
        // full list in original order.
        words.clear();
        if (charText.length() == 0) {
            words.addAll(allWords);
        } else {
            for (WordEntry w : allWords) {
                // Entries whose word is null are skipped instead of matched.
                if (charText.length() != 0 && w.getWord() != null) {
                    if (w.getWord().toLowerCase(Locale.getDefault()).contains(charText)) {
                        words.add(w);
                    }
                }
            }

        }
        // Redraws the list because its backing list was rewritten in place.
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh title-less dialog on each call; partSpeech is shown in brackets, so a null
     * value appears as "(null)".
     */
    public void showWordDialog(String keyWords, String partSpeech, String definition, String example) {
        Dialog wordDialog = new Dialog(context);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content is set.
        wordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wordDialog.setContentView(R.layout.toeic_words_detail_dialog);

        TextView tvKeyWords = wordDialog.findViewById(R.id.tvKeyWords);
        TextView tvDef = wordDialog.findViewById(R.id.tvDefinition);
        TextView tvExample = wordDialog.findViewById(R.id.tvExample);
        TextView tvSpeech = wordDialog.findViewById(R.id.tvPartSpeech);
        // Forces the part-of-speech view visible, whatever visibility the dialog layout gives it.
        tvSpeech.setVisibility(View.VISIBLE);
        tvKeyWords.setText(keyWords);
        tvSpeech.setText("(" + partSpeech + ")");
        tvDef.setText(definition);
        tvExample.setText(example);

        wordDialog.show();
    }

    static class ViewHolder {
        TextView keyWords;
        TextView partOfSpeech;
        TextView definition;
        LinearLayout background;
    }


    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int i) {
        return words.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // reuse views
        if (convertView == null) {
            // A null parent means layout params on the row layout's root are not applied.
            convertView = inflater.inflate(R.layout.item_list_toeic_word, null);
            holder = new ViewHolder();
            holder.keyWords = convertView.findViewById(R.id.tvKeyWords);
            holder.partOfSpeech = convertView.findViewById(R.id.tvPartSpeech);
            holder.definition = convertView.findViewById(R.id.tvDefinition);
            holder.background = convertView.findViewById(R.id.bgFirst);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Colour follows the position, so an entry's row colour can change after filtering.
        if (position % 2 == 0) {
            holder.background.setBackgroundResource(R.color.orange_color);
        } else {
            holder.background.setBackgroundResource(R.color.colorPrimary);
        }


        final WordEntry word = words.get(position);
        holder.keyWords.setText(word.getWord());
        // The part-of-speech view shows the pronunciation field in brackets, and the click handler
        // passes that same field to the dialog as partSpeech.
        holder.partOfSpeech.setText("(" + word.getPronunciation() + ")");
        holder.definition.setText(word.getDefinition());


        // Each bind sets a new listener that replaces the one left on a recycled row, so a tap
        // always opens the entry bound most recently.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWordDialog(word.getWord(), word.getPronunciation(), word.getDefinition(), word.getExample());
            }
        });
        return convertView;
    }
}
