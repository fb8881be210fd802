/*
 * Rebuilds the review list on creation. onCreate reads the test id and the answer array from the
 * intent, then calls addQuestion once for each of the questionCount questions, taken from
 * GrammarData.questions starting at getStartIndex(). Each call inflates one row, colours it and
 * appends it to resultLayout, so the rows appear in question order. Ads load only when
 * GrammarData.adsEnabled is set, and adView is then paused, resumed and destroyed along with the
 * activity. The up button and back both leave with the slide-right transition.
 */
package com.dravetix.english.englishgrammartest.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.model.QuizQuestion;
import com.dravetix.english.englishgrammartest.quiz.Constants;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

/**
 * Shows a finished grammar test read-only: the correct option of each question in blue and a wrong
 * choice in red. Choices are coded 0 for none, then 1 to 4 for options A to D, like the answers.
 */
public class GrammarTestResultActivity extends AppCompatActivity {
    /**
     * One entry per question in test order, each 0 to 4; onCreate replaces it with the array the
     * intent carries.
     */
    private int[] selectedAnswers;
    private int practiceId = 0;
    /**
     * Sets how many rows are built and also the block size that getStartIndex multiplies by.
     */
    private int questionCount = Constants.wordCount;
    private LinearLayout resultLayout;
    private AdView adView;

    /**
     * Fills row index from question. For answer "3" and selectedAnswers[index] 4, correct is 2 and
     * chosen is 3, so option C turns blue with the correct icon, and D turns red, shows the wrong
     * icon and is checked. The row is inflated without attaching it, so the addView at the end
     * appends it after the earlier rows.
     */
    public void addQuestion(int index, QuizQuestion question) {
        View layoutQuestion = LayoutInflater.from(this).inflate(R.layout.vocab_item_result_answer, resultLayout, false);
        ((TextView) layoutQuestion.findViewById(R.id.tvQuestion)).setText((index + 1) + ". " + question.getQuestion());
        RadioButton[] radios = {layoutQuestion.findViewById(R.id.radio0),
                layoutQuestion.findViewById(R.id.radio1),
                layoutQuestion.findViewById(R.id.radio2),
                layoutQuestion.findViewById(R.id.radio3)};
        String[] options = {question.getOptionA(), question.getOptionB(), question.getOptionC(), question.getOptionD()};
        // 0 to 3 for the right option, -1 when the answer is not "1" to "4"
        int correct = Arrays.asList("1", "2", "3", "4").indexOf(question.getAnswer());
        int chosen = selectedAnswers[index] - 1;
        for (int i = 0; i < radios.length; i++) {
            radios[i].setText(options[i]);
            // Checked before the chosen case, so a right choice (chosen equal to correct) stays
            // blue and only gets the check mark below.
            if (i == correct) {
                radios[i].setTextColor(Color.BLUE);
                radios[i].setButtonDrawable(R.drawable.ic_correct);
            } else if (i == chosen) {
                radios[i].setTextColor(Color.RED);
                radios[i].setButtonDrawable(R.drawable.ic_wrong);
            }
        }
        // A stored 0 gives chosen -1, so no option of an unanswered question is checked.
        if (chosen >= 0) {
            radios[chosen].setChecked(true);
        }
        resultLayout.addView(layoutQuestion);
    }

    /**
     * The test's block in GrammarData.questions, as GrammarTestActivity.getStartIndex() computes it.
     */
    public int getStartIndex() {
        // With questionCount 20, practiceId 29 gives 580, so test 30 shows questions 580 to 599.
        return practiceId * questionCount;
    }

    /**
     * The ad frame stays hidden until onAdLoaded runs, then slides in from the bottom; this method
     * shows nothing if no ad arrives.
     */
    public void loadAds() {
        adView = findViewById(R.id.adView_mainActivity);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                FrameLayout frame_adview = findViewById(R.id.frame_adview);
                frame_adview.setVisibility(View.VISIBLE);
                frame_adview.startAnimation(AnimationUtils.makeInChildBottomAnimation(adView.getContext()));
            }
        });
        adView.loadAd(new AdRequest.Builder().addTestDevice(getResources().getString(R.string.id_device_test)).build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that closing uses the slide-right animations instead of the
        // default transition.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_test_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow reaches onOptionsItemSelected as android.R.id.home and is routed to
        // onBackPressed, so both exits animate the same way.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        resultLayout = findViewById(R.id.layout_parent_result);
        // A zero-filled default, read as no choices, which is kept when the intent has no extras.
        selectedAnswers = new int[questionCount];
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default 0 selects the first block when no id is passed.
            practiceId = bundle.getInt("id_practice", 0);
            selectedAnswers = bundle.getIntArray("selectedarray");
        }
        // As in the sibling result screens, a block past the list or a missing answer array closes
        // the screen.
        try {
            for (int i = 0; i < questionCount; i++) {
                addQuestion(i, GrammarData.questions.get(getStartIndex() + i));
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
        // When ads are disabled, adView stays null, and the lifecycle methods below check for
        // that.
        if (GrammarData.adsEnabled) {
            loadAds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when loadAds never ran, so the guard skips destroy.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
