/*
 * Shows the graded review of one page of grammar practice. For each question in a slice of
 * GrammarData.grammarItems it adds a row with three radio options. The correct option is marked
 * blue with a tick, and when the user's saved choice differs, that choice is marked red with a
 * cross. onCreate reads the practice page number and the user's 1-based choices from the intent,
 * derives the first item index, and builds each row through addQuestion, which calls showAnswer,
 * which uses getAnswerType and highlightCorrect. Banner ads load only when GrammarData.adsEnabled
 * is set, and the lifecycle methods pause, resume and destroy the ad view when one exists.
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

public class GrammarPracticeResultActivity extends AppCompatActivity {

    /**
     * Zero-based page number of the practice set; getStartIndex turns it into the first
     * grammarItems index reviewed.
     */
    private int practiceId = 0;
    /**
     * The user's choice per question on this page, indexed by row position 0..pageSize-1: 1, 2 or
     * 3 name the first, second or third option, and 0 means no answer.
     */
    private int[] selectedAnswers;
    private LinearLayout parentLayout;
    private int startIndex = 0;
    /**
     * Rows shown per page; also the length of the default selectedAnswers array.
     */
    private int pageSize = Constants.questionCount;
    // Ad
    private AdView adView;
    private AdRequest adRequest;

    /**
     * Marks one row. index is the row position used to read selectedAnswers, and arIndex is the
     * absolute grammarItems index used to find the correct option. For example, if the correct
     * type is 2 and the user chose 3, the second button turns blue with a tick, and the third
     * turns red with a cross and is checked.
     */
    public void showAnswer(int index, int arIndex, RadioButton btn0,
                           RadioButton btn1, RadioButton btn2) {

        int type = getAnswerType(arIndex);
        highlightCorrect(type, btn0, btn1, btn2);
        Log.d("ResultDebug", "showAnswer type = " + type);

        // The choice shares the 1..3 numbering of getAnswerType, so equality means the user was
        // right.
        int typeChoose = selectedAnswers[index];
        Log.d("ResultDebug", "showAnswer typechoose = " + typeChoose);
        if (typeChoose != type) {
            // Shifting by one maps choices 1..3 onto buttons 0..2; a choice of 0 gives -1 and
            // falls to default, so an unanswered row gets no red mark.
            switch (typeChoose - 1) {
                case 0:
                    btn0.setButtonDrawable(R.drawable.ic_wrong);
                    btn0.setTextColor(Color.RED);
                    break;
                case 1:
                    btn1.setButtonDrawable(R.drawable.ic_wrong);
                    btn1.setTextColor(Color.RED);
                    break;
                case 2:
                    btn2.setButtonDrawable(R.drawable.ic_wrong);
                    btn2.setTextColor(Color.RED);
                    break;
                default:
                    break;
            }
        }
        // Restores the user's selection on the radio buttons; for an unanswered question all three
        // are cleared so none appears picked.
        switch (typeChoose) {
            case 0:
                btn0.setChecked(false);
                btn1.setChecked(false);
                btn2.setChecked(false);
                break;
            case 1:
                btn0.setChecked(true);
                break;
            case 2:
                btn1.setChecked(true);
                break;
            case 3:
                btn2.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates one result row without attaching it, fills the question and option texts, applies
     * the marks through showAnswer, then appends it to parentLayout, so rows appear in call order.
     */
    public void addQuestion(int index, int arIndex, String question,
                            String answer0, String answer1, String answer2) {

        View convertView = LayoutInflater.from(this).inflate(
                R.layout.gram_item_result_answer, parentLayout, false);
        TextView tvQuestion = convertView
                .findViewById(R.id.tvQuestion);
        RadioButton btn0 = convertView.findViewById(R.id.radio0);
        RadioButton btn1 = convertView.findViewById(R.id.radio1);
        RadioButton btn2 = convertView.findViewById(R.id.radio2);
        tvQuestion.setText(question);
        btn0.setText(answer0);
        btn1.setText(answer1);
        btn2.setText(answer2);
        showAnswer(index, arIndex, btn0, btn1, btn2);
        parentLayout.addView(convertView);
    }

    /**
     * Colors the correct option blue with a tick; type 0 (no option matched the explanation)
     * leaves all three buttons unmarked.
     */
    public void highlightCorrect(int type, RadioButton btn0, RadioButton btn1,
                                 RadioButton btn2) {
        switch (type) {
            case 1:
                btn0.setTextColor(Color.BLUE);
                btn0.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 2:
                btn1.setTextColor(Color.BLUE);
                btn1.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 3:
                btn2.setTextColor(Color.BLUE);
                btn2.setButtonDrawable(R.drawable.ic_correct);
                break;

            default:
                break;
        }
    }

    // Returns 1..3 for the option matching the correct answer, 0 if none matches
    public int getAnswerType(int id) {
        // The explanation text is compared by equals against subject, description and example in
        // that order, so if two options share the same text the earlier one wins.
        return GrammarData.grammarItems.get(id).getExplanation()
                .equals(GrammarData.grammarItems.get(id).getSubject()) ? 1
                : GrammarData.grammarItems.get(id).getExplanation()
                .equals(GrammarData.grammarItems.get(id).getDescription()) ? 2
                : GrammarData.grammarItems.get(id).getExplanation()
                .equals(GrammarData.grammarItems.get(id).getExample()) ? 3 : 0;
    }

    /**
     * First grammarItems index of the current page; for example, with a page size of 10,
     * practiceId 2 starts at item 20 and covers items 20 to 29.
     */
    public int getStartIndex() {
        return pageSize * practiceId;
    }

    // Ad
    public void loadAds() {
        // The request registers the device id from R.string.id_device_test as a test device, so
        // that device receives test ads.
        adView = findViewById(R.id.adView_mainActivity);
        adRequest = new AdRequest.Builder()
                .addTestDevice(
                        getResources().getString(R.string.id_device_test))
                .build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad frame is revealed and slid in from the bottom only once an ad has
                // actually loaded.
                FrameLayout frame_adview = findViewById(R.id.frame_adview);
                frame_adview.setVisibility(View.VISIBLE);
                frame_adview.startAnimation(AnimationUtils
                        .makeInChildBottomAnimation(adView.getContext()));
            }
        });
        if (adView != null) {
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out-right transition when leaving this screen.
        overridePendingTransition(R.anim.anim_slide_in_right,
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
        parentLayout = findViewById(R.id.layout_parent_result);

        // All-zero default, meaning every question unanswered, used when the intent carries no
        // extras.
        selectedAnswers = new int[pageSize];
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing id_practice falls back to the first page.
            practiceId = bundle.getInt("id_practice", 0);
            selectedAnswers = bundle.getIntArray("selectedarray");
        }
        startIndex = getStartIndex();

        // Any failure while building rows, such as an item index past the end of grammarItems,
        // prints the stack trace and closes the screen.
        try {
            for (int i = 0; i < pageSize; i++) {
                String question = GrammarData.grammarItems.get(startIndex + i)
                        .getTitle();

                String answer0 = GrammarData.grammarItems.get(startIndex + i)
                        .getSubject();
                String answer1 = GrammarData.grammarItems.get(startIndex + i)
                        .getDescription();
                String answer2 = GrammarData.grammarItems.get(startIndex + i)
                        .getExample();
                // The row label is numbered from 1 within the page, while arIndex keeps the
                // absolute item index for the answer lookup.
                addQuestion(i, startIndex + i, (i + 1) + ". " + question,
                        answer0, answer1, answer2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        // Ads load only when adsEnabled is set. Otherwise adView stays null, which is why the
        // lifecycle methods check it.
        if (GrammarData.adsEnabled) {
            loadAds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow acts like the back key, so it gets the same exit animation.
        if (itemId == android.R.id.home) {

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
