/*
 * Runs one timed grammar practice. It takes a practice id from the launching intent, shows that
 * practice's block of questions from GrammarData.grammarItems one at a time with three radio
 * options, and shows a result dialog at the end or when the countdown runs out. Checking an option
 * calls checkAnswer, which colours the options, plays a sound and raises the live score, then
 * locks the options until Next is pressed. Next records the chosen option number into
 * answerResults, adds to correctCount, advances questionNumber and questionIndex together and
 * shows the following question. The result dialog compares correctCount with the best stored per
 * practice in the "PrefsGrammarPractice" preferences, saves a new best, and can pass answerResults
 * on to GrammarPracticeResultActivity.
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

public class GrammarPracticeActivity extends AppCompatActivity {

    private TextView timerText, questionText, bestText, scoreText;
    /**
     * score is the running total shown in scoreText, raised by checkAnswer as soon as an option is
     * checked; correctCount is raised on Next and is what the result dialog reports and saves.
     * questionNumber is 1-based within the practice, while questionIndex is the absolute position
     * in GrammarData.grammarItems, and both move by one per Next. answerCapacity sizes
     * answerResults, so questionCount must not exceed 50; practiceCount is the number of titles
     * per part.
     */
    private int score = 0, correctCount = 0, answeredCount = 0, previousBest, bestScore, practiceId = 0, questionCount = Constants.questionCount, answerCapacity = 50, practiceCount = 30, questionNumber = 1,
            questionIndex = 0;
    private NativeExpressAdView adView;
    private MediaPlayer mediaPlayer;
    private CountDownTimer timer;
    private RadioGroup optionGroup;
    private String[] practiceTitles;
    private Menu menu;
    private RadioButton firstOption, secondOption, thirdOption, fourthOption;
    /**
     * answerResults holds, per answered question in order, the option picked as 1, 2 or 3, or 0
     * when none was checked; selectedAnswers is filled from the "selectedarray" extra.
     */
    private int[] selectedAnswers, answerResults;
    private InterstitialAdHelper adHelper = null;

    /**
     * Sets the question counter shown in the menu item; menu stays null until onCreateOptionsMenu
     * has run, so earlier calls do nothing.
     */
    private void setMenuTitle(String text) {
        if (menu == null) {
            return;
        }

        MenuItem item = menu.findItem(R.id.currSentence);
        item.setTitle(text);
    }

    /**
     * Called from the option listener with questionNumber - 1 as questionIndex and the checked
     * child's position as optionIndex. The size guard tests that argument, but the correct answer
     * is looked up through the field questionIndex in getCorrectOptionIndex. The matching option
     * is marked blue with the tick; a wrong pick is also marked red with the cross. The score text
     * is refreshed even when the guard skips the check.
     */
    public void checkAnswer(int questionIndex, int optionIndex) {
        if (questionIndex < GrammarData.grammarItems.size()) {
            RadioButton selectedOptionButton;

            // 1-based, or 0 when no option text matches the explanation; then no option is
            // highlighted and the comparison below fails, since the listeners pass only
            // non-negative positions.
            int correctOptionIndex = getCorrectOptionIndex();
            switch (correctOptionIndex) {

                case 1:
                    selectedOptionButton = firstOption;
                    selectedOptionButton.setTextColor(Color.BLUE);
                    selectedOptionButton.setButtonDrawable(R.drawable.ic_correct);
                    break;
                case 2:
                    selectedOptionButton = secondOption;
                    selectedOptionButton.setTextColor(Color.BLUE);
                    selectedOptionButton.setButtonDrawable(R.drawable.ic_correct);
                    break;
                case 3:
                    selectedOptionButton = thirdOption;
                    selectedOptionButton.setTextColor(Color.BLUE);
                    selectedOptionButton.setButtonDrawable(R.drawable.ic_correct);
                    break;
            }

            int resSound;

            // optionIndex is 0-based while correctOptionIndex is 1-based, hence the minus one:
            // with the second option correct (2) and the second option checked (child 1), 1 == 2 -
            // 1 and the answer counts.
            if (optionIndex == (correctOptionIndex - 1)) {
                resSound = R.raw.correct;
                score += 1;
            } else {
                switch (optionIndex) {
                    case 0:
                        selectedOptionButton = firstOption;
                        selectedOptionButton.setButtonDrawable(R.drawable.ic_wrong);
                        selectedOptionButton.setTextColor(Color.RED);
                        break;
                    case 1:
                        selectedOptionButton = secondOption;
                        selectedOptionButton.setButtonDrawable(R.drawable.ic_wrong);
                        selectedOptionButton.setTextColor(Color.RED);
                        break;
                    case 2:
                        selectedOptionButton = thirdOption;
                        selectedOptionButton.setButtonDrawable(R.drawable.ic_wrong);
                        selectedOptionButton.setTextColor(Color.RED);
                        break;
                }

                resSound = R.raw.wrong;
            }

            playSound(this, resSound);
        }

        updateScoreText();
    }

    /**
     * timeLimit is in milliseconds and the display updates once a second; reaching zero shows the
     * result dialog with whatever has been recorded so far.
     */
    public void startTimer(long timeLimit) {
        timer = new CountDownTimer(timeLimit, 1000) {

            public void onTick(long millisUntilFinished) {

                // Prints minutes modulo an hour and seconds modulo a minute as mm:ss; for 125000
                // ms, toMinutes gives 2 minus 0 minutes of whole hours and toSeconds gives 125
                // minus 120, so "02:05".
                timerText.setText("" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                timerText.setText("00:00");
                if (timer != null) {
                    timer.cancel();
                }

                // On timeout the dialog gets answerResults, the array that Next records into.
                showResultDialog(answerResults);
            }
        };

        timer.cancel();
        timer.start();
    }


    protected void playSound(Context context, int id) {
        // The previous player is released first. MediaPlayer.create returns null when the
        // resource cannot be prepared, hence the guard.
        releasePlayer();
        mediaPlayer = MediaPlayer.create(context, id);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Only three options are toggled because the fourth radio button is hidden in onCreate.
     */
    public void setOptionsEnabled(boolean cIsEnable) {
        this.firstOption.setEnabled(cIsEnable);
        this.secondOption.setEnabled(cIsEnable);
        this.thirdOption.setEnabled(cIsEnable);
    }

    /**
     * Reports correctCount, not score. A new best is saved before the preferences are read back,
     * so bestScore then holds the stored value, which already includes this run when it was a
     * record. With previousBest 7 and correctCount 9, 9 is saved and read back, and the dialog
     * shows New Score 9, Best Score 9 and the new-record label; with correctCount 5 it reads 7 and
     * shows Best 7. The dialog cannot be cancelled, so the user must pick review or exit, and both
     * finish this activity.
     */
    public void showResultDialog(final int[] answerResults) {

        String str = "You got " + correctCount + " out of " + questionCount;

        if (correctCount > previousBest) {
            saveBestScore();
        }

        SharedPreferences pre = getSharedPreferences("PrefsGrammarPractice", MODE_PRIVATE);
        if (pre != null && correctCount > bestScore) {
            bestScore = pre.getInt(GrammarData.getPracticeTableName(practiceId), 0);
        }

        final Dialog dialog = new Dialog(this);

        //no dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.review_answer_dialog);
        dialog.setCancelable(false);

        TextView tvPoint = dialog.findViewById(R.id.tvDiem);
        TextView tvBest = dialog.findViewById(R.id.tvBest);
        TextView tvKetQuaMoi = dialog.findViewById(R.id.tvNew);

        //set dialog message
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(String.valueOf(str));

        // The largest of the best loaded in onCreate, the value read back above and this run.
        int best = Math.max(previousBest, bestScore);
        best = Math.max(correctCount, best);

        if (correctCount > previousBest) {
            tvKetQuaMoi.setVisibility(View.VISIBLE);
        }
        tvPoint.setText("- New Score:  " + correctCount);
        tvBest.setText("- Best Score:  " + best);

        TextView btReview = dialog.findViewById(R.id.bt_review);
        TextView btExit = dialog.findViewById(R.id.bt_exit);
        btReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                }

                questionIndex = practiceId * questionCount;
                correctCount = 0;

                Intent intent = new Intent(GrammarPracticeActivity.this, GrammarPracticeResultActivity.class);
                // The review screen gets answerResults under the same "selectedarray" key that
                // onCreate reads, along with the practice id.
                intent.putExtra("reviewed", true);
                intent.putExtra("selectedarray", answerResults);
                intent.putExtra("id_practice", practiceId);
                startActivity(intent);
                finish();

                if (adHelper != null) {
                    adHelper.showInterstitial();
                }
            }
        });

        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                score = 0;
                dialog.dismiss();
                finish();
                if (adHelper != null) {
                    adHelper.showInterstitial();
                }
            }
        });

        dialog.show();
    }

    /**
     * Shows the item at the absolute index; the three option texts come from the item's subject,
     * description and example, in that order, so option 1 is the subject.
     */
    public void showQuestion(int questionIndex) {
        questionText.setText(GrammarData.grammarItems.get(questionIndex).getTitle());
        firstOption.setText(GrammarData.grammarItems.get(questionIndex).getSubject());
        secondOption.setText(GrammarData.grammarItems.get(questionIndex).getDescription());
        thirdOption.setText(GrammarData.grammarItems.get(questionIndex).getExample());
    }

    /**
     * selectedOptionIndex is 1-based, matching the values stored in answerResults.
     */
    public boolean isCorrectOption(int selectedOptionIndex) {
        return getCorrectOptionIndex() == selectedOptionIndex;
    }

    public void updateScoreText() {
        if (scoreText != null) {
            scoreText.setText("" + score);
        }
    }

    /**
     * Finds which option text equals the item's explanation, checking subject, description and
     * example in that order, so if two of them share that text the earlier one wins. It reads the
     * field questionIndex, so it must run before Next advances that field.
     */
    public int getCorrectOptionIndex() {
        int correctOptionIndex = 0;

        if (GrammarData.grammarItems.get(questionIndex).getExplanation().equals(GrammarData.grammarItems.get(questionIndex).getSubject())) {
            correctOptionIndex = 1;
        } else if (GrammarData.grammarItems.get(questionIndex).getExplanation().equals(GrammarData.grammarItems.get(questionIndex).getDescription())) {
            correctOptionIndex = 2;
        } else if (GrammarData.grammarItems.get(questionIndex).getExplanation().equals(GrammarData.grammarItems.get(questionIndex).getExample())) {
            correctOptionIndex = 3;
        }

        return correctOptionIndex;
    }

    /**
     * The ad container is only made visible once an ad has loaded; the request registers the test
     * device id from the string resources.
     */
    public void loadAd() {
        final LinearLayout adsParent = findViewById(R.id.nativeAdsParent);
        adView = findViewById(R.id.adsView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adsParent.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.id_device_test))
                .build();
        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Puts the options back to their unanswered look; Next calls this before the following
     * question is shown.
     */
    public void resetOptionColors() {
        firstOption.setTextColor(Color.BLACK);
        secondOption.setTextColor(Color.BLACK);
        thirdOption.setTextColor(Color.BLACK);

        resetOptionDrawables();
    }

    public void resetOptionDrawables() {
        firstOption.setButtonDrawable(R.drawable.null_selector);
        secondOption.setButtonDrawable(R.drawable.null_selector);
        thirdOption.setButtonDrawable(R.drawable.null_selector);
    }

    /**
     * The listener is removed first so clearCheck does not fire onCheckedChanged and reach
     * checkAnswer with an empty selection; Next attaches a new listener straight afterwards, so
     * the two must stay in this order.
     */
    public void clearOptionSelection() {
        optionGroup.setOnCheckedChangeListener(null);
        optionGroup.clearCheck();
    }

    /**
     * Clearing the field lets playSound and onDestroy both call this without releasing the same
     * player twice; exceptions are printed and swallowed.
     */
    public void releasePlayer() {
        try {
            // A player that is still playing is stopped first; any player is then released.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();

                mediaPlayer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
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

        firstOption = findViewById(R.id.radio0);
        secondOption = findViewById(R.id.radio1);
        thirdOption = findViewById(R.id.radio2);
        fourthOption = findViewById(R.id.radio3);
        final Button nextButton = findViewById(R.id.btNext);

        // Hiding the fourth button leaves three options, matching the three item fields used by
        // showQuestion and getCorrectOptionIndex.
        if (fourthOption != null) {
            fourthOption.setVisibility(View.GONE);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to the first practice when the extra is missing.
            practiceId = bundle.getInt("id_practice", 0);
        }

        questionCount = Constants.questionCount;
        // Each practice owns a consecutive block of questionCount items; with questionCount 10,
        // practice 3 starts at item 30.
        questionIndex = practiceId * questionCount;

        practiceTitles = new String[practiceCount];
        for (int i = 0; i < practiceCount; i++) {
            practiceTitles[i] = "Grammar practice " + (i + 1);
        }
        String actionBarTitle;
        int subTitleIndex;
        // Ids are grouped in runs of practiceCount (30) per part: id 35 gives "Part 2" with
        // subtitle index 5, "Grammar practice 6". Ids from 90 up, or negative ones, give an index
        // outside practiceTitles, so practiceId must lie in 0..89.
        if (practiceId >= 0 && practiceId < practiceCount) {
            actionBarTitle = "Part 1";
            subTitleIndex = practiceId;
        } else if (practiceId >= practiceCount && practiceId < 2 * practiceCount) {
            actionBarTitle = "Part 2";
            subTitleIndex = practiceId - practiceCount;
        } else {
            actionBarTitle = "Part 3";
            subTitleIndex = practiceId - 2 * practiceCount;
        }

        getSupportActionBar().setTitle(actionBarTitle);
        getSupportActionBar().setSubtitle(practiceTitles[subTitleIndex]);

        if (adHelper == null) {
            adHelper = new InterstitialAdHelper(this);
        }

        answeredCount = 0;
        questionNumber = 1;
        // correctCount is still 0 here, so without a stored value previousBest stays 0.
        previousBest = correctCount;

        SharedPreferences sharedPreferences = getSharedPreferences("PrefsGrammarPractice", MODE_PRIVATE);
        if (sharedPreferences != null) {
            previousBest = sharedPreferences.getInt(GrammarData.getPracticeTableName(practiceId), 0);
        }

        // At this point correctCount and bestScore are both 0, so the label shows the stored best
        // when it is positive and 0 otherwise.
        if (previousBest > 0 && correctCount <= previousBest && previousBest > bestScore) {
            bestText.setText(previousBest + "");
        } else if (correctCount > bestScore) {
            bestText.setText(correctCount + "");
        } else {
            bestText.setText(bestScore + "");
        }

        selectedAnswers = new int[answerCapacity];
        bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedAnswers = bundle.getIntArray("selectedarray");
        }
        // getIntArray gives null when the extra is absent, so an empty array of answerCapacity
        // slots is used instead.
        if (selectedAnswers == null) {
            selectedAnswers = new int[answerCapacity];
        }

        // Sized by answerCapacity and indexed by answeredCount, so each Next fills the next slot.
        answerResults = new int[answerCapacity];
        for (int i = 0; i < answerResults.length; i++) {
            answerResults[i] = 0;
        }

        // The countdown starts before the first question is shown, and its end calls
        // showResultDialog however far the user has got.
        startTimer(Constants.timeLimitLong);
        loadAd();

        // The checked id is turned into the button's child position (0 to 2). A cleared check
        // reports -1, which gives a null view and position -1, hence the guard. The options are
        // disabled after a check so an answer cannot be changed, and Next becomes visible.
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View rb = optionGroup.findViewById(i);
                int radioId = optionGroup.indexOfChild(rb);
                if (nextButton != null) {
                    nextButton.setVisibility(View.VISIBLE);
                }

                if (radioId >= 0) {
                    checkAnswer(questionNumber -1, radioId);
                    setOptionsEnabled(false);
                }

            }
        });

        // onPrepareOptionsMenu is called directly to refresh the "n/total" counter.
        if (GrammarData.grammarItems.size() > 0 && questionNumber <= questionCount) {
            showQuestion(questionIndex);
            resetOptionDrawables();

            onPrepareOptionsMenu(menu);
        }

        // Records and scores the answer against the current question before questionNumber and
        // questionIndex are advanced; swapping those steps would score the answer against the next
        // item.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nextButton != null) {
                    nextButton.setVisibility(View.GONE);
                }

                setOptionsEnabled(true);
                int id = optionGroup.getCheckedRadioButtonId();
                if (id == firstOption.getId()) {
                    answerResults[answeredCount] = 1;
                    answeredCount += 1;

                    if (questionNumber <= questionCount && isCorrectOption(1)) {
                        correctCount += 1;
                    }
                } else if (id == secondOption.getId()) {
                    answerResults[answeredCount] = 2;
                    answeredCount += 1;

                    if (questionNumber <= questionCount && isCorrectOption(2)) {
                        correctCount += 1;
                    }
                } else if (id == thirdOption.getId()) {
                    answerResults[answeredCount] = 3;
                    answeredCount += 1;

                    if (questionNumber <= questionCount && isCorrectOption(3)) {
                        correctCount += 1;
                    }
                } else {
                    answerResults[answeredCount] = 0;
                    answeredCount += 1;
                }

                questionNumber += 1;
                questionIndex += 1;
                resetOptionColors();
                clearOptionSelection();

                // clearOptionSelection removed the listener, so it is attached again here with the
                // same behaviour as in onCreate.
                optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        View rb = optionGroup.findViewById(i);
                        int radioId = optionGroup.indexOfChild(rb);
                        if (nextButton != null) {
                            nextButton.setVisibility(View.VISIBLE);
                        }

                        if (radioId >= 0) {
                            checkAnswer(questionNumber -1, radioId);
                            setOptionsEnabled(false);
                        }

                    }
                });

                if (GrammarData.grammarItems.size() > 0 && questionNumber <= questionCount) {
                    onPrepareOptionsMenu(menu);
                    showQuestion(questionIndex);
                }

                // On the last question the button label switches to the review text; with
                // questionCount 10 this happens after the ninth Next.
                if (questionNumber == questionCount) {
                    nextButton.setText(getResources().getString(R.string.review));
                }

                // After the final Next, questionNumber is questionCount + 1 (11 for 10 questions);
                // the timer is cancelled so onFinish cannot show a second result dialog.
                if (questionNumber >= questionCount + 1) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    showResultDialog(answerResults);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_practice, menu);
        // Kept so setMenuTitle can update the counter item later.
        this.menu = menu;
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops onFinish from opening a dialog for a destroyed activity;
        // the media player is released after the superclass call.
        if (adView != null) {
            adView.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
        releasePlayer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow goes through the same exit confirmation as the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pause and resume are forwarded to the native ad view.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For example "3/10" while the third of ten questions is shown.
        setMenuTitle(questionNumber + "/" + questionCount);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Confirming cancels the timer, clears the live score and closes the activity with a slide-out
     * animation; declining only closes the dialog and the countdown keeps running.
     */
    public void showExitDialog() {
        String messageExit;

        messageExit = getResources().getString(R.string.exit_test_confirmation);

        final Dialog dialog = new Dialog(this);

        //no dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog);

        //set dialog message
        ((TextView) dialog.findViewById(R.id.tvDescription)).setText(String.valueOf(messageExit));

        TextView btYes = dialog.findViewById(R.id.bt_yes);
        TextView btNo = dialog.findViewById(R.id.bt_no);
        btYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timer != null) {
                    timer.cancel();
                }
                score = 0;

                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });

        btNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    public void saveBestScore() {
        // Stores correctCount under a per-practice key, so each practice keeps its own best; it
        // writes whatever correctCount is, and showResultDialog calls it only when correctCount
        // beats previousBest. commit writes synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("PrefsGrammarPractice", MODE_PRIVATE).edit();
        editor.putInt(GrammarData.getPracticeTableName(practiceId), correctCount);
        editor.commit();
    }

}
