/*
 * Shows the tense lessons as a three-group expandable list (past, present, future). The titles and
 * child arrays come from resources in onCreate and are bound in onViewCreated. A child tap opens
 * GrammarTensesDetail with the group and child positions, which must match the order of
 * childItems.
 */
package com.dravetix.english.englishgrammartest.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.activities.GrammarTensesDetail;
import com.dravetix.english.englishgrammartest.adapter.ExpandableWordAdapter;

public class GrammarTensesFragment extends Fragment {
	  private String[] titles;
	  private String[] pastTenses;
	  private String[] presentTenses;
	  private String[] futureTenses;
	  private String[][] childItems;
	  View rootView;
	  /**
	   * One id per group, aligned by index with titles and the rows of childItems.
	   */
	  private String[] groupIds=new String[]{"1","2","3"};
	  ExpandableListView expandableListView;
	  

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        titles=getResources().getStringArray(R.array.list_tense_title);
	        pastTenses=getResources().getStringArray(R.array.past_tense);
	        presentTenses=getResources().getStringArray(R.array.present_tense);
	        futureTenses=getResources().getStringArray(R.array.future_tense);
	        // Row order fixes the group positions: 0 is past, 1 is present and 2 is future.
	        childItems=new String[][]{
	          		pastTenses,
	          		presentTenses,
	          		futureTenses
	          };
	    }
	
	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
			  
		  rootView = inflater.inflate(R.layout.expandable_list,
					container, false);	
	        return rootView;
	    }
	  
	  @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		expandableListView=view.findViewById(R.id.expandableListView);
		ExpandableWordAdapter adapter=new ExpandableWordAdapter(groupIds,titles,childItems,
        		getActivity());
		 expandableListView.setAdapter(adapter);
		 expandableListView.setGroupIndicator(null);
		
		 // Only the first group is expanded at start, with animation, and only on API 14 or later.
		 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
		 		expandableListView.expandGroup(0,true);
		 }
		 expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// The group and child positions are sent as extras for the detail screen to pick
				// its content.
				Intent intent=new Intent(GrammarTensesFragment.this.getActivity(), 
	    				GrammarTensesDetail.class);
		        Bundle bundle=new Bundle();
		         bundle.putInt("id_group_position", groupPosition);
		         bundle.putInt("id_child_position", childPosition);
		         intent.putExtras(bundle);
		         startActivity(intent);
		         GrammarTensesFragment.this.getActivity().overridePendingTransition(R.anim.anim_slide_in_left,
							R.anim.anim_slide_out_left);
		         return false;
			}
		});
	}
}
