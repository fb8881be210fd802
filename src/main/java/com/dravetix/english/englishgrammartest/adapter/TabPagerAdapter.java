package com.dravetix.english.englishgrammartest.adapter;

import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.p;

import com.dravetix.english.englishgrammartest.fragments.SearchableVocabListFragment;
import com.dravetix.english.englishgrammartest.fragments.SearchableWordListFragment;

public class TabPagerAdapter extends p {
    int pageCount = 0;

    public TabPagerAdapter(k fm, int pageNum) {
        super(fm);
        pageCount = pageNum;
    }

    /**
     * Returns a new fragment for position 0 or 1 and null for any other position, so the count
     * from b() should not exceed 2.
     */
    @Override
    public f a(int i) {
        switch (i) {
            case 0:
                SearchableWordListFragment homeFragment = new SearchableWordListFragment();
                return homeFragment;
            case 1:
                SearchableVocabListFragment phraseFragment = new SearchableVocabListFragment();
                return phraseFragment;
            default:
                return null;
        }
    }

    @Override
    public int b() {
        return pageCount;
    }
}
