/*
 * Launches MainActivity under Robolectric and prints the toolbar titles, section buttons, tabs and
 * topic list its first screen shows, asserting nothing. Its value is in reading the output; it
 * fails only if a view or adapter it reads is absent or of another type.
 */
package com.dravetix.english.englishgrammartest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not part of the test run: launches MainActivity as Android would
 * and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted work so the pager and topic list are filled before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle() + " / " + activity.getSupportActionBar().getSubtitle());
        ViewGroup sections = activity.findViewById(R.id.sectionBar);
        // Each child of the section bar is cast to TextView, so a non-text child there would
        // throw.
        for (int i = 0; i < sections.getChildCount(); i++) {
            System.out.println("Section button: " + ((TextView) sections.getChildAt(i)).getText());
        }
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("Tab: " + pager.getAdapter().getPageTitle(i));
        }
        ExpandableListAdapter topics = ((ExpandableListView) activity.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        for (int group = 0; group < topics.getGroupCount(); group++) {
            System.out.println("  " + (group + 1) + ". " + topics.getGroup(group));
            // The group < 2 bound prints children only for the first two groups; later groups show
            // just their titles.
            for (int child = 0; group < 2 && child < topics.getChildrenCount(group); child++) {
                System.out.println("       " + topics.getChild(group, child));
            }
        }
    }
}
