/*
 * Exercises MainActivity's start-up, section switching, menu intents and the bundled database
 * copy. The first three tests go through AppTest's start, pager, page and section helpers, then
 * assert on the screen and on the static GrammarData lists. The last uses DataAdapter directly
 * against the Robolectric application. The fixed counts pin the shipped content, so editing that
 * content means updating them.
 */
package com.dravetix.english.englishgrammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.dravetix.english.englishgrammartest.database.DataAdapter;
import com.dravetix.english.englishgrammartest.fragments.GrammarInUseFragment;
import com.dravetix.english.englishgrammartest.fragments.GrammarTestFragment;
import com.dravetix.english.englishgrammartest.fragments.VocabTestListFragment;
import com.dravetix.english.englishgrammartest.fragments.WordSearchFragment;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsGrammarSectionFromShippedContent() {
        start(0, 0);
        assertEquals("Grammar", main.getSupportActionBar().getSubtitle());
        assertEquals("Grammar", pager().getAdapter().getPageTitle(0));
        assertEquals("Tenses", pager().getAdapter().getPageTitle(1));
        ExpandableListView topics = page().getView().findViewById(R.id.expandableListView);
        assertTrue(page() instanceof GrammarInUseFragment);
        // Eleven topic groups, matching the eleven non-tense group names GrammarTopicsTest walks.
        assertEquals(11, topics.getExpandableListAdapter().getGroupCount());
        assertEquals("Articles", topics.getExpandableListAdapter().getGroup(0));
        // These sizes are read after start, so they rely on start-up having filled GrammarData;
        // 900 test questions is what VocabTestTest indexes into at ten per test.
        assertEquals(1925, GrammarData.grammarItems.size());
        assertEquals(600, GrammarData.questions.size());
        assertEquals(900, GrammarData.testQuestions.size());
        // Keywords are only bounded below, so adding entries never breaks this line.
        assertTrue(GrammarData.keywords.size() > 20);
    }

    @Test
    public void eachSectionShowsItsOwnFragments() {
        // Here the first argument picks the section and the second the page in it, as the Part 2
        // title for page 1 confirms.
        start(3, 1);
        assertTrue(page() instanceof VocabTestListFragment);
        assertEquals("Part 2", pager().getAdapter().getPageTitle(1));
        section(2);
        assertTrue(page() instanceof GrammarTestFragment);
        section(4);
        assertTrue(page() instanceof WordSearchFragment);
        // The toolbar subtitle follows the section that was last selected.
        assertEquals("Words", main.getSupportActionBar().getSubtitle());
    }

    @Test
    public void menuItemsStartTheirIntents() {
        start(0, 0);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        // getNextStartedActivity removes the intent it returns, so each of the three calls sees
        // only the intent from the menu item just selected.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store listing for this package directly, with no chooser.
        assertEquals("https://play.google.com/store/apps/details?id=com.dravetix.english.englishgrammartest", rate.getDataString());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_feedback));
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        // Feedback goes through a chooser; the real intent is its EXTRA_INTENT, carrying the app
        // name as subject.
        assertEquals("English Grammar Test", feedback.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_SUBJECT));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the suffix is checked, so the share text may have any lead-in before the listing
        // URL.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dravetix.english.englishgrammartest"));
    }

    @Test
    public void databaseIsCopiedOnceThenOpened() throws Exception {
        // createDatabase and open each return the adapter, so the chain leaves it copied and open;
        // 900 rows means the whole bundled table was read.
        DataAdapter adapter = new DataAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
        assertEquals(900, adapter.loadTestQuestions().size());
        adapter.close();
        java.io.File copy = RuntimeEnvironment.getApplication().getDatabasePath("grammar.db");
        assertTrue(copy.exists());
        // an existing copy is kept, not overwritten by the bundled file
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(copy.getPath(), null, 0);
        // Dropping every row above row_id 10 leaves a copy that differs from the bundled file.
        db.delete("test_table", "row_id > ?", new String[]{"10"});
        db.close();
        adapter = new DataAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
        // Ten rows rather than 900 shows the second createDatabase kept the edited copy.
        assertEquals(10, adapter.loadTestQuestions().size());
        adapter.close();
    }
}
