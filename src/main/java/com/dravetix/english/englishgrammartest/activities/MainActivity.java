/*
 * Starts the app. onCreate fills GrammarData's static lists: first grammar items and questions,
 * then test questions, words and keywords from the bundled database, which is closed once they are
 * read. It then adds one button per entry of R.array.sections, each calling showSection with its
 * index, and shows section 0. On every call, showSection builds a new adapter for the single
 * ViewPager and names the section in the action bar subtitle. The rate, feedback and share menu
 * items each pass the activity to a GrammarData helper.
 */
package com.dravetix.english.englishgrammartest.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.adapter.GrammarPagerAdapter;
import com.dravetix.english.englishgrammartest.adapter.GrammarPracticePagerAdapter;
import com.dravetix.english.englishgrammartest.adapter.TabPagerAdapter;
import com.dravetix.english.englishgrammartest.adapter.VocabTestPagerAdapter;
import com.dravetix.english.englishgrammartest.database.DataAdapter;
import com.dravetix.english.englishgrammartest.fragments.GrammarTestFragment;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

/**
 * Launcher: loads the content into GrammarData, then shows one section at a time in the pager. The
 * row of section buttons stays on screen, since some sections clear the options menu.
 */
public class MainActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private String[] sections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Loaded before any section is shown, because fragments read these statics when their
        // views are created; SearchableVocabListFragment, for one, reads GrammarData.keywords in
        // onViewCreated.
        GrammarData.loadGrammarItems(this);
        GrammarData.loadQuestions(this);
        // The database is open only for the three loads below; after close, the results live on in
        // GrammarData.
        DataAdapter dataAdapter = new DataAdapter(this).createDatabase().open();
        GrammarData.testQuestions = dataAdapter.loadTestQuestions();
        GrammarData.words = dataAdapter.loadWords();
        GrammarData.keywords = dataAdapter.loadKeywords("idioms_phrases");
        dataAdapter.close();

        viewPager = findViewById(R.id.viewPager);
        LinearLayout sectionBar = findViewById(R.id.sectionBar);
        sections = getResources().getStringArray(R.array.sections);
        for (int i = 0; i < sections.length; i++) {
            // A final copy for each iteration, because the listener needs a fixed value while the
            // loop variable keeps changing.
            final int section = i;
            Button button = new Button(this);
            button.setText(sections[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSection(section);
                }
            });
            sectionBar.addView(button);
        }
        showSection(0);
    }

    /**
     * Maps a button index to an adapter: indices 1 to 4 pick their own adapters, and 0 falls to
     * the default grammar pager. The number given to each adapter is passed as-is; the tests open
     * section 1 at page 2, which is titled Part 3.
     */
    public void showSection(int section) {
        FragmentManager fm = getSupportFragmentManager();
        PagerAdapter adapter;
        switch (section) {
            case 1:
                adapter = new GrammarPracticePagerAdapter(fm, 3);
                break;
            case 2:
                // The grammar test section has a single page holding a GrammarTestFragment, titled
                // with its section name.
                adapter = new FragmentStatePagerAdapter(fm) {
                    @Override
                    public Fragment getItem(int position) {
                        return new GrammarTestFragment();
                    }

                    @Override
                    public int getCount() {
                        return 1;
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return sections[2];
                    }
                };
                break;
            case 3:
                adapter = new VocabTestPagerAdapter(fm, 3);
                break;
            case 4:
                adapter = new TabPagerAdapter(fm, 2);
                break;
            default:
                adapter = new GrammarPagerAdapter(fm, 2);
        }
        // Setting a new adapter removes the previous section's pages from the pager.
        viewPager.setAdapter(adapter);
        getSupportActionBar().setSubtitle(sections[section]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_rate) {
            GrammarData.rateApp(this);
        } else if (itemId == R.id.action_feedback) {
            GrammarData.sendFeedback(this);
        } else if (itemId == R.id.action_share) {
            GrammarData.shareApp(this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
