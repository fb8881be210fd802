/*
 * Lists GrammarData.words through ToeicWordAdapter and adds a search field to the action bar. Each
 * change to the query text is trimmed and passed to the adapter's filter. The menu is built only
 * because onCreateView calls setHasOptionsMenu, and the fragment must be hosted by MainActivity,
 * whose action bar supplies the SearchView's themed context.
 */
package com.dravetix.english.englishgrammartest.fragments;

import android.app.SearchManager;
import android.content.Context;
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
import com.dravetix.english.englishgrammartest.adapter.ToeicWordAdapter;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

public class WordSearchFragment extends Fragment {
	
	View rootView;
	private ListView listView;
	private SearchView searchView;
	private ToeicWordAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Clears the host's menu items before inflating search_menu, so only the search item shows.
	 * The cast to MainActivity throws if another activity hosts this fragment.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.clear();
	    inflater.inflate(R.menu.search_menu, menu);
	    SearchManager manager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
	    MenuItem searchItem = menu.findItem(R.id.search);
	    searchView=new SearchView(((MainActivity)getActivity()).getSupportActionBar().getThemedContext());
	    // The item sits in the action bar when there is room and can collapse into an icon.
	    MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
	    MenuItemCompat.setActionView(searchItem, searchView);
	    
	   // The searchable configuration is looked up for the host activity's component.
	   searchView.setSearchableInfo(manager.getSearchableInfo(getActivity().getComponentName()));
	   searchView.setSubmitButtonEnabled(true);
	   // Keeps the search field open instead of showing only an icon.
	   searchView.setIconifiedByDefault(false);
	   searchView.setOnSearchClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		}
	});
	   searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
		
		@Override
		public boolean onQueryTextChange(String newText) {
			// The null checks skip filtering if the listener fires before onViewCreated has set
			// the adapter and list.
			if(adapter!=null)
				adapter.filter(newText.toString().trim());
			if (listView!=null)
				listView.invalidate();
			return true;
		}
		
		@Override
		public boolean onQueryTextSubmit(String query) {
			// Returning false leaves submit handling to SearchView's default behaviour.
			return false;
		}
	});
	   MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {

		
		// Returning true from both callbacks lets the item expand and collapse normally.
		@Override
		public boolean onMenuItemActionExpand(MenuItem item) {
            return true;
		}
		
		@Override
		public boolean onMenuItemActionCollapse(MenuItem item) {
		    return true;
		}
	});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.word_list_fragment, container,
				false);
		
		// Requests the options menu so that onCreateOptionsMenu above runs for this fragment.
		setHasOptionsMenu(true);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView=view.findViewById(R.id.lvPractice);
		// The adapter is built over the shared GrammarData.words list.
		adapter=new ToeicWordAdapter(getActivity(), GrammarData.words);
		listView.setAdapter(adapter);
		// The list's built-in text filter is off; all filtering goes through adapter.filter from
		// the search listener.
		listView.setTextFilterEnabled(false);
	}
}
