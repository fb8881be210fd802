/*
 * Checks the searchable word and idiom lists in section 4: their first rows, narrowing through the
 * toolbar SearchView, the detail dialog a tapped row opens, and the full list coming back when the
 * query is cleared. search fetches the action view of the toolbar's search item. setQuery with
 * submit false only changes the text, so the narrowing asserted here follows typed text alone.
 */
package com.dravetix.english.englishgrammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.dravetix.english.englishgrammartest.fragments.SearchableVocabListFragment;
import com.dravetix.english.englishgrammartest.fragments.WordSearchFragment;

import org.junit.Test;

public class WordListsTest extends AppTest {

    SearchView search() {
        return (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
    }

    @Test
    public void wordListShowsDecodedWordsNarrowsAndOpensAWord() {
        start(4, 0);
        assertTrue(page() instanceof WordSearchFragment);
        ListView words = list();
        // The unfiltered count is kept so clearing the query can be checked against it.
        int all = words.getAdapter().getCount();
        View first = words.getAdapter().getView(0, null, words);
        assertEquals("abroad", text(first, R.id.tvKeyWords));
        // The pronunciation is shown in parentheses in the tvPartSpeech view.
        assertEquals("(/əˈbrɔːd/)", text(first, R.id.tvPartSpeech));
        // Surrounding spaces still leave exactly one match, so the query is matched without its
        // padding.
        search().setQuery("  lend ", false);
        assertEquals(1, words.getAdapter().getCount());
        View row = words.getAdapter().getView(0, null, words);
        row.performClick();
        View detail = dialog().findViewById(R.id.tvExample).getRootView();
        assertEquals("lend", text(detail, R.id.tvKeyWords));
        assertEquals("Could you lend me some money?", text(detail, R.id.tvExample));
        search().setQuery("", false);
        assertEquals(all, words.getAdapter().getCount());
    }

    @Test
    public void idiomListNarrowsRestoresAndOpensAnIdiom() {
        start(4, 1);
        assertTrue(page() instanceof SearchableVocabListFragment);
        ListView idioms = list();
        int all = idioms.getAdapter().getCount();
        assertEquals("a piece of cake", text(idioms.getAdapter().getView(0, null, idioms), R.id.tvKeyWords));
        // Upper-case LOOK matches two idioms, so matching ignores case; the second match is look
        // forward to.
        search().setQuery("LOOK", false);
        assertEquals(2, idioms.getAdapter().getCount());
        idioms.getAdapter().getView(1, null, idioms).performClick();
        View detail = dialog().findViewById(R.id.tvExample).getRootView();
        assertEquals("look forward to", text(detail, R.id.tvKeyWords));
        assertEquals("to be happy about something coming", text(detail, R.id.tvDefinition));
        search().setQuery("", false);
        assertEquals(all, idioms.getAdapter().getCount());
    }
}
