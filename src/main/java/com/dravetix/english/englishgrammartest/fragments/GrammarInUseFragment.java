/*
 * Shows grammar-in-use topics as an expandable list. onCreate loads the group titles and one
 * string array of child items per group from resources. onViewCreated binds these, with groupIds,
 * to ExpandableWordAdapter. Tapping a child opens GrammarInUseDetail with the group and child
 * positions as extras, so the detail screen must order its content the same way as childItems.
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
import com.dravetix.english.englishgrammartest.activities.GrammarInUseDetail;
import com.dravetix.english.englishgrammartest.adapter.ExpandableWordAdapter;

public class GrammarInUseFragment extends Fragment {
	  private String[] titles;
	  private String[] commonMistakes;
	  private String[] otherGrammar;
	  private String[][] childItems;
	  View rootView;
	  /**
	   * Eleven ids, one per group. The entries in titles and the rows of childItems must line up
	   * with them by index.
	   */
	  private String[] groupIds=new String[]{"1","2","3","4","5","6","7","8","9","10","11"};
	  ExpandableListView expandableListView;
	  

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        titles=getResources().getStringArray(R.array.list_grammar_inuse_title);
	        commonMistakes=getResources().getStringArray(R.array.common_mistakes);
	        otherGrammar=getResources().getStringArray(R.array.other_gram);
	        // Rows 0–8 start as empty placeholders and are filled from their own arrays just
	        // below. Rows 9 and 10 are the common-mistakes and other-grammar arrays.
	        childItems=new String[][]{
	          		{},
	          		{},
	          		{},
	          		{},
	          		{},
	          		{},
	          		{},
	          		{},
	          		{},
	          	    commonMistakes,
	          	   otherGrammar
	          };
	          childItems[0]=getResources().getStringArray(R.array.articles);
	          childItems[1]=getResources().getStringArray(R.array.idioms);
	          childItems[2]=getResources().getStringArray(R.array.phrases);
	          childItems[3]=getResources().getStringArray(R.array.plural);
	          childItems[4]=getResources().getStringArray(R.array.infinitive);
	          childItems[5]=getResources().getStringArray(R.array.conditional);
	          childItems[6]=getResources().getStringArray(R.array.active_voice);
	          childItems[7]=getResources().getStringArray(R.array.question_tag);
	          childItems[8]=getResources().getStringArray(R.array.relative_clauses);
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
		
		 // The animated expandGroup(int, boolean) overload needs API 14. On older versions both
		 // groups start collapsed.
		 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
		 		expandableListView.expandGroup(0,true);
		 		expandableListView.expandGroup(1,true);
		 }
		 expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// The positions sent are indexes into the adapter's groups and children, in the
				// same order as childItems.
				Intent intent=new Intent(GrammarInUseFragment.this.getActivity(), 
	    				GrammarInUseDetail.class);
		        Bundle bundle=new Bundle();
		         bundle.putInt("id_group_position", groupPosition);
		         bundle.putInt("id_child_position", childPosition);
		         intent.putExtras(bundle);
		         startActivity(intent);
		         GrammarInUseFragment.this.getActivity().overridePendingTransition(R.anim.anim_slide_in_left,
							R.anim.anim_slide_out_left);
		         // Returning false reports the click to the list view as not handled.
		         return false;
			}
		});
	}
}
