/*
 * Lists one page of 30 grammar practices, with saved scores and a completed flag for each. The
 * "position_grammar_practice" argument selects the mode, which picks which block of 30 practice
 * ids the page covers. loadProgress reads saved scores from the "PrefsGrammarPractice"
 * preferences. onResume rebuilds the adapter so scores saved by another screen appear on return. A
 * tap opens GrammarPracticeActivity with the absolute practice id.
 */
package com.dravetix.english.englishgrammartest.fragments;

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
import com.dravetix.english.englishgrammartest.activities.GrammarPracticeActivity;
import com.dravetix.english.englishgrammartest.adapter.PracticeAdapter;
import com.dravetix.english.englishgrammartest.quiz.Constants;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;

public class GrammarPracticeFragment extends Fragment {
	  private String[] titles;
	  int[] totals;
	  int[] scores;
	  int[] ids;
	  private boolean[] completed;
	  /**
	   * Number of rows per page; it is also the size of each mode's block of ids.
	   */
	  private int pageSize=30;
	  private int mode=0;
	  private ListView listView;
	  View rootView;
	  private PracticeAdapter adapter;
	  

	  /**
	   * Mode 1 reads keys for ids 30–59 and mode 2 reads ids 60–89; any other mode reads 0–29.
	   * Missing keys default to 0. completed only ever flips to true here, so a score that drops
	   * back to 0 leaves its row marked done.
	   */
	  public void loadProgress(){
		  SharedPreferences mSharedPreferences = getActivity().getSharedPreferences (
	        			"PrefsGrammarPractice", getActivity().MODE_PRIVATE);
		  // each mode reads its own block of pageSize saved scores
		  int offset=0;
		  if (mode!=0){
			  if (mode==1){
				  offset=pageSize;
			  }
			  else if (mode==2){
				  offset=pageSize*2;
			  }
		  }
		  if (mSharedPreferences!=null){
			  for (int i=offset;i<scores.length+offset;i++){
				 scores[i-offset]=mSharedPreferences.getInt(GrammarData.getPracticeTableName(i), 0);
			  }
		  }
		
		  for (int i=0;i<scores.length;i++){
			  if (scores[i]>0) completed[i]=true;
		  }
	  }
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The fragment must be created with an arguments Bundle; getArguments() returning null
	        // would throw here.
	        this.mode=getArguments().getInt("position_grammar_practice",0);
	        titles=new String[pageSize];
	        totals=new int[pageSize];
	        scores=new int[pageSize];
	        ids=new int[pageSize];
	        completed=new boolean[pageSize];
	        for (int i=0;i<pageSize;i++){
	        	// Each row shows Constants.questionCount as its total. Titles are numbered from 1
	        	// within the page, whatever the mode.
	        	totals[i]=Constants.questionCount;
	        	scores[i]=0;
	        	ids[i]=i+1;
	        	titles[i]="Grammar practice " + ids[i];
	        	completed[i]=false;
	        }	
	        loadProgress();
	    }
	
	@Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
		            Bundle savedInstanceState) {
				  
			  rootView = inflater.inflate(R.layout.list_practice_fragment,
						container, false);		
		        return rootView;
		    }
	
	/**
	 * Progress is reloaded and a new adapter is set on every resume, before super.onResume.
	 */
	@Override
	public void onResume() {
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
		// One Intent is reused for every tap; putExtra overwrites the previous id.
		final Intent intent=new Intent(getActivity(),GrammarPracticeActivity.class);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The same offsets as loadProgress apply, so mode 1 with row 4 sends id 34. For a
				// mode other than 0, 1 or 2, every row sends 0.
				int nextPosition = position;
				if (mode!=0){
					if (mode==1){
						nextPosition+=pageSize;
					}
					else if (mode==2){
						nextPosition+=pageSize*2;
					}
					else nextPosition=0;
				}
				intent.putExtra("id_practice",nextPosition);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.anim_slide_in_left,
						R.anim.anim_slide_out_left);
			}
		});
	}
}
