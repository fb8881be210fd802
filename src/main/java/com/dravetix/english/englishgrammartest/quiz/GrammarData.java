/*
 * Holds the app's shared state in static fields and fills it from bundled assets. loadGrammarItems
 * parses a pipe-separated text file into grammarItems, and loadQuestions parses a JSON file into
 * questions; each call replaces the list. The level field, 0 by default, drives both getTimeLimit
 * and the table offset in getVocabularyTableName, so set it before calling either. The remaining
 * methods build table names from an index or hand store, email and share requests to other apps
 * through intents.
 */
package com.dravetix.english.englishgrammartest.quiz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.model.GrammarItem;
import com.dravetix.english.englishgrammartest.model.KeywordEntry;
import com.dravetix.english.englishgrammartest.model.QuizQuestion;
import com.dravetix.english.englishgrammartest.model.TestQuestion;
import com.dravetix.english.englishgrammartest.model.WordEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrammarData {
	public static ArrayList<TestQuestion> testQuestions = new ArrayList<>();
	public static ArrayList<WordEntry> words = new ArrayList<>();
	public static ArrayList<KeywordEntry> keywords = new ArrayList<>();
	public static ArrayList<KeywordEntry> bookmarks = new ArrayList<>();
	/**
	 * Unlike the lists above, grammarItems and questions are null until their load method runs.
	 */
	public static ArrayList<GrammarItem> grammarItems;
	public static ArrayList<QuizQuestion> questions;
	// for medium questions

	public static int level = 0;
	public static boolean adsEnabled = true;

	/**
	 * Returns seconds, 15 minutes per level: level 3 gives 45 * 60 = 2700, and level 0 or any
	 * value outside 1 to 5 gives 0.
	 */
	public static int getTimeLimit() {
		int result = 0;
		switch (level) {
		case 1:
			result = 15 * 60;
			break;
		case 2:
			result = 30 * 60;
			break;
		case 3:
			result = 45 * 60;
			break;
		case 4:
			result = 60 * 60;
			break;
		case 5:
			result = 75 * 60;
			break;
	}
		return result;
	}

	public static String getTestTableName(int index) {
		return "grammar_test_" + index;

	}

	public static String getPracticeTableName(int index) {
		return "grammar_practice_" + index;
	}

	/**
	 * Shifts the index by 90 per level, so level 2 with index 5 gives "vocabulary_test185". Level
	 * 0 or an unknown level adds nothing, and no separator sits between the prefix and the number.
	 */
	public static String getVocabularyTableName(int index) {
		int levelOffset = 0;
		switch (level) {
			case 1:
				levelOffset = 90;
				break;
			case 2:
				levelOffset = 180;
				break;
			case 3:
				levelOffset = 270;
				break;
			case 4:
				levelOffset = 360;
				break;
			case 5:
				levelOffset = 450;
				break;
		}

		return "vocabulary_test" + (index + levelOffset);

	}

	public static void loadGrammarItems(Context context) {

		BufferedReader br = null;
		// The asset must hold at least 1925 lines; exactly that many are read and parsed, and any
		// later lines are ignored.
		String[] grammarItemString = new String[1925];

		try {
			br = new BufferedReader(new InputStreamReader(context.getAssets()
					.open("Grammar/data.txt")));

			for (int i = 0; i < 1925; i++)
				grammarItemString[i] = br.readLine();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Each line holds five fields separated by '|'
		int[] separators = new int[5];
		grammarItems = new ArrayList<>();
		for (int i = 0; i < 1925; i++) {
			GrammarItem grammarItem = new GrammarItem();
			int separatorCount = 0;
			// Only the first four '|' are stored; later ones are counted but kept inside the
			// explanation. The positions are reused from line to line, so every line needs four
			// separators.
			for (int j = 0; j < grammarItemString[i].length(); j++) {
				if (grammarItemString[i].charAt(j) == '|') {
					separatorCount++;
					if (separatorCount == 1)
						separators[0] = j;
					if (separatorCount == 2)
						separators[1] = j;
					if (separatorCount == 3)
						separators[2] = j;
					if (separatorCount == 4)
						separators[3] = j;
				}
			}
			// For "A|B|C|D|E" the separators are at 1, 3, 5 and 7, giving title A, subject B,
			// description C, example D and explanation E.
			grammarItem.setTitle(grammarItemString[i].substring(0, separators[0]));
			grammarItem.setSubject(grammarItemString[i].substring(
					separators[0] + 1, separators[1]));
			grammarItem.setDescription(grammarItemString[i].substring(
					separators[1] + 1, separators[2]));
			grammarItem.setExample(grammarItemString[i].substring(
					separators[2] + 1, separators[3]));
			grammarItem.setExplanation(grammarItemString[i].substring(
					separators[3] + 1, grammarItemString[i].length()));

			grammarItems.add(grammarItem);
		}
	}

	public static void loadQuestions(Context context) {
		BufferedReader br = null;
		StringBuffer sb = new StringBuffer();
		try {
			br = new BufferedReader(new InputStreamReader(context.getAssets().open("Grammar/medium.json")));
			String temp;
			// readLine drops line endings, so the lines are joined with nothing between them and
			// parsed as one JSON text.
			while ((temp = br.readLine()) != null)
				sb.append(temp);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		questions = new ArrayList<>();
		String jsonText = sb.toString();

		try {
			// Expects a top-level object whose "Questions" array holds objects with question,
			// answer, explanation and options. A JSONException stops the loop and keeps the
			// questions added before it.
			JSONObject json = new JSONObject(jsonText);
			JSONArray quiz = json.getJSONArray("Questions");
			for (int i = 0; i < quiz.length(); i++) {
				JSONObject jsonObject = quiz.getJSONObject(i);
				QuizQuestion question = new QuizQuestion();
				question.setQuestion(jsonObject.getString("question"));
				question.setAnswer(jsonObject.getString("answer"));
				question.setExplanation(jsonObject.getString("explanation"));
				JSONArray optionJson = jsonObject.getJSONArray("options");
				// Options fill at most four slots in order, and a question with fewer leaves the
				// rest null.
				String[] option = new String[4];
				for (int j =0; j < optionJson.length(); j++) {
					option[j] = optionJson.getString(j);
				}
				question.setOptionA(option[0]);
				question.setOptionB(option[1]);
				question.setOptionC(option[2]);
				question.setOptionD(option[3]);
				questions.add(question);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void rateApp(Context context) {
		// Opens the store page for the running package name.
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                + context.getPackageName()));
		context.startActivity(myIntent);
	}

	public static void sendFeedback(Context context) {
		// Offers a chooser for an email to the fixed feedback address, with the app name as
		// subject and an empty body.
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("text/html");
		email.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "feedback@mail.example" });
		email.putExtra(Intent.EXTRA_SUBJECT, context.getResources().
				getString(R.string.app_name));
		email.putExtra(Intent.EXTRA_TEXT, "");
		context.startActivity(Intent.createChooser(email, ""));
	}

	public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares, as plain text, a localized message followed by a store link for this package.
        String shareBody = context.getResources().getString(R.string.content_share_app_new) + " \n" + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        share.putExtra(Intent.EXTRA_SUBJECT, "");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(share, "Share via"));
    }
}
