/*
 * Shows a read-only review of a finished test. onCreate reads the practice id and the chosen
 * answers from the intent extras and computes where this test starts in GrammarData.testQuestions.
 * For each question it calls addQuestion, which inflates a row and passes it to showAnswer and
 * markCorrect to colour the options. Answers are coded 1 to 4 for options A to D, and 0 for no
 * answer or an unknown letter. A banner ad is loaded only when GrammarData.adsEnabled is set, and
 * the lifecycle methods pass pause, resume and destroy on to it.
 */
package com.dravetix.english.englishgrammartest.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.quiz.Constants;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VocabTestResultActivity extends AppCompatActivity {
    /**
     * One entry per question of this test, indexed from 0 to questionCount - 1, holding the 0–4
     * code of the option the user picked. If the extras exist but lack "selectedarray",
     * getIntArray returns null, the first lookup in showAnswer throws, and the catch in onCreate
     * finishes the activity.
     */
    private int[] selectedAnswers;
    private int practiceId = 0;
    /**
     * Absolute index in GrammarData.testQuestions of this test's first question. It is set once in
     * onCreate from computeStartIndex.
     */
    private int startIndex = 0;
    private int questionCount = Constants.shortQuestionCount;
    private LinearLayout resultLayout;

    /**
     * index is the position in selectedAnswers, and i is the absolute question index used to look
     * up the correct letter. For example, a correct letter "B" gives type 2, so radio1 turns blue;
     * a chosen value of 4 then turns radio3 red and checks it.
     */
    public void showAnswer(int index, int i, RadioButton radio0, RadioButton radio1, RadioButton radio2, RadioButton radio3) {
        int type = getAnswerType(i);
        markCorrect(type, radio0, radio1, radio2, radio3);

        Log.d("devlog", "showAnswer type = " + type);
        int typechoose = selectedAnswers[index];
        Log.d("devlog", "showAnswer typechoose = " + typechoose);
        // a wrong choice is marked in red next to the correct answer
        if (type != typechoose) {
            switch (typechoose) {
                case 1:
                    radio0.setButtonDrawable(R.drawable.ic_wrong);
                    radio0.setTextColor(Color.RED);
                    break;

                case 2:
                    radio1.setButtonDrawable(R.drawable.ic_wrong);
                    radio1.setTextColor(Color.RED);
                    break;

                case 3:
                    radio2.setButtonDrawable(R.drawable.ic_wrong);
                    radio2.setTextColor(Color.RED);
                    break;

                case 4:
                    radio3.setButtonDrawable(R.drawable.ic_wrong);
                    radio3.setTextColor(Color.RED);
                    break;
            }
        }

        // This runs whether or not the answer was right, so the user's pick always shows as
        // checked. A code of 0 unchecks all four buttons, so an unanswered question shows no
        // selection.
        switch (typechoose) {

            case 0:
                radio0.setChecked(false);
                radio1.setChecked(false);
                radio2.setChecked(false);
                radio3.setChecked(false);
                break;
            case 1:
                radio0.setChecked(true);
                break;
            case 2:
                radio1.setChecked(true);
                break;
            case 3:
                radio2.setChecked(true);
                break;
            case 4:
                radio3.setChecked(true);
                break;
        }
    }

    /**
     * The row is inflated with attachToRoot false, so it takes resultLayout's layout params but is
     * only added after showAnswer has coloured its options.
     */
    public void addQuestion(int current, int i, String question, String answer1, String answer2, String answer3, String answer4) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layoutQuestion = inflater.inflate(R.layout.vocab_item_result_answer, resultLayout, false);
        TextView tvQuestion = layoutQuestion.findViewById(R.id.tvQuestion);

        RadioButton radio0 = layoutQuestion.findViewById(R.id.radio0);
        RadioButton radio1 = layoutQuestion.findViewById(R.id.radio1);
        RadioButton radio2 = layoutQuestion.findViewById(R.id.radio2);
        RadioButton radio3 = layoutQuestion.findViewById(R.id.radio3);

        tvQuestion.setText(question);
        radio0.setText(answer1);
        radio1.setText(answer2);
        radio2.setText(answer3);
        radio3.setText(answer4);

        this.showAnswer(current, i, radio0, radio1, radio2, radio3);
        resultLayout.addView(layoutQuestion);
    }

    /**
     * Colours the correct option blue and gives it the correct icon. A type of 0 matches no case,
     * so a question with an unknown letter shows no marked answer.
     */
    public void markCorrect(int type, RadioButton radio0, RadioButton radio1, RadioButton radio2, RadioButton radio3) {
        switch (type) {
            case 1:
                radio0.setTextColor(Color.BLUE);
                radio0.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 2:
                radio1.setTextColor(Color.BLUE);
                radio1.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 3:
                radio2.setTextColor(Color.BLUE);
                radio2.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 4:
                radio3.setTextColor(Color.BLUE);
                radio3.setButtonDrawable(R.drawable.ic_correct);
                break;
        }
    }

    /**
     * Maps the stored correct letter A, B, C or D to 1, 2, 3 or 4, matching the codes in
     * selectedAnswers. Any other string returns 0.
     */
    public int getAnswerType(int i) {
        if (GrammarData.testQuestions.get(i).getCorrect().equals("A")) {
            return 1;
        } else if (GrammarData.testQuestions.get(i).getCorrect().equals("B")) {
            return 2;
        } else if (GrammarData.testQuestions.get(i).getCorrect().equals("C")) {
            return 3;
        } else if (GrammarData.testQuestions.get(i).getCorrect().equals("D")) {
            return 4;
        } else {
            return 0;
        }
    }

    /**
     * The start is the test's block of questionCount questions plus the value of
     * GrammarData.getTimeLimit(). For example, with questionCount 10, practiceId 2 and an offset
     * of 5, the start is 25.
     */
    public int computeStartIndex() {
        int offset = GrammarData.getTimeLimit();
        return questionCount * practiceId + offset;
    }

    private AdView adView;
    private AdRequest adRequest;

    /**
     * The ad request registers the test device id from string resources. The listener makes
     * frame_adview visible and slides it in from the bottom only once an ad has loaded.
     */
    public void loadAdView() {
        adView = findViewById(R.id.adView_mainActivity);
        adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.id_device_test)).build();

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                FrameLayout layout = findViewById(R.id.frame_adview);
                layout.setVisibility(View.VISIBLE);

                layout.startAnimation(AnimationUtils.makeInChildBottomAnimation(adView.getContext()));
            }
        });
        if (adView != null)
            adView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the right-slide pair of animations after the normal back handling has run.
        this.overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_test_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        resultLayout = findViewById(R.id.layout_parent_result);
        // A zero-filled default for when there are no extras, so every question then shows as
        // unanswered.
        selectedAnswers = new int[questionCount];
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            practiceId = mBundle.getInt("id_practice", 0);
            selectedAnswers = mBundle.getIntArray("selectedarray");
        }
        // This must run after practiceId is read from the extras, because the start index depends
        // on it.
        startIndex = computeStartIndex();
        // Any exception while building the rows, for example an index past the end of
        // testQuestions, prints the stack trace and closes the screen.
        try {
            for (int i = 0; i < questionCount; i++) {
                String question = GrammarData.testQuestions.get(startIndex + i).getQuestion();
                String answer1 = GrammarData.testQuestions.get(startIndex + i).getOptionA();
                String answer2 = GrammarData.testQuestions.get(startIndex + i).getOptionB();
                String answer3 = GrammarData.testQuestions.get(startIndex + i).getOptionC();
                String answer4 = GrammarData.testQuestions.get(startIndex + i).getOptionD();
                addQuestion(i, startIndex + i, question, answer1, answer2, answer3, answer4);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.finish();
        }
        // The banner is requested only when GrammarData.adsEnabled is set. Otherwise adView
        // stays null, which the lifecycle methods below check for.
        if (GrammarData.adsEnabled) loadAdView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) adView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up button is routed through onBackPressed, so it gets the same exit
            // animation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();

    }
}
