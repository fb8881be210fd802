/*
 * Feeds a pager of VocabTestListFragment pages: each new fragment receives its page position under
 * "position_vocab_test" in its arguments, letting one fragment class show every part. The caller
 * sets the count, and the fixed titles name positions 0 to 2.
 */
package com.dravetix.english.englishgrammartest.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravetix.english.englishgrammartest.fragments.VocabTestListFragment;

public class VocabTestPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Labels for pages 0 to 2; getPageTitle indexes this array directly with the pager position.
   */
  private String[] titles = { "Part 1", "Part 2", "Part 3" };

  int count;

  public VocabTestPagerAdapter(FragmentManager fm, int count) {
    super(fm);
    this.count = count;
  }

  @Override public Fragment getItem(int position) {

    Bundle ts = new Bundle();
    VocabTestListFragment fragment = new VocabTestListFragment();
    ts.putInt("position_vocab_test", position);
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
