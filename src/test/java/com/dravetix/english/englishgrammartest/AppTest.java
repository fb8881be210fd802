package com.dravetix.english.englishgrammartest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.activities.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app from its launcher and follows it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity main;

    /** Launches MainActivity and opens the given section through its button, at the given page. */
    MainActivity start(int section, int page) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        section(section);
        pager().setCurrentItem(page, false);
        idle();
        return main;
    }

    /** Taps a section button of MainActivity. */
    void section(int section) {
        ((ViewGroup) main.findViewById(R.id.sectionBar)).getChildAt(section).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ViewPager pager() {
        return main.findViewById(R.id.viewPager);
    }

    /** The fragment on the pager's current page. */
    Fragment page() {
        return (Fragment) pager().getAdapter().instantiateItem(pager(), pager().getCurrentItem());
    }

    ListView list() {
        return page().getView().findViewById(R.id.lvPractice);
    }

    /** Taps a list row and opens the activity it starts, as Android would. */
    <T extends Activity> T tap(Activity from, ListView list, int position, Class<T> expected) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        return follow(from, expected);
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Answers a quiz screen's questions in turn: the option at choices[i], none where it is -1. */
    static void play(Activity quiz, int[] choices) {
        ViewGroup options = quiz.findViewById(R.id.radioGroup1);
        for (int choice : choices) {
            if (choice >= 0) {
                options.getChildAt(choice).performClick();
            }
            quiz.findViewById(R.id.btNext).performClick();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
