/*
 * Drives the grammar test section, a single page listing 30 tests. Test 30 (row 29) uses questions
 * 580 to 599. The first test answers 15 right and 5 wrong, uses the answer button to show the
 * explanation, checks the saved "grammar_test_29" score, and then checks the review's checks and
 * colours. The second test checks that three minutes end a test and that a destroyed test shows
 * nothing later.
 */
package com.dravetix.english.englishgrammartest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.dravetix.english.englishgrammartest.activities.GrammarTestActivity;
import com.dravetix.english.englishgrammartest.activities.GrammarTestResultActivity;
import com.dravetix.english.englishgrammartest.model.QuizQuestion;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GrammarTestTest extends AppTest {

    GrammarTestActivity open(int position) {
        // Section 2 has only page 0.
        start(2, 0);
        assertEquals(30, list().getAdapter().getCount());
        return tap(main, list(), position, GrammarTestActivity.class);
    }

    @Test
    public void lastTestAnswersExplainsScoresAndReviews() {
        GrammarTestActivity test = open(29);
        assertEquals("Grammar test 30", test.getSupportActionBar().getTitle());
        View screen = test.getWindow().getDecorView();
        // 29 × 20 = 580, the same start that getStartIndex gives for id 29.
        QuizQuestion first = GrammarData.questions.get(580);
        assertEquals(first.getQuestion(), text(screen, R.id.tvQuestion));
        assertEquals(first.getOptionD(), text(screen, R.id.radio3));

        int[] choices = new int[20];
        for (int i = 0; i < 20; i++) {
            // Maps the answer "1" to "4" to option index 0 to 3, as the review screen does.
            int right = Integer.parseInt(GrammarData.questions.get(580 + i).getAnswer()) - 1;
            // The first 15 questions are right and the last 5 are shifted by one modulo 4, so they
            // are wrong: right 3 becomes 0.
            choices[i] = i < 15 ? right : (right + 1) % 4;
        }
        ((ViewGroup) test.findViewById(R.id.radioGroup1)).getChildAt(choices[0]).performClick();
        // The answer button shows the explanation for the chosen question; next hides it again
        // before play continues from question 2.
        test.findViewById(R.id.btAnswer).performClick();
        assertEquals(View.VISIBLE, test.findViewById(R.id.layoutSolution).getVisibility());
        assertEquals(first.getExplanation(), text(screen, R.id.tvSolution));
        test.findViewById(R.id.btNext).performClick();
        assertEquals(View.GONE, test.findViewById(R.id.layoutSolution).getVisibility());
        play(test, java.util.Arrays.copyOfRange(choices, 1, 20));

        View result = dialog().findViewById(R.id.tvDescription).getRootView();
        assertEquals("You got 15 out of 20", text(result, R.id.tvDescription));
        assertEquals(15, RuntimeEnvironment.getApplication().getSharedPreferences("PrefsGrammarTest", Context.MODE_PRIVATE)
                .getInt("grammar_test_29", 0));
        result.findViewById(R.id.bt_review).performClick();

        GrammarTestResultActivity review = follow(test, GrammarTestResultActivity.class);
        ViewGroup rows = review.findViewById(R.id.layout_parent_result);
        assertEquals(20, rows.getChildCount());
        // The numbering comes from index + 1.
        assertEquals("1. " + first.getQuestion(), text(rows.getChildAt(0), R.id.tvQuestion));
        RadioButton right = rows.getChildAt(0).findViewById(RADIOS[choices[0]]);
        assertTrue(right.isChecked());
        assertEquals(Color.BLUE, right.getCurrentTextColor());
        // Question 599 is the last one; its row shows the wrong choice checked in red and the
        // right option in blue.
        int answer = Integer.parseInt(GrammarData.questions.get(599).getAnswer()) - 1;
        RadioButton wrong = rows.getChildAt(19).findViewById(RADIOS[choices[19]]);
        assertTrue(wrong.isChecked());
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        assertEquals(Color.BLUE, ((RadioButton) rows.getChildAt(19).findViewById(RADIOS[answer])).getCurrentTextColor());
    }

    @Test
    public void threeMinutesEndTheTestWithTheAnswersGiven() {
        GrammarTestActivity test = open(0);
        int right = Integer.parseInt(GrammarData.questions.get(0).getAnswer()) - 1;
        play(test, new int[]{right});
        // Test 1 answered once; at two minutes nothing shows, and just past three minutes the
        // result reads 1 of 20.
        View result = timeOut(3);
        assertEquals("You got 1 out of 20", text(result, R.id.tvDescription));
        result.findViewById(R.id.bt_review).performClick();
        ViewGroup rows = follow(test, GrammarTestResultActivity.class).findViewById(R.id.layout_parent_result);
        assertTrue(((RadioButton) rows.getChildAt(0).findViewById(RADIOS[right])).isChecked());

        open(0);
        // A test destroyed before its time shows no dialog afterwards.
        destroyAndWait(3);
    }
}
