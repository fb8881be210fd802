/*
 * Lists 30 grammar tests, each with its saved score and a completed flag. loadProgress reads
 * scores from the "PrefsGrammarTest" preferences, using the key from GrammarData.getTestTableName
 * for index 0–29. onResume reloads them and resets the adapter. A tap opens GrammarTestActivity
 * with the row's 0-based position as "id_practice". The fragment also empties the options menu
 * while it is shown.
 */
package com.dravetix.english.englishgrammartest.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.activities.GrammarTestActivity;
import com.dravetix.english.englishgrammartest.adapter.PracticeAdapter;
import com.dravetix.english.englishgrammartest.quiz.Constants;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

public class GrammarTestFragment extends Fragment {
	  private String[] titles;
	  int[] totals;
	  int[] scores;
	  int[] ids;
	  private boolean[] completed;
	  private int pageSize=30;
	  private ListView listView;
	  View rootView;
	  private PracticeAdapter adapter;
	  

	  /**
	   * A missing key defaults to 0. Any score above 0 marks the row completed, and completed is
	   * never set back to false here.
	   */
	  public void loadProgress(){
		  SharedPreferences mSharedPreferences = getActivity().getSharedPreferences (
	        			"PrefsGrammarTest", getActivity().MODE_PRIVATE);

		  if (mSharedPreferences!=null){
			  for (int i=0;i<scores.length;i++){
				 scores[i]=mSharedPreferences.getInt(GrammarData.getTestTableName(i), 0);
			  }
		  }
	
		  for (int i=0;i<scores.length;i++){
			  if (scores[i]>0) completed[i]=true;
		  }
	  }
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        titles=new String[pageSize];
	        totals=new int[pageSize];
	        scores=new int[pageSize];
	        ids=new int[pageSize];
	        completed=new boolean[pageSize];
	        for (int i=0;i<pageSize;i++){
	        	// Each row shows Constants.wordCount as its total. Titles are numbered from 1, so
	        	// the row titled "Grammar test 1" has index 0.
	        	totals[i]=Constants.wordCount;
	        	scores[i]=0;
	        	ids[i]=i+1;
	        	titles[i]="Grammar test " + ids[i];
	        	completed[i]=false;
	        }	
	        // Without this call, onCreateOptionsMenu below would not be invoked for this fragment.
	        setHasOptionsMenu(true);
	        
	        loadProgress();
	    }
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing the menu removes any items the host added, so this screen shows no action
		// items.
		if(menu != null){
			menu.clear();
		}
		
	}
	@Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
		            Bundle savedInstanceState) {
				  
			  rootView = inflater.inflate(R.layout.list_practice_fragment,
						container, false);		
		        return rootView;
		    }
	
	@Override
	public void onResume() {
		// Scores are reloaded and a new adapter is set on each resume, so results saved by the
		// test screen appear on return.
		loadProgress();
		adapter=new PracticeAdapter(getActivity(),titles,totals,scores,completed);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.invalidate();
		super.onResume();
	}
	
	  @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView=view.findViewById(R.id.lvPractice);
		adapter=new PracticeAdapter(getActivity(),titles,totals,scores,completed);
		listView.setAdapter(adapter);
		final Intent intent=new Intent(getActivity(),GrammarTestActivity.class);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is sent unchanged, with no per-page offset, unlike the practice
				// list.
				int nextPosition = position;
				intent.putExtra("id_practice",nextPosition);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_left,
						R.anim.anim_slide_out_left);
			}
		});
	}
}
