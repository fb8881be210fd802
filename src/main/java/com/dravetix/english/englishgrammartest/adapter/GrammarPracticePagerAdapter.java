/*
 * Feeds a pager of GrammarPracticeFragment pages: each page gets a new fragment whose arguments
 * carry its position under "position_grammar_practice", so one fragment class serves every part.
 * The count comes from the caller, while the titles label positions 0 to 2.
 */
package com.dravetix.english.englishgrammartest.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravetix.english.englishgrammartest.fragments.GrammarPracticeFragment;

public class GrammarPracticePagerAdapter extends FragmentStatePagerAdapter {

  private String[] titles = { "Part 1", "Part 2", "Part 3" };
  int count;

  public GrammarPracticePagerAdapter(FragmentManager fm, int count) {
    super(fm);
    this.count = count;
  }

  /**
   * The position goes into a Bundle attached before the fragment is returned, so the fragment can
   * read it from its arguments once created.
   */
  @Override public Fragment getItem(int position) {

    Bundle ts = new Bundle();
    GrammarPracticeFragment fragment = new GrammarPracticeFragment();
    ts.putInt("position_grammar_practice", position);
    fragment.setArguments(ts);
    return fragment;
  }

  @Override public int getCount() {
    return count;
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
