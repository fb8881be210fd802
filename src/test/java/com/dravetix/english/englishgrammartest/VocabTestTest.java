/*
 * Drives vocabulary tests end to end: the list row, the test screen, its result dialog and the
 * review screen. The preference key and the question list share one numbering: the nth row
 * (0-based) on page p is test 30p+n and covers GrammarData.testQuestions from ten times that. Part
 * 2 test 5 is thus 34, starting at 340, and Part 3 test 30 is 89, starting at 890. Answers are
 * passed to play as option indexes 0–3, which also pick button ids from RADIOS.
 */
package com.dravetix.english.englishgrammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dravetix.english.englishgrammartest.activities.VocabTestActivity;
import com.dravetix.english.englishgrammartest.activities.VocabTestResultActivity;
import com.dravetix.english.englishgrammartest.model.TestQuestion;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VocabTestTest extends AppTest {

    @Test
    public void secondPageShowsBestAndStartsItsOwnTest() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PrefsVocabularyTest", Context.MODE_PRIVATE);
        // A best of 7 is seeded before start so the row must show it; commit writes synchronously,
        // so the value exists when the list is built.
        prefs.edit().putInt("vocabulary_test34", 7).commit();
        start(3, 1);
        View row = list().getAdapter().getView(4, null, list());
        assertEquals("Vocabulary test 5", text(row, R.id.tvTest));
        assertEquals("7", text(row, R.id.tvBestScore));
        assertEquals("10", text(row, R.id.tvTotal));
        // With a best score stored, the completion icon is visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_complete).getVisibility());

        VocabTestActivity test = tap(main, list(), 4, VocabTestActivity.class);
        assertEquals("Part 2", test.getSupportActionBar().getTitle());
        assertEquals("Vocabulary test 5", test.getSupportActionBar().getSubtitle());
        TestQuestion first = GrammarData.testQuestions.get(340);
        assertEquals(first.getQuestion(), text(test.getWindow().getDecorView(), R.id.tvQuestion));

        int[] choices = new int[10];
        for (int i = 0; i < 10; i++) {
            // The correct letter becomes an option index, A to 0 through D to 3; anything else
            // gives -1.
            int right = "ABCD".indexOf(GrammarData.testQuestions.get(340 + i).getCorrect());
            // The first eight answers are right and the last two are shifted by two, which always
            // lands on a different option (3 becomes 1), giving 8 of 10.
            choices[i] = i < 8 ? right : (right + 2) % 4;
        }
        play(test, choices);
        View result = dialog().findViewById(R.id.tvDescription).getRootView();
        assertEquals("You got 8 out of 10", text(result, R.id.tvDescription));
        // The saved best under the same key moves from the seeded 7 to 8.
        assertEquals(8, prefs.getInt("vocabulary_test34", 0));
        result.findViewById(R.id.bt_review).performClick();

        VocabTestResultActivity review = follow(test, VocabTestResultActivity.class);
        ViewGroup rows = review.findViewById(R.id.layout_parent_result);
        assertEquals(10, rows.getChildCount());
        // Each review row keeps the chosen radio checked; a right choice is drawn blue and a wrong
        // one red.
        RadioButton right = rows.getChildAt(0).findViewById(RADIOS[choices[0]]);
        assertEquals(first.getOptionA(), text(rows.getChildAt(0), R.id.radio0));
        assertTrue(right.isChecked());
        assertEquals(Color.BLUE, right.getCurrentTextColor());
        RadioButton wrong = rows.getChildAt(9).findViewById(RADIOS[choices[9]]);
        assertEquals(Color.RED, wrong.getCurrentTextColor());
    }

    @Test
    public void lastTestOpensWithItsQuestions() {
        start(3, 2);
        VocabTestActivity test = tap(main, list(), 29, VocabTestActivity.class);
        assertEquals("Part 3", test.getSupportActionBar().getTitle());
        assertEquals("Vocabulary test 30", test.getSupportActionBar().getSubtitle());
        TestQuestion first = GrammarData.testQuestions.get(890);
        assertEquals(first.getQuestion(), text(test.getWindow().getDecorView(), R.id.tvQuestion));
        // radio3 holds option D.
        assertEquals(first.getOptionD(), text(test.getWindow().getDecorView(), R.id.radio3));
    }

    @Test
    public void threeMinutesEndTheTestWithTheAnswersGiven() {
        start(3, 0);
        VocabTestActivity test = tap(main, list(), 0, VocabTestActivity.class);
        int right = "ABCD".indexOf(GrammarData.testQuestions.get(0).getCorrect());
        // Only the first question is answered before the three-minute time-out, so the nine
        // unanswered count as wrong and the score is 1.
        play(test, new int[]{right});
        View result = timeOut(3);
        assertEquals("You got 1 out of 10", text(result, R.id.tvDescription));
        result.findViewById(R.id.bt_review).performClick();
        ViewGroup rows = follow(test, VocabTestResultActivity.class).findViewById(R.id.layout_parent_result);
        // The review still shows the answer given before time ran out.
        assertTrue(((RadioButton) rows.getChildAt(0).findViewById(RADIOS[right])).isChecked());

        // A second test is opened and passed to destroyAndWait with the same three-minute span as
        // timeOut above.
        tap(main, list(), 0, VocabTestActivity.class);
        destroyAndWait(3);
    }
}
