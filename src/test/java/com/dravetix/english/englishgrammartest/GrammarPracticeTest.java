/*
 * Drives the grammar practice section through AppTest's helpers, the way a user would. openLast
 * opens section 1, page 2, row 29, which is practice id 89, whose questions start at grammar item
 * 1780. The tests check the instant colour feedback, the score, the best kept under
 * "grammar_practice_89" in "PrefsGrammarPractice", the review screen, the list's best and
 * completed marks, the ten-minute timer and the exit confirmation. answers() reads
 * GrammarData.grammarItems, which MainActivity fills, so it is called only after start has run.
 */
package com.dravetix.english.englishgrammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dravetix.english.englishgrammartest.activities.GrammarPracticeActivity;
import com.dravetix.english.englishgrammartest.activities.GrammarPracticeResultActivity;
import com.dravetix.english.englishgrammartest.model.GrammarItem;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends AppTest for start, tap, follow, play and the timer helpers.
 */
public class GrammarPracticeTest extends AppTest {

    /** Opens the last practice (Part 3, practice 30) from its list. */
    GrammarPracticeActivity openLast() {
        start(1, 2);
        assertEquals("Part 3", pager().getAdapter().getPageTitle(2));
        assertEquals(30, list().getAdapter().getCount());
        // Row 29 of the third page is practice 30, id 89 (2 × 30 + 29).
        return tap(main, list(), 29, GrammarPracticeActivity.class);
    }

    /** The right option (0 to 2) of each question of practice 89: the one whose text is the answer. */
    static int[] answers() {
        int[] right = new int[20];
        for (int i = 0; i < 20; i++) {
            // 89 × 20 = 1780, the item whose title the first question shows.
            GrammarItem item = GrammarData.grammarItems.get(89 * 20 + i);
            // The right option is the one whose text equals the explanation; the assertion fails
            // the test if no option matches.
            right[i] = Arrays.asList(item.getSubject(), item.getDescription(), item.getExample()).indexOf(item.getExplanation());
            assertTrue(right[i] >= 0);
        }
        return right;
    }

    /** Right answers for the first n questions, the next option for the rest. */
    static int[] choices(int n) {
        int[] choices = answers();
        // Shifting by one modulo 3 always lands on a wrong option: right 2 becomes 0.
        for (int i = n; i < 20; i++) choices[i] = (choices[i] + 1) % 3;
        return choices;
    }

    @Test
    public void practiceMarksScoresAndKeepsOnlyABetterBest() {
        List<MediaPlayer> players = new ArrayList<>();
        // Any data source is accepted, and each created player is recorded so that the sounds can
        // be counted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        GrammarPracticeActivity practice = openLast();
        assertEquals("Part 3", practice.getSupportActionBar().getTitle());
        assertEquals("Grammar practice 30", practice.getSupportActionBar().getSubtitle());
        assertEquals(GrammarData.grammarItems.get(1780).getTitle(), text(practice.getWindow().getDecorView(), R.id.tvQuestion));
        ViewGroup options = practice.findViewById(R.id.radioGroup1);
        int right = answers()[0];
        // The first question is answered wrong on purpose.
        int wrong = (right + 1) % 3;
        options.getChildAt(wrong).performClick();
        // One tap colours both the chosen and the right option, keeps the score at 0 and disables
        // the options.
        assertEquals(Color.RED, ((RadioButton) options.getChildAt(wrong)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((RadioButton) options.getChildAt(right)).getCurrentTextColor());
        assertEquals("0", text(practice.getWindow().getDecorView(), R.id.currentPoint));
        assertFalse(options.getChildAt(right).isEnabled());
        practice.findViewById(R.id.btNext).performClick();

        // choices(12) has 12 right answers, but index 0 is skipped because question 1 was already
        // answered wrong, giving 11 of 20.
        int[] choices = choices(12);
        play(practice, Arrays.copyOfRange(choices, 1, 20));
        assertEquals("11", text(practice.getWindow().getDecorView(), R.id.currentPoint));
        View result = dialog().findViewById(R.id.tvDescription).getRootView();
        assertEquals("You got 11 out of 20", text(result, R.id.tvDescription));
        // One player per answered question; the one for question 19 has reached END.
        assertEquals(20, players.size());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(18)).getState());
        // 11 beats the absent earlier best, so the new-best mark shows and 11 is stored.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvNew).getVisibility());
        assertEquals(11, prefs().getInt("grammar_practice_89", 0));

