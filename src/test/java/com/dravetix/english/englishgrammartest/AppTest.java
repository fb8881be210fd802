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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Starts the app from its launcher and follows it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity main;
    /** The option buttons of a review row, A to D. */
    static final int[] RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
    /** The controller of the activity that follow() opened last, to pause or destroy it. */
    static ActivityController<? extends Activity> opened;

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
        opened = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return expected.cast(opened.get());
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

    /** Runs the clock to a minute before a quiz's timer ends, then past it, and returns the result dialog. */
    static View timeOut(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes - 1));
        org.junit.Assert.assertNull(dialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        return dialog().findViewById(R.id.tvDescription).getRootView();
    }

    /** Destroys the quiz opened last, as a rotation does, and checks that its timer shows nothing later. */
    static void destroyAndWait(int minutes) {
        Dialog shown = dialog();
        opened.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes + 1));
        org.junit.Assert.assertSame(shown, dialog());
    }
}
