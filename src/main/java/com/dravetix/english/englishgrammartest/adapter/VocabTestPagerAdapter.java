package com.dravetix.english.englishgrammartest.adapter;

import android.os.Bundle;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.p;

import com.dravetix.english.englishgrammartest.fragments.VocabTestListFragment;

public class VocabTestPagerAdapter extends p {

  private String[] titles = { "Part 1", "Part 2", "Part 3" };

  int count;

  /**
   * count must stay at or below the 3 titles.
   */
  public VocabTestPagerAdapter(k fm, int count) {
    super(fm);
    this.count = count;
  }

  @Override public f a(int position) {

    Bundle ts = new Bundle();
    VocabTestListFragment fragment = new VocabTestListFragment();
    // Each page gets the same fragment, told its index through this key.
    ts.putInt("position_vocab_test", position);
    fragment.setArguments(ts);
    return fragment;
  }

  @Override public int b() {
    return count;
  }

  @Override public CharSequence b(int position) {
    return titles[position];
  }



}