        result.findViewById(R.id.bt_review).performClick();
        GrammarPracticeResultActivity review = follow(practice, GrammarPracticeResultActivity.class);
        ViewGroup rows = review.findViewById(R.id.layout_parent_result);
        assertEquals(20, rows.getChildCount());
        // Row 0 shows the wrong choice checked in red.
        RadioButton chosen = rows.getChildAt(0).findViewById(RADIOS[wrong]);
        assertTrue(chosen.isChecked());
        assertEquals(Color.RED, chosen.getCurrentTextColor());
        // Row 1 was answered right, so the checked option is blue.
        RadioButton correct = rows.getChildAt(1).findViewById(RADIOS[choices[1]]);
        assertTrue(correct.isChecked());
        assertEquals(Color.BLUE, correct.getCurrentTextColor());

        // A second run scoring 5 shows the best of 11, hides the new-best mark and leaves the
        // stored value at 11.
        GrammarPracticeActivity again = openLast();
        play(again, choices(5));
        result = dialog().findViewById(R.id.tvDescription).getRootView();
        assertEquals("You got 5 out of 20", text(result, R.id.tvDescription));
        assertEquals("- Best Score:  11", text(result, R.id.tvBest));
        assertEquals(View.GONE, result.findViewById(R.id.tvNew).getVisibility());
        assertEquals(11, prefs().getInt("grammar_practice_89", 0));
    }

    @Test
    public void listShowsBestAndCompletedMark() {
        // Written before start so the list reads it on resume: id 31 is page 1, row 1 (30 + 1).
        prefs().edit().putInt("grammar_practice_31", 14).commit();
        start(1, 1);
        View row = list().getAdapter().getView(1, null, list());
        assertEquals("14", text(row, R.id.tvBestScore));
        assertEquals("20", text(row, R.id.tvTotal));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_complete).getVisibility());
        // Row 2 (id 32) has no score, so its completed mark stays hidden.
        assertEquals(View.GONE, list().getAdapter().getView(2, null, list()).findViewById(R.id.iv_complete).getVisibility());
    }

    @Test
    public void tenMinutesEndThePracticeWithTheAnswersGiven() {
        GrammarPracticeActivity practice = openLast();
        play(practice, new int[]{answers()[0]});
        // Pausing and resuming checks that the timer still ends the practice afterwards.
        opened.pause().resume();
        // At 9 minutes no dialog shows; 61 seconds later the result shows the single answer given.
        View result = timeOut(10);
        assertEquals("You got 1 out of 20", text(result, R.id.tvDescription));
        result.findViewById(R.id.bt_review).performClick();
        ViewGroup rows = follow(practice, GrammarPracticeResultActivity.class).findViewById(R.id.layout_parent_result);
        assertTrue(((RadioButton) rows.getChildAt(0).findViewById(RADIOS[answers()[0]])).isChecked());

        openLast();
        // A second practice destroyed before its time shows no dialog later.
        destroyAndWait(10);
    }

    @Test
    public void backAsksBeforeLeaving() {
        GrammarPracticeActivity practice = openLast();
        // Back first asks; no keeps the practice running, and yes finishes it.
        practice.onBackPressed();
        View exit = dialog().findViewById(R.id.tvDescription).getRootView();
        assertEquals(practice.getString(R.string.exit_test_confirmation), text(exit, R.id.tvDescription));
        exit.findViewById(R.id.bt_no).performClick();
        assertFalse(practice.isFinishing());
        practice.onBackPressed();
        dialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(practice.isFinishing());
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrefsGrammarPractice", Context.MODE_PRIVATE);
    }
}
