package com.dravetix.english.englishgrammartest.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dravetix.english.englishgrammartest.fragments.SearchableVocabListFragment;
import com.dravetix.english.englishgrammartest.fragments.WordSearchFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    int pageCount = 0;

    public TabPagerAdapter(FragmentManager fm, int pageNum) {
        super(fm);
        pageCount = pageNum;
    }

    /**
     * Returns a new fragment for position 0 or 1 and null for any other position, so the count
     * from getCount() should not exceed 2.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new WordSearchFragment();
            case 1:
                return new SearchableVocabListFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
