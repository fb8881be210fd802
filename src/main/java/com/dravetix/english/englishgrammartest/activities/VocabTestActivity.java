/*
 * Runs one timed, four-option vocabulary test over a slice of GrammarData.testQuestions chosen
 * from the practice id passed in the intent. onCreate wires the views, computes the first question
 * index, starts the countdown and shows the first question. Picking an option marks it right or
 * wrong with a sound, then locks the options. Next records the pick into answerStates, scores it
 * and advances. questionIndex, questionNumber and answerCount move together on each Next. After
 * the last question or on timeout, showResult stores a new best score in shared preferences and
 * offers either the review screen or exit.
 */
package com.dravetix.english.englishgrammartest.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.ads.InterstitialAdHelper;
import com.dravetix.english.englishgrammartest.quiz.Constants;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.concurrent.TimeUnit;

public class VocabTestActivity extends AppCompatActivity {

    private TextView questionText;
    private TextView scoreText;
    private TextView bestText;
    private TextView timerText;
    private RadioGroup optionGroup;
    private RadioButton optionA;
    private RadioButton optionB;
    private RadioButton optionC;
    private RadioButton optionD;

    private Menu optionsMenu;
    /**
     * Absolute index into GrammarData.testQuestions of the question on screen; starts at
     * computeQuestionIndex() and grows by one per Next.
     */
    private int questionIndex = 0;
    /**
     * Correct answers counted when Next is pressed; this, not points, is the score that is saved
     * and shown in the result dialog.
     */
    private int correctCount = 0;
    /**
     * Next write position in answerStates; grows by one on every Next, whether or not an option
     * was picked.
     */
    private int answerCount = 0;
    private int practiceId = 0;
    /**
     * 1-based position within this test, used for the menu title and to decide when the test ends.
     */
    private int questionNumber = 1;
    private int totalQuestions = Constants.shortQuestionCount;
    /**
     * Length of both answer arrays; answerCount indexes answerStates, so it must stay below this.
     */
    private int answerCapacity = 50;
    private int[] selectedAnswers;
    /**
     * One entry per Next press: 1 to 4 for options A to D, 0 when nothing was picked. Passed to
     * the review screen.
     */
    private int[] answerStates;
    /**
     * Starts at 0 and is only changed in showResult, from the stored value.
     */
    private int bestScore;
    /**
     * Best score read from preferences in onCreate; a result above it is saved as the new best.
     */
    private int savedBest;
    private String[] testNames;
    /**
     * Tests per part; onCreate turns a practice id into a part number and a position within the
     * part in blocks of this size.
     */
    private int testCount = 30;
    private CountDownTimer timer;
    private NativeExpressAdView adView;
    private MediaPlayer player;

    /**
     * Counted when an option is picked rather than on Next, and shown live in scoreText; reset to
     * 0 on exit.
     */
    private int points  = 0;
    private InterstitialAdHelper adHelper = null;

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu, so calls made during onCreate
     * are skipped safely.
     */
    private void setMenuTitle(String title){
        if (optionsMenu == null) return;
        optionsMenu.findItem(R.id.currSentence).setTitle(title);
    }

    /**
     * The answer key comes from the questionIndex field; currPos only guards against running past
     * the question list. positionSelected is the 0-based child index of the picked button.
     */
    public void checkAnswer(int currPos, int positionSelected){
        if (currPos < GrammarData.testQuestions.size()){
            // Key is 1 to 4 (A to D), so it is compared with the 0-based pick minus one. For
            // example, key "C" gives 3, and picking the third button (index 2) counts as correct.
            int answerKey = getCorrectOption();
            // The correct option is marked even on a wrong pick, so the user sees both their
            // mistake and the right answer.
            highlightOption(answerKey);

            int soundId = 0;
            if (positionSelected != (answerKey-1)) {
                soundId = R.raw.wrong;
                switch (positionSelected){
                    case 0:
                        optionA.setButtonDrawable(R.drawable.ic_wrong);
                        optionA.setTextColor(Color.RED);
                        break;
                    case 1:
                        optionB.setButtonDrawable(R.drawable.ic_wrong);
                        optionB.setTextColor(Color.RED);
                        break;
                    case 2:
                        optionC.setButtonDrawable(R.drawable.ic_wrong);
                        optionC.setTextColor(Color.RED);
                        break;
                    case 3:
                        optionD.setButtonDrawable(R.drawable.ic_wrong);
                        optionD.setTextColor(Color.RED);
                        break;
                }
            }
            else {
                soundId = R.raw.correct;
                // Only the live counter changes here; correctCount is updated later, when Next is
                // pressed.
                points++;

            }
            playSound(this, soundId);
        }
        updateScoreText();
    }

