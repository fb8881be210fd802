/*
 * Supplies a two-tab pager: position 0 yields a new GrammarInUseFragment, position 1 a new
 * GrammarTensesFragment, and tab labels come from a fixed titles array. The page count is whatever
 * the caller passes in, independent of the two titles.
 */
package com.dravetix.english.englishgrammartest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravetix.english.englishgrammartest.fragments.GrammarInUseFragment;
import com.dravetix.english.englishgrammartest.fragments.GrammarTensesFragment;

public class GrammarPagerAdapter extends FragmentStatePagerAdapter {

  private String[] titles = { "Grammar", "Tenses" };
  int count;

  public GrammarPagerAdapter(FragmentManager fm, int count) {
    super(fm);
    this.count = count;
  }

  /**
   * Each call creates a fresh fragment; positions other than 0 and 1 return null.
   */
  @Override public Fragment getItem(int position) {

    switch (position) {
      case 0:
        return new GrammarInUseFragment();
      case 1:
        return new GrammarTensesFragment();
      default:
        return null;
    }
  }

  @Override public int getCount() {
    return count;
  }

  @Override public CharSequence getPageTitle(int position) {
    return titles[position];
  }
}
