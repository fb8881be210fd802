/*
 * onCreate reads the page number and fills the titles and totals for its 30 rows. onViewCreated
 * keeps the ListView and opens VocabTestActivity on a tap. onResume reloads scores and completed
 * marks from the "PrefsVocabularyTest" preferences and sets a new PracticeAdapter over the four
 * arrays. The arrays must be allocated in onCreate before loadProgress writes into them, and
 * listView must be set in onViewCreated before onResume uses it.
 */
package com.dravetix.english.englishgrammartest.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.activities.VocabTestActivity;
import com.dravetix.english.englishgrammartest.adapter.PracticeAdapter;
import com.dravetix.english.englishgrammartest.quiz.Constants;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

/**
 * Lists one page of 30 vocabulary tests. The "position_vocab_test" argument selects page 0, 1 or 2,
 * and test ids run on across pages: page 1, position 4 is test 34.
 */
public class VocabTestListFragment extends Fragment {
	private int pageSize = 30;
	private int page = 0;
	private String[] titles;
	private int[] totals;
	private int[] scores;
	private boolean[] completed;
	private ListView listView;

	/**
	 * Reads each row's best score under the key that GrammarData.getVocabularyTableName returns
	 * for its test id. A missing or zero score leaves the row unmarked; any positive score marks
	 * it completed.
	 */
	public void loadProgress() {
		SharedPreferences mSharedPreferences = getActivity().getSharedPreferences(
				"PrefsVocabularyTest", Context.MODE_PRIVATE);
		for (int i = 0; i < pageSize; i++) {
			scores[i] = mSharedPreferences.getInt(GrammarData.getVocabularyTableName(page * pageSize + i), 0);
			if (scores[i] > 0) completed[i] = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the argument, the fragment shows page 0.
		page = getArguments().getInt("position_vocab_test", 0);
		titles = new String[pageSize];
		totals = new int[pageSize];
		scores = new int[pageSize];
		completed = new boolean[pageSize];
		for (int i = 0; i < pageSize; i++) {
			// Every vocabulary test counts Constants.shortQuestionCount questions.
			totals[i] = Constants.shortQuestionCount;
			// Titles restart at 1 on each page: page 1, position 4 is titled with 5 though it
			// opens test 34.
			titles[i] = getResources().getString(R.string.vocab_test) + " " + (i + 1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.list_practice_fragment, container, false);
	}

	@Override
	public void onResume() {
		// Reloaded on every resume so a best score saved by the test shows on return.
		loadProgress();
		listView.setAdapter(new PracticeAdapter(getActivity(), titles, totals, scores, completed));
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = view.findViewById(R.id.lvPractice);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), VocabTestActivity.class);
				// The same global id loadProgress uses for its key, so the score saved for this
				// test shows on this row.
				intent.putExtra("id_practice", page * pageSize + position);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_left,
						R.anim.anim_slide_out_left);
			}
		});
	}
}