    /**
     * Ticks every second and shows minutes and seconds left. When the time runs out, the result is
     * shown with whatever answers were recorded so far.
     */
    public void startTimer(long millisInFuture){
        timer = new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {
                // Takes off the whole hours and whole minutes to get mm:ss. For example, 125000 ms
                // gives 2 minutes and 125 - 120 = 5 seconds, shown as "02:05".
                timerText.setText(""+String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            public void onFinish() {
                timerText.setText("00:00");
                // On timeout the result gets answerStates, the array that Next records into.
                if (timer != null) timer.cancel();
                showResult(answerStates);
            }
        };

        // Cancel on a timer that has just been built has no effect; start begins the countdown.
        timer.cancel();
        timer.start();
    }

    protected void playSound(Context context, int resid){
        // Each sound releases the previous player and creates a new one. create returns null when
        // the resource cannot be played, hence the check.
        releasePlayer();
        player = MediaPlayer.create(context, resid);
        if (player != null) player.start();
    }

    public void setOptionsEnabled(boolean isEnabled){
        optionA.setEnabled(isEnabled);
        optionB.setEnabled(isEnabled);
        optionC.setEnabled(isEnabled);
        optionD.setEnabled(isEnabled);
    }

    /**
     * answers is the array sent to the review screen. The dialog reports correctCount out of
     * totalQuestions.
     */
    public void showResult(final int[] answers){
        String notification = "You got " + correctCount + " out of " + totalQuestions;
        // Write happens before the dialog is built, so the new best is stored even if the user
        // leaves without choosing.
        if (correctCount > savedBest) saveBestScore();

        SharedPreferences prefs = getSharedPreferences("PrefsVocabularyTest", Context.MODE_PRIVATE);
        // bestScore is only refreshed from preferences when this result beats it. The read happens
        // after saveBestScore, so it can return the value just written.
        if (prefs != null && correctCount > bestScore){
            bestScore = prefs.getInt(GrammarData.getVocabularyTableName(practiceId), 0);
        }

        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.review_answer_dialog);
        // Not cancelable, so back or an outside tap cannot close it; the user must pick review or
        // exit.
        dialog.setCancelable(false);

        TextView tvScore = dialog.findViewById(R.id.tvDiem);
        TextView tvBest = dialog.findViewById(R.id.tvBest);
        TextView tvScoreDesc = dialog.findViewById(R.id.tvNew);

        TextView tvScoreDescription = dialog.findViewById(R.id.tvDescription);
        tvScoreDescription.setText(notification);
        // Best shown is the largest of this result, the best read at start and the refreshed best.
        // For example, savedBest 7 and correctCount 9 show 9 with the new-score label visible.
        int higherBestScore = Math.max(savedBest, bestScore);
        int newBestScore = Math.max(correctCount, higherBestScore);

        if (correctCount > savedBest)
            tvScoreDesc.setVisibility(View.VISIBLE);

        tvScore.setText("- New Score:  " + correctCount);
        tvBest.setText("- Best Score:  " + newBestScore);

        TextView bt_review = dialog.findViewById(R.id.bt_review);
        TextView bt_exit = dialog.findViewById(R.id.bt_exit);

        bt_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Resets questionIndex to the first question of this practice before leaving for
                // the review screen.
                questionIndex = computeQuestionIndex();

                Intent intent = new Intent(VocabTestActivity.this, VocabTestResultActivity.class);
                intent.putExtra("selectedarray", answers);
                intent.putExtra("id_practice", practiceId);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                // The interstitial exists only for even practice ids, so odd ids skip the ad.
                if (adHelper != null) adHelper.showInterstitial();
            }
        });

        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                points  = 0;
                dialog.dismiss();
                VocabTestActivity.this.finish();
                if (adHelper != null) adHelper.showInterstitial();
            }
        });

        dialog.show();
    }

    /**
     * Reads all five texts from the same list entry. currPos must be a valid index into
     * GrammarData.testQuestions.
     */
    public void showQuestion(int currPos){
        questionText.setText(GrammarData.testQuestions.get(currPos).getQuestion());

        optionA.setText(GrammarData.testQuestions.get(currPos).getOptionA());
        optionB.setText(GrammarData.testQuestions.get(currPos).getOptionB());
        optionC.setText(GrammarData.testQuestions.get(currPos).getOptionC());
        optionD.setText(GrammarData.testQuestions.get(currPos).getOptionD());


    }



    /**
     * option is 1-based (1 = A); getCorrectOption returns 0 for an unknown key, so no option
     * matches in that case.
     */
    public boolean isCorrectOption(int option){
        int answerKey = getCorrectOption();
        return (answerKey == option);
    }

    /**
     * Takes the 1-based key from getCorrectOption; any other value, including 0, leaves all four
     * options unchanged.
     */
    public void highlightOption(int option){
        switch (option) {
            case 1:
                optionA.setTextColor(Color.BLUE);
                optionA.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 2:
                optionB.setTextColor(Color.BLUE);
                optionB.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 3:
                optionC.setTextColor(Color.BLUE);
                optionC.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 4:
                optionD.setTextColor(Color.BLUE);
                optionD.setButtonDrawable(R.drawable.ic_correct);
                break;
        }
    }

    /**
     * First question for this practice: each practice takes a block of totalQuestions entries,
     * offset by GrammarData.getTimeLimit(). For example, with a block of 10, practice 3 and an
     * offset of 0, the test starts at index 30.
     */
    public int computeQuestionIndex(){
        int startLimit = GrammarData.getTimeLimit();
        return ((totalQuestions*practiceId) + startLimit);
    }



    /**
     * Maps the letter key of the current question (at questionIndex) to 1 to 4. Any other letter
     * gives 0.
     */
    public int getCorrectOption(){
        int result = 0;
        if (GrammarData.testQuestions.get(questionIndex).getCorrect().equals("A")) result = 1;
        else if (GrammarData.testQuestions.get(questionIndex).getCorrect().equals("B")) result = 2;
        else if (GrammarData.testQuestions.get(questionIndex).getCorrect().equals("C")) result = 3;
        else if (GrammarData.testQuestions.get(questionIndex).getCorrect().equals("D")) result = 4;
        return  result;
    }

    /**
     * The ad container stays hidden until an ad actually loads.
     */
    public void loadAd() {
        final LinearLayout adsParent = findViewById(R.id.nativeAdsParent);
        adView = findViewById(R.id.adsView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adsParent != null) adsParent.setVisibility(View.VISIBLE);
            }
        });
        // The request registers the device id from string resources as a test device.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.id_device_test))
                .build();
        adView.loadAd(request);
    }

    /**
     * Shows points, the running count of correct picks, not correctCount.
     */
    public void updateScoreText(){
        if (scoreText != null){
            scoreText.setText(""+points);
        }
    }

    /**
     * Clears the red or blue marking and the right/wrong icons left by checkAnswer before the next
     * question is shown.
     */
    public void resetOptionColors(){
        optionA.setTextColor(Color.BLACK);
        optionB.setTextColor(Color.BLACK);
        optionC.setTextColor(Color.BLACK);
        optionD.setTextColor(Color.BLACK);
        this.resetOptionDrawables();
    }

    public void resetOptionDrawables(){
        optionA.setButtonDrawable(R.drawable.null_selector);
        optionB.setButtonDrawable(R.drawable.null_selector);
        optionC.setButtonDrawable(R.drawable.null_selector);
        optionD.setButtonDrawable(R.drawable.null_selector);
    }


    /**
     * The listener is removed first because clearCheck notifies it, which would show Next again.
     * Next attaches a new listener right after calling this.
     */
    public void clearSelection(){
        optionGroup.setOnCheckedChangeListener(null);
        optionGroup.clearCheck();
    }


    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toeic_test_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        questionText = findViewById(R.id.tvQuestion);
        scoreText = findViewById(R.id.currentPoint);
        optionGroup = findViewById(R.id.radioGroup1);
        bestText = findViewById(R.id.txtBest);
        timerText = findViewById(R.id.tvTimer);
        optionA = findViewById(R.id.radio0);
        optionB = findViewById(R.id.radio1);
        optionC = findViewById(R.id.radio2);
        optionD = findViewById(R.id.radio3);

        final Button nextButton = findViewById(R.id.btNext);

        // Practice id defaults to 0 when the intent carries no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            practiceId = extras.getInt("id_practice", 0);
        }

        // Must be set before computeQuestionIndex, which multiplies by it.
        totalQuestions = Constants.shortQuestionCount;
        questionIndex = computeQuestionIndex();

        // numbered test names shown as the toolbar subtitle
        testNames = new String[testCount];
        for (int i = 0; i < testCount; i++){
            testNames[i] = getResources().getString(R.string.vocab_test) + " " + (i+1);
        }

        int position = 0;

        String partName = "Part 1";
        // Blocks of testCount ids map to parts: 0 to 29 is Part 1, 30 to 59 is Part 2, anything
        // else is Part 3. For example, id 35 gives Part 2 with subtitle number 6.
        if (practiceId >= 0 && practiceId < testCount){
            position = practiceId;
            partName = "Part 1";
        }
        else if (practiceId >= testCount && practiceId < (testCount*2)){
            position = practiceId - testCount;
            partName = "Part 2";
        }
        else {
            position = practiceId - (testCount*2);
            partName = "Part 3";
        }

        getSupportActionBar().setTitle(partName);
        getSupportActionBar().setSubtitle(testNames[position]);

        // Only even practice ids create the interstitial helper; showResult checks it for null.
        if (practiceId%2 == 0){
            if (adHelper == null) adHelper = new InterstitialAdHelper(this);
        }

        answerCount = 0;
        questionNumber = 1;
        // Overwritten right after by the stored best for this practice, or 0 if none is stored.
        savedBest = correctCount;

        SharedPreferences prefs = getSharedPreferences("PrefsVocabularyTest", Context.MODE_PRIVATE);
        if (prefs != null){
            savedBest = prefs.getInt(GrammarData.getVocabularyTableName(this.practiceId), 0);
        }
        // At this point correctCount and bestScore are still 0, so this shows the stored best, or
        // 0 when none exists.
        if (savedBest > 0 && correctCount <= savedBest && savedBest > bestScore){
            bestText.setText(savedBest + "");
        }
        else {
            bestText.setText((correctCount > bestScore ? correctCount : bestScore) + "");
        }

        // Taken from the intent when present, otherwise a fresh zeroed array of answerCapacity
        // entries.
        selectedAnswers = new int[answerCapacity];
        extras = getIntent().getExtras();
        if (extras != null)
            selectedAnswers = extras.getIntArray("selectedarray");

        if (selectedAnswers == null)
            selectedAnswers = new int[answerCapacity];

        // New int arrays are already zeroed; 0 is also the entry meaning "no answer".
        answerStates = new int[answerCapacity];
        for (int i = 0; i < answerStates.length; i++){
            answerStates[i] = 0;
        }

        // The timer starts before the first question is shown, so the countdown covers the whole
        // test.
        startTimer(Constants.timeLimitShort);
        loadAd();

        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = optionGroup.findViewById(checkedId);
                // Turns the checked id into the 0-based button position that checkAnswer expects;
                // -1 means no button matched.
                int idx = optionGroup.indexOfChild(radioButton);

                if (nextButton != null)
                    nextButton.setVisibility(View.VISIBLE);

                // After a pick the options are disabled, so each question is checked only once
                // until Next turns them back on.
                if (idx >= 0){
                    checkAnswer(questionNumber-1, idx);
                    setOptionsEnabled(false);
                }
            }
        });

        if (GrammarData.testQuestions.size() > 0) {
            if (questionNumber <= totalQuestions) {
                showQuestion(questionIndex);
                resetOptionDrawables();
                // Called directly to set the "1/total" menu title; before the menu exists,
                // setMenuTitle ignores it.
                onPrepareOptionsMenu(optionsMenu);
            }
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextButton != null) {
                    nextButton.setVisibility(View.GONE);
                }

                setOptionsEnabled(true);

                // Read before clearSelection below, which would clear it.
                int selectedId = optionGroup.getCheckedRadioButtonId();

                if (selectedId == optionA.getId()) {
                    answerStates[answerCount] = 1;
                    answerCount++;
                    // Scoring must come before questionIndex grows, because isCorrectOption reads
                    // the current question.
                    if (questionNumber <= totalQuestions && isCorrectOption(1))
                        correctCount++;
                } else if (selectedId == optionB.getId()) {
                    answerStates[answerCount] = 2;
                    answerCount++;
                    if (questionNumber <= totalQuestions && isCorrectOption(2))
                        correctCount++;
                } else if (selectedId == optionC.getId()) {
                    answerStates[answerCount] = 3;
                    answerCount++;
                    if (questionNumber <= totalQuestions && isCorrectOption(3))
                        correctCount++;
                } else if (selectedId == optionD.getId()) {
                    answerStates[answerCount] = 4;
                    answerCount++;
                    if (questionNumber <= totalQuestions && isCorrectOption(4))
                        correctCount++;
                } else {
                    // Next without a pick still uses a slot, so answerStates stays aligned with
                    // question order.
                    answerStates[answerCount] = 0;
                    answerCount++;
                }

                questionNumber += 1;
                questionIndex += 1;

                resetOptionColors();
                // Colors, icons and the checked state are reset before the next question appears.
                clearSelection();

                // Same handler as in onCreate, attached again because clearSelection removed it.
                optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        View radioButton = optionGroup.findViewById(checkedId);
                        int idx = optionGroup.indexOfChild(radioButton);

                        if (nextButton != null)
                            nextButton.setVisibility(View.VISIBLE);

                        if (idx >= 0) {
                            checkAnswer(questionNumber - 1, idx);
                            setOptionsEnabled(false);
                        }
                    }
                });

                // Past the last question nothing new is shown; the check below opens the result
                // instead.
                if (GrammarData.testQuestions.size() > 0 && questionNumber <= totalQuestions) {

                    onPrepareOptionsMenu(optionsMenu);
                    showQuestion(questionIndex);
                }

                // Once the last question is on screen, the button label changes to review.
                if (questionNumber == totalQuestions)
                    nextButton.setText(getResources().getString(R.string.review));


                // Triggered by the Next press that follows the last question; the timer is
                // cancelled first so onFinish cannot open a second result dialog.
                if (questionNumber >= (totalQuestions + 1)) {
                    if (timer != null) timer.cancel();
                    showResult(answerStates);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_practice, menu);
        // Kept for setMenuTitle, which changes the question counter item.
        this.optionsMenu = menu;
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ad view and timer are stopped so neither calls back into a finished activity.
        if (adView != null) adView.destroy();
        if (timer != null) timer.cancel();
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Title has the form "3/10": current question number over the test length.
        this.setMenuTitle(questionNumber + "/" + totalQuestions);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        if (adView != null) adView.resume();
        super.onResume();
    }

    /**
     * A player that is still playing is stopped first, and any player is released. The catch keeps
     * teardown going if the player rejects these calls.
     */
    public void releasePlayer(){
        try {
            if (player != null){
                if (player.isPlaying()) player.stop();
                player.release();
                player = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Back and the home arrow both end up here. Yes stops the timer, clears points and closes the
     * test without saving; No only closes the dialog.
     */
    public void confirmExit() {
        String notification = getResources().getString(R.string.exit_test_confirmation);

        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog);

        TextView tvScoreDescription = dialog.findViewById(R.id.tvDescription);
        tvScoreDescription.setText(notification);

        TextView bt_yes = dialog.findViewById(R.id.bt_yes);
        TextView bt_no = dialog.findViewById(R.id.bt_no);

        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before finish so onFinish cannot open a result dialog
                // after leaving.
                if (timer != null) timer.cancel();
                points  = 0;
                dialog.dismiss();
                VocabTestActivity.this.finish();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });

        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }


    /**
     * Stores correctCount under a key derived from the practice id, so each practice keeps its own
     * best. commit writes synchronously.
     */
    public void saveBestScore(){
        SharedPreferences prefs = getSharedPreferences("PrefsVocabularyTest", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(GrammarData.getVocabularyTableName(this.practiceId), correctCount);
        editor.commit();
    }
}
