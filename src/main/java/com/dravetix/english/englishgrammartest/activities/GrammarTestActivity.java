/*
 * Runs a timed multiple-choice grammar test over a block of GrammarData.questions chosen by the
 * "id_practice" extra, showing one question at a time with four radio options. Picking an option
 * grades it at once through the radio group's listener, which colors the options, plays a sound
 * and raises the live score. The Next button records the pick in reviewedAnswers, adds to
 * correctCount and moves questionIndex and questionNumber forward together. When the last question
 * is passed or the countdown ends, showResultDialog saves a new best in the "PrefsGrammarTest"
 * preferences and offers a review screen with the recorded answers, while ads, a toolbar counter
 * and one shared MediaPlayer support the screen.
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

public class GrammarTestActivity extends AppCompatActivity
{
    private RadioGroup optionGroup;
    /**
     * The buttons stand for answers 1 to 4 in order; checkAnswer numbers them 0 to 3 as radio
     * group children, while highlightCorrectOption and isCorrectOption use 1 to 4.
     */
    private RadioButton optionButton0, optionButton1, optionButton2, optionButton3;
    /**
     * questionIndex is an absolute index into GrammarData.questions, starting at getStartIndex();
     * answeredCount is the next free slot in reviewedAnswers; correctCount grows on Next, while
     * score grows as soon as an option is checked.
     */
    private int questionIndex = 0, correctCount = 0, answeredCount = 0, practiceId = 0;
    /**
     * questionNumber is the 1-based position inside this test and drives the toolbar counter and
     * the end of the test; answerCapacity sizes both answer arrays and pageCount the number of
     * toolbar titles.
     */
    private int questionNumber = 1, totalQuestions = Constants.wordCount, answerCapacity = 50, pageCount = 30, score = 0;
    private String[] pageTitles;
    /**
     * reviewedAnswers holds the picked option (1 to 4) per answered question, or 0 for none, and
     * is what the result dialog passes on; selectedAnswers comes from the "selectedarray" extra or
     * a fresh array.
     */
    private int[] selectedAnswers, reviewedAnswers;
    private TextView questionText, currentPointText, timerText, bestText;
    private CountDownTimer timer;
    private Menu menu;
    private NativeExpressAdView adView;
    private MediaPlayer mediaPlayer;
    private InterstitialAdHelper interstitialAdHelper = null;
    /**
     * previousBest is the stored best for this practice, read in onCreate; bestScore starts at 0
     * and is only reloaded from preferences in showResultDialog.
     */
    private int bestScore, previousBest;

    /**
     * Update Menu Title
     */
    private void updateMenuTitle(String currentTitle)
    {
        // The menu exists only after onCreateOptionsMenu has run, and onCreate already calls
        // onPrepareOptionsMenu before that, so the title update is skipped until then.
        if (menu == null) {
            return;
        }
        MenuItem menuItem = menu.findItem(R.id.currSentence);
        menuItem.setTitle(currentTitle);
    }

    /**
     * Check Answer
     */
    public void checkAnswer(int currentSentence, int selectedOption)
    {
        // The guard checks the position inside the test against the list size, while the correct
        // answer itself is read for questionIndex.
        if (currentSentence < GrammarData.questions.size()) {
            // getCorrectOption returns 1 to 4 but selectedOption is a child index 0 to 3, hence
            // the minus one below. Example: answer "3" gives 3, and the third button gives
            // selectedOption 2, so 2 == 3 - 1 counts as correct.
            int correctOption = getCorrectOption();
            // The correct option is always painted blue first, so after a wrong pick both the
            // right and the wrong choice stay visible.
            highlightCorrectOption(correctOption);
            int soundResource = R.raw.wrong;
            if (selectedOption == correctOption - 1) {
                score++;
                soundResource = R.raw.correct;
            } else {
                // Only a wrong pick reaches here and gets red text and the wrong icon; an index
                // outside 0 to 3 changes nothing.
                switch (selectedOption) {
                    case 0:
                        optionButton0.setButtonDrawable(R.drawable.ic_wrong);
                        optionButton0.setTextColor(Color.RED);
                        break;
                    case 1:
                        optionButton1.setButtonDrawable(R.drawable.ic_wrong);
                        optionButton1.setTextColor(Color.RED);
                        break;
                    case 2:
                        optionButton2.setButtonDrawable(R.drawable.ic_wrong);
                        optionButton2.setTextColor(Color.RED);
                        break;
                    case 3:
                        optionButton3.setButtonDrawable(R.drawable.ic_wrong);
                        optionButton3.setTextColor(Color.RED);
                        break;
                }
            }
            playSound(this, soundResource);
        }
        // The score label is refreshed even when the guard above skipped grading.
        updateScore();
    }

    /**
     * Start Timer
     */
    public void startTimer(long timeLimit)
    {
        // The countdown ticks once per second. onTick shows the remaining time as mm:ss, e.g.
        // 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05".
        timer = new CountDownTimer(timeLimit, 1000)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {
                // convert Millisecond to String
                String minutes = "" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                timerText.setText("" + minutes);
            }

            @Override
            public void onFinish()
            {
                timerText.setText("00:00");
                if (timer != null) {
                    timer.cancel();
                }
                // Running out of time ends the test with the answers recorded so far; slots never
                // reached stay 0.
                showResultDialog(reviewedAnswers);
            }
        };
        // Cancelling a timer that has not started has no effect; start then begins counting down
        // timeLimit milliseconds.
        timer.cancel();
        timer.start();
    }

    /**
     * Play Sound (Play Wrong Sound or Play Correct Sound)
     */
    protected void playSound(Context context, int resId)
    {
        // The previous player is released and a new one is created per sound. MediaPlayer.create
        // returns null when the resource cannot be prepared, so nothing plays in that case.
        releasePlayer();
        mediaPlayer = MediaPlayer.create(context, resId);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * setOptions Enabled
     */
    public void setOptionsEnabled(boolean enabled)
    {
        // Options are disabled after a pick so the graded answer cannot change; the Next button
        // enables them again.
        optionButton0.setEnabled(enabled);
        optionButton1.setEnabled(enabled);
        optionButton2.setEnabled(enabled);
        optionButton3.setEnabled(enabled);
    }

    /**
     * Result Dialog
     */
    public void showResultDialog(final int[] selectedarray)
    {
        // The message counts correctCount, gathered on Next, not the live score from checkAnswer.
        String message = "You got " + correctCount + " out of " + totalQuestions;
        // A new best is written only when it beats the value loaded in onCreate, under the same
        // per-practice key.
        if (correctCount > previousBest) {
            saveScore();
        }
        SharedPreferences prf = getSharedPreferences("PrefsGrammarTest", MODE_PRIVATE);
        if (prf != null) {
            // After saveScore the preference already holds correctCount in memory, so this read
            // picks up the just-saved value.
            if (correctCount > bestScore) {
                bestScore = prf.getInt(GrammarData.getTestTableName(practiceId), 0);
            }
        }
        // The shown best is the largest of the three; e.g. previousBest 7, bestScore 0 and
        // correctCount 9 give 9.
        int best = Math.max(previousBest, bestScore);
        best = Math.max(correctCount, best);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.review_answer_dialog);
        // The dialog cannot be dismissed with back or outside taps, so the user must choose review
        // or exit.
        dialog.setCancelable(false);
        TextView textPoint = dialog.findViewById(R.id.tvDiem);
        TextView textBest = dialog.findViewById(R.id.tvBest);
        TextView textNew = dialog.findViewById(R.id.tvNew);
        TextView description = dialog.findViewById(R.id.tvDescription);
        description.setText(message);
        // The "new" label appears only when this run beat the stored best.
        if (correctCount > previousBest) {
            textNew.setVisibility(View.VISIBLE);
        }
        textPoint.setText("- New Score:  " + correctCount);
        textBest.setText("- Best Score:  " + best);

        TextView yesButton = dialog.findViewById(R.id.bt_review);
        TextView noButton = dialog.findViewById(R.id.bt_exit);
        yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.cancel();
                // questionIndex goes back to the first question of this practice before the review
                // screen opens.
                questionIndex = getStartIndex();
                Intent intent = new Intent(GrammarTestActivity.this, GrammarTestResultActivity.class);
                intent.putExtra("reviewed", true);
                // The review screen gets the recorded answers under "selectedarray" and the same
                // practice id, so it can rebuild the same block of questions.
                intent.putExtra("selectedarray", selectedarray);
                intent.putExtra("id_practice", practiceId);
                startActivity(intent);
                // The activity finishes before the interstitial is shown, so the ad appears over
                // the review screen.
                finish();
                if (interstitialAdHelper != null) {
                    interstitialAdHelper.showInterstitial();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Leaving from the result dialog resets the live score and closes the test without
                // review.
                score = 0;
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Show Question
     */
    public void showQuestion(int sentenceNumber)
    {
        // sentenceNumber is an absolute index into GrammarData.questions and must be below its
        // size.
        questionText.setText(GrammarData.questions.get(sentenceNumber).getQuestion());
        optionButton0.setText(GrammarData.questions.get(sentenceNumber).getOptionA());
        optionButton1.setText(GrammarData.questions.get(sentenceNumber).getOptionB());
        optionButton2.setText(GrammarData.questions.get(sentenceNumber).getOptionC());
        optionButton3.setText(GrammarData.questions.get(sentenceNumber).getOptionD());
    }

    /**
     * is Correct Option
     */
    public boolean isCorrectOption(int selectedOption)
    {
        // Expects the 1 to 4 numbering and compares it with the current question's answer.
        return getCorrectOption() == selectedOption;
    }

    /**
     * Show the correct answer -> change the color correct answer
     * Ex: Correct answer 1 => Button[0] is blue and add icon correct
     */
    public void highlightCorrectOption(int correctOption)
    {
        // A correctOption of 0 (unknown answer) matches no case, so nothing is highlighted.
        switch (correctOption) {
            case 1:
                optionButton0.setTextColor(Color.BLUE);
                optionButton0.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 2:
                optionButton1.setTextColor(Color.BLUE);
                optionButton1.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 3:
                optionButton2.setTextColor(Color.BLUE);
                optionButton2.setButtonDrawable(R.drawable.ic_correct);
                break;
            case 4:
                optionButton3.setTextColor(Color.BLUE);
                optionButton3.setButtonDrawable(R.drawable.ic_correct);
                break;
        }
    }

    /**
     * getStartIndex
     */
    public int getStartIndex()
    {
        // Each practice owns a block of totalQuestions questions in a row; e.g. with 20 questions
        // per test, practiceId 2 starts at index 40.
        return practiceId * totalQuestions;
    }

    /**
     * Correct option (1-4) of the current question, 0 if unknown
     */
    public int getCorrectOption()
    {
        // The answer is stored as text "1" to "4"; any other value yields 0, which never matches a
        // pick.
        if (GrammarData.questions.get(questionIndex).getAnswer().equals("1")) {
            return 1;
        } else if (GrammarData.questions.get(questionIndex).getAnswer().equals("2")) {
            return 2;
        } else if (GrammarData.questions.get(questionIndex).getAnswer().equals("3")) {
            return 3;
        } else if (GrammarData.questions.get(questionIndex).getAnswer().equals("4")) {
            return 4;
        }
        return 0;
    }

    /**
     * Load native ad
     */
    public void loadAd()
    {
        // The ad container stays as laid out until an ad loads; onAdLoaded then makes it visible.
        final LinearLayout adsParent = findViewById(R.id.nativeAdsParent);
        adView = findViewById(R.id.adsView);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                if (adsParent != null) {
                    adsParent.setVisibility(View.VISIBLE);
                }
            }
        });
        // The request registers the device id from resources as a test device before loading.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.id_device_test)).build();
        adView.loadAd(adRequest);

    }

    /**
     * Show current score
     */
    public void updateScore()
    {
        // Shows score, the count of correct picks graded by checkAnswer.
        if (currentPointText != null) {
            currentPointText.setText(score + "");
        }
    }

    /**
     * resetOptionColors
     */
    public void resetOptionColors()
    {
        // Restores the plain text color and then clears the correct and wrong icons, ready for the
        // next question.
        optionButton0.setTextColor(Color.BLACK);
        optionButton1.setTextColor(Color.BLACK);
        optionButton2.setTextColor(Color.BLACK);
        optionButton3.setTextColor(Color.BLACK);
        resetOptionDrawables();
    }

    /**
     * resetOptionDrawables
     */
    public void resetOptionDrawables()
    {
        // null_selector replaces any correct or wrong icon left from the previous question.
        optionButton0.setButtonDrawable(R.drawable.null_selector);
        optionButton1.setButtonDrawable(R.drawable.null_selector);
        optionButton2.setButtonDrawable(R.drawable.null_selector);
        optionButton3.setButtonDrawable(R.drawable.null_selector);
    }

    /**
     * Clear Selection
     */
    public void clearSelection()
    {
        // The listener is removed first so clearing the check does not run it; the caller must
        // attach a new one afterwards, as the Next button does.
        optionGroup.setOnCheckedChangeListener(null);
        optionGroup.clearCheck();
    }

    /**
     * Process Back Event
     */
    @Override
    public void onBackPressed()
    {
        // Back asks for confirmation through the exit dialog instead of closing the test.
        showExitDialog();
    }

    /**
     * Activity Create Event
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toeic_test_activity);
        // Setup for toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        questionText = findViewById(R.id.tvQuestion);
        currentPointText = findViewById(R.id.currentPoint);
        optionGroup = findViewById(R.id.radioGroup1);
        bestText = findViewById(R.id.txtBest);
        timerText = findViewById(R.id.tvTimer);
        optionButton0 = findViewById(R.id.radio0);
        optionButton1 = findViewById(R.id.radio1);
        optionButton2 = findViewById(R.id.radio2);
        optionButton3 = findViewById(R.id.radio3);
        final Button nextButton = findViewById(R.id.btNext);
        final Button answerButton = findViewById(R.id.btAnswer);
        final LinearLayout solutionLayout = findViewById(R.id.layoutSolution);
        final TextView solutionText = findViewById(R.id.tvSolution);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Without the extra the first practice, 0, is used.
            practiceId = extras.getInt("id_practice", 0);
        }
        totalQuestions = Constants.wordCount;
        // questionIndex must be set after practiceId and totalQuestions, since getStartIndex uses
        // both.
        questionIndex = getStartIndex();
        pageTitles = new String[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pageTitles[i] = getResources().getString(R.string.grammar_test) + " " + (i + 1);
        }
        // Titles run from "... 1" to "... 30", so practiceId must be between 0 and pageCount - 1.
        // For example, practiceId 0 gets the title ending in " 1".
        getSupportActionBar().setTitle(pageTitles[practiceId]);
        answeredCount = 0;
        questionNumber = 1;
        // previousBest falls back to correctCount, still 0 here, and is then replaced by the
        // stored value, default 0.
        previousBest = correctCount;
        SharedPreferences prf = getSharedPreferences("PrefsGrammarTest", MODE_PRIVATE);
        if (prf != null) {
            previousBest = prf.getInt(GrammarData.getTestTableName(practiceId), 0);
        }
        // At this point correctCount and bestScore are both 0, so the label shows the stored best
        // when it is positive, otherwise 0.
        if (previousBest > 0 && correctCount <= previousBest && previousBest > bestScore) {
            bestText.setText(previousBest + "");
        } else if (correctCount > bestScore) {
            bestText.setText(correctCount + "");
        } else {
            bestText.setText(bestScore + "");
        }
        selectedAnswers = new int[answerCapacity];
        extras = getIntent().getExtras();
        if (extras != null) {
            // A review run may pass earlier answers; when the extra is absent getIntArray gives
            // null and a fresh array replaces it below.
            selectedAnswers = extras.getIntArray("selectedarray");
        }
        if (selectedAnswers == null) {
            selectedAnswers = new int[answerCapacity];
        }
        // answeredCount indexes this array once per Next press, so a test longer than
        // answerCapacity questions would run past its end.
        reviewedAnswers = new int[answerCapacity];
        for (int i = 0; i < reviewedAnswers.length; i++) {
            reviewedAnswers[i] = 0;
        }
        // The countdown starts before the first question is shown and runs while the exit dialog
        // is open.
        startTimer(Constants.timeLimitShort);
        loadAd();
        if (interstitialAdHelper == null) {
            // The helper is created once; the result dialog uses it to show an interstitial.
            interstitialAdHelper = new InterstitialAdHelper(this);
        }
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                View radioButton = optionGroup.findViewById(checkedId);
                // indexOfChild turns the checked button into 0 to 3, assuming the four buttons are
                // the group's only children in order.
                int selectedOption = optionGroup.indexOfChild(radioButton);
                if (nextButton != null) {
                    nextButton.setVisibility(View.VISIBLE);
                }
                if (answerButton != null) {
                    answerButton.setVisibility(View.VISIBLE);
                }
                // An id that resolves to no child gives -1, so grading and disabling are skipped
                // and only the buttons are shown.
                if (selectedOption >= 0) {
                    // questionNumber - 1 is the position inside the test, used by checkAnswer only
                    // for its size guard.
                    checkAnswer(questionNumber - 1, selectedOption);
                    setOptionsEnabled(false);
                }
            }
        });
        // The first question is shown only when data is loaded; the direct onPrepareOptionsMenu
        // call refreshes the counter once a menu exists.
        if (GrammarData.questions.size() > 0 && questionNumber <= totalQuestions) {
            showQuestion(questionIndex);
            resetOptionDrawables();
            onPrepareOptionsMenu(menu);
        }
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Next and Answer stay hidden until the next option is picked.
                if (nextButton != null) {
                    nextButton.setVisibility(View.GONE);
                    answerButton.setVisibility(View.GONE);
                }
                if (solutionLayout != null) {
                    solutionLayout.setVisibility(View.GONE);
                }
                setOptionsEnabled(true);
                // getCheckedRadioButtonId returns -1 when nothing is checked, which leads to the
                // final else.
                int selectedId = optionGroup.getCheckedRadioButtonId();
                if (selectedId == optionButton0.getId()) {
                    // The pick is stored as 1 to 4 and answeredCount moves on; isCorrectOption
                    // still sees the current question because questionIndex advances only later.
                    reviewedAnswers[answeredCount] = 1;
                    answeredCount++;
                    if (questionNumber <= totalQuestions) {
                        if (isCorrectOption(1)) {
                            correctCount++;
                        }
                    }
                } else if (selectedId == optionButton1.getId()) {
                    reviewedAnswers[answeredCount] = 2;
                    answeredCount++;
                    if (questionNumber <= totalQuestions) {
                        if (isCorrectOption(2)) {
                            correctCount++;
                        }
                    }
                } else if (selectedId == optionButton2.getId()) {
                    reviewedAnswers[answeredCount] = 3;
                    answeredCount++;
                    if (questionNumber <= totalQuestions) {
                        if (isCorrectOption(3)) {
                            correctCount++;
                        }
                    }
                } else if (selectedId == optionButton3.getId()) {
                    reviewedAnswers[answeredCount] = 4;
                    answeredCount++;
                    if (questionNumber <= totalQuestions) {
                        if (isCorrectOption(4)) {
                            correctCount++;
                        }
                    }
                } else {
                    // No selection is recorded as 0 but still takes a slot, so slots stay aligned
                    // with questions.
                    reviewedAnswers[answeredCount] = 0;
                    answeredCount++;
                }
                // Both counters advance together, keeping questionIndex equal to getStartIndex() +
                // questionNumber - 1.
                questionNumber++;
                questionIndex++;
                // Colors and icons are reset and the check cleared before the next question
                // appears.
                resetOptionColors();
                clearSelection();
                // This listener replaces the one cleared by clearSelection(). It repeats the first
                // listener.
                optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        View radioButton = optionGroup.findViewById(checkedId);
                        int selectedOption = optionGroup.indexOfChild(radioButton);
                        if (nextButton != null) {
                            nextButton.setVisibility(View.VISIBLE);
                        }
                        if (answerButton != null) {
                            answerButton.setVisibility(View.VISIBLE);
                        }
                        if (selectedOption >= 0) {
                            checkAnswer(questionNumber - 1, selectedOption);
                            setOptionsEnabled(false);
                        }
                    }
                });
                // The next question is shown only while questionNumber is within the test.
                if (GrammarData.questions.size() > 0 && questionNumber <= totalQuestions) {
                    onPrepareOptionsMenu(menu);
                    showQuestion(questionIndex);
                }
                // Example with 20 questions: after the 19th Next, questionNumber is 20 and the
                // button reads review; the next press makes it 21 and opens the result dialog.
                if (questionNumber == totalQuestions) {
                    nextButton.setText(getResources().getString(R.string.review));
                }
                if (questionNumber >= totalQuestions + 1) {
                    // The timer is cancelled so its onFinish cannot open a second result dialog.
                    if (timer != null) {
                        timer.cancel();
                    }
                    showResultDialog(reviewedAnswers);
                }
            }
        });
        answerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (solutionLayout != null) {
                    // The explanation toggles; its text is set each time it opens, from the
                    // question currently shown.
                    if (solutionLayout.getVisibility() == View.GONE) {
                        solutionLayout.setVisibility(View.VISIBLE);
                        solutionText.setText(GrammarData.questions.get(questionIndex).getExplanation());
                    } else {
                        solutionLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * create Options Menu and keep a reference to it
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_practice, menu);
        // The menu is kept so updateMenuTitle can change the counter item later.
        this.menu = menu;
        return true;
    }

    /**
     * Activity Destroy Event
     */
    @Override
    protected void onDestroy()
    {
        // The ad is destroyed and the timer cancelled so neither runs after the activity is gone;
        // the player is released last.
        if (adView != null) {
            adView.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        releasePlayer();
    }

    /**
     * select Options Item (select Back)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The toolbar up button goes through the same exit confirmation as back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Activity Pause Event
     */
    @Override
    protected void onPause()
    {
        // The native ad is paused while the activity is not in front and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Call updateMenuTitle
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Shows the position as questionNumber/totalQuestions, e.g. "3/20".
        updateMenuTitle(questionNumber + "" + "/" + totalQuestions);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Activity Resume Event
     */
    @Override
    protected void onResume()
    {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * release Player
     */
    public void releasePlayer()
    {
        // Any exception from the player is printed and swallowed, so playSound and onDestroy go
        // on.
        try {
            if (mediaPlayer != null) {
                // A player that is still playing is stopped first; any player is then released.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                // Clearing the field makes a second call skip the release.
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exit Dialog Yes/No
     */
    public void showExitDialog()
    {
        // Confirms leaving the test; the countdown keeps running while the dialog is shown.
        String message = getResources().getString(R.string.exit_test_confirmation);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_dialog);
        TextView description = dialog.findViewById(R.id.tvDescription);
        description.setText(message);
        TextView yesButton = dialog.findViewById(R.id.bt_yes);
        TextView noButton = dialog.findViewById(R.id.bt_no);
        yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Stopping the timer keeps onFinish from opening the result dialog after the user
                // has left.
                if (timer != null) {
                    timer.cancel();
                }
                score = 0;
                dialog.dismiss();
                finish();
                // Called after finish, this sets the slide-out animation for the closing activity.
                overridePendingTransition(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_right);
            }
        });
        noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Declining only closes the dialog; the test, its answers and the timer continue.
                if (dialog != null) {
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Save Score
     */
    public void saveScore()
    {
        // The best score is stored per practice under the key from GrammarData.getTestTableName.
        SharedPreferences prf = getSharedPreferences("PrefsGrammarTest", MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        editor.putInt(GrammarData.getTestTableName(practiceId), correctCount);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the read in showResultDialog sees the new value.
        editor.apply();
    }
}
