/*
 * Keeps one IdiomPhraseAdapter in a field: onViewCreated creates it over GrammarData.keywords, and
 * the search field's listener forwards each text change to its filter. onCreateView enables the
 * options menu, which leads onCreateOptionsMenu to replace the host's items with a single search
 * item holding a SearchView. The listener checks for a null adapter before filtering.
 */
package com.dravetix.english.englishgrammartest.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.activities.MainActivity;
import com.dravetix.english.englishgrammartest.adapter.IdiomPhraseAdapter;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

/**
 * Lists GrammarData.keywords, the idioms and phrases, and narrows the list as the user types in the
 * search field. A tap opens the idiom dialog through IdiomPhraseAdapter.
 */
public class SearchableVocabListFragment extends Fragment {

	private IdiomPhraseAdapter adapter;

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing removes MainActivity's rate, feedback and share items while this list is shown.
		menu.clear();
		inflater.inflate(R.menu.search_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.search);
		// Casts the host to MainActivity; the action bar's themed context gives the field the
		// toolbar's styling.
		SearchView searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());
		MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		MenuItemCompat.setActionView(searchItem, searchView);
		// Shown as an open text field rather than as a search icon.
		searchView.setIconifiedByDefault(false);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextChange(String newText) {
				// Trimmed first, so " go " filters the same as "go".
				if (adapter != null)
					adapter.filter(newText.trim());
				return true;
			}

			@Override
			public boolean onQueryTextSubmit(String query) {
				// False leaves submit to SearchView's default handling; the list has already been
				// filtered while typing.
				return false;
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		return inflater.inflate(R.layout.word_list_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ListView listView = view.findViewById(R.id.lvPractice);
		adapter = new IdiomPhraseAdapter(getActivity(), GrammarData.keywords);
		listView.setAdapter(adapter);
	}
}
