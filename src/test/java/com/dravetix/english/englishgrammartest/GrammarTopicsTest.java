/*
 * Checks that grammar topics and tenses open detail screens showing the right shipped HTML page.
 * open drives the real list: it starts on a page, expands a group, clicks a child and returns the
 * detail activity that click started. page and asset turn the URL that activity's WebView last
 * loaded into the asset file's text. The last test skips the UI and checks every title and URL
 * string-array pair against the assets directly.
 */
package com.dravetix.english.englishgrammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.dravetix.english.englishgrammartest.activities.GrammarInUseDetail;
import com.dravetix.english.englishgrammartest.activities.GrammarTensesDetail;

import org.junit.Test;

import java.io.InputStream;
import java.util.Scanner;

public class GrammarTopicsTest extends AppTest {

    /** Taps a child of the topic or tense list and opens the detail screen it starts. */
    <T extends AppCompatActivity> T open(int page, int group, int child, Class<T> detail) {
        start(0, page);
        ExpandableListView list = page().getView().findViewById(R.id.expandableListView);
        // Children of a collapsed group have no flat position, so the group must be expanded
        // before the lookup below.
        list.expandGroup(group);
        // The packed group and child are mapped to a row index in the visible list; with only
        // group 5 expanded, child 2 of group 5 sits at flat position 8 (groups 0–5 at 0–5, then
        // its children at 6, 7, 8).
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, 0);
        return follow(main, detail);
    }

    /** The shipped page that a detail URL names. */
    static String asset(Context context, String url) throws Exception {
        try (InputStream in = context.getAssets().open(url.replace("file:///android_asset/", "").replaceAll("#.*", ""))) {
            // The \A delimiter makes the whole stream one token, so next returns the entire file;
            // an empty file makes next throw.
            return new Scanner(in).useDelimiter("\\A").next();
        }
    }

    /** The shipped page that a detail screen loaded. */
    static String page(AppCompatActivity activity) throws Exception {
        // The Robolectric shadow reports the URL last passed to the WebView, so this reads the
        // file that screen asked for, not rendered content.
        return asset(activity, shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void topicOpensItsPage() throws Exception {
        GrammarInUseDetail detail = open(0, 5, 2, GrammarInUseDetail.class);
        assertEquals("Second conditional", detail.getSupportActionBar().getTitle());
        assertTrue(page(detail).contains("<h2 id=\"second_conditional\">Second conditional</h2>"));
        assertEquals(View.GONE, detail.findViewById(R.id.frame_adview).getVisibility());
    }

    @Test
    public void tenseOpensItsPage() throws Exception {
        GrammarTensesDetail detail = open(1, 2, 1, GrammarTensesDetail.class);
        assertEquals("Future tenses", detail.getSupportActionBar().getTitle());
        assertEquals("Future continuous", detail.getSupportActionBar().getSubtitle());
        assertTrue(page(detail).contains("Future continuous</h2>"));
    }

    @Test
    public void everyTopicAndTenseHasAShippedPage() throws Exception {
        start(0, 0);
        Resources res = main.getResources();
        String[] groups = {"articles", "idioms", "phrases", "plural", "infinitive", "conditional", "active_voice",
                "question_tag", "relative_clauses", "common_mistakes", "other_gram", "past_tense", "present_tense", "future_tense"};
        for (String group : groups) {
            // getIdentifier returns 0 for an unknown name, and getStringArray then throws, so a
            // misspelt group fails here.
            String[] titles = res.getStringArray(res.getIdentifier(group, "array", main.getPackageName()));
            String[] urls = res.getStringArray(res.getIdentifier(group + "_detail", "array", main.getPackageName()));
            // Titles and URLs are paired by index, so a length mismatch fails here with the group
            // name as the message.
            assertEquals(group, titles.length, urls.length);
            for (int i = 0; i < urls.length; i++) {
                // Every URL must carry a #anchor; one without it has no element 1 and throws.
                String anchor = urls[i].split("#")[1];
                // The page must hold an h2 whose id is the anchor and whose text is the title at
                // the same index, the heading shape topicOpensItsPage also checks.
                assertTrue(urls[i], asset(main, urls[i]).contains("<h2 id=\"" + anchor + "\">" + titles[i] + "</h2>"));
            }
        }
    }
}
