/*
 * Shows one grammar lesson page. onCreate reads a group index and a child index from the launching
 * intent's extras and uses the group to pick a matching pair of string arrays from resources. It
 * sets the toolbar title from one array and loads the other array's entry into a WebView. Both
 * indexes stay 0 when no extras arrive. A banner ad may be set up, and the lifecycle overrides
 * pass pause, resume and destroy on to it when it exists. Back and the toolbar's up button both
 * leave with a slide-out-right transition.
 */
package com.dravetix.english.englishgrammartest.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GrammarInUseDetail extends AppCompatActivity {

  /**
   * Group index chosen in onCreate that selects which resource array pair to use; it stays 0, the
   * articles group, when the intent carries no extras.
   */
  private int groupPosition = 0;
  private int childPosition = 0;

  /**
   * Parallel arrays: the URL at index i in detailUrls is shown under the title at the same index
   * in titles, so both are read with childPosition.
   */
  private String[] detailUrls;
  private String[] titles;


  private AdView adView;
  private AdRequest adRequest;



  /**
   * Builds an ad request tagged with the test device id from resources. The bottom frame stays
   * hidden until the ad reports it has loaded, then it is made visible with a slide-in-from-bottom
   * animation.
   */
  public void initAds(){
    adView = findViewById(R.id.adView_mainActivity);
    adRequest = new AdRequest.Builder()
            .addTestDevice(getResources().getString(R.string.id_device_test))
            .build();

    adView.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        FrameLayout frameAdViewBottom = findViewById(R.id.frame_adview);
        frameAdViewBottom.setVisibility(View.VISIBLE);
        frameAdViewBottom.startAnimation(
                AnimationUtils.makeInChildBottomAnimation(adView.getContext()));
      }
    });

    if(adView != null){
      adView.loadAd(adRequest);
    }
  }

  /**
   * Calling super first finishes the activity; the transition override that follows replaces the
   * default exit animation with a slide to the right.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.anim_slide_in_right,
            R.anim.anim_slide_out_right);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.detail_grammar);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    WebView webView =  findViewById(R.id.webView1);

    Bundle extras =  getIntent().getExtras();
    if(extras != null){
      groupPosition = extras.getInt("id_group_position");
      childPosition = extras.getInt("id_child_position");
    }

    // Groups 0 through 10 each map to a detail array and a title array; any other group value
    // leaves both fields unassigned.
    switch (groupPosition) {
      case 0:
        detailUrls = getResources().getStringArray(R.array.articles_detail);
        titles = getResources().getStringArray(R.array.articles);
        break;
      case 1:
        detailUrls = getResources().getStringArray(R.array.idioms_detail);
        titles = getResources().getStringArray(R.array.idioms);
        break;
      case 2:
        detailUrls = getResources().getStringArray(R.array.phrases_detail);
        titles = getResources().getStringArray(R.array.phrases);
        break;
      case 3:
        detailUrls = getResources().getStringArray(R.array.plural_detail);
        titles = getResources().getStringArray(R.array.plural);
        break;
      case 4:
        detailUrls = getResources().getStringArray(R.array.infinitive_detail);
        titles = getResources().getStringArray(R.array.infinitive);
        break;
      case 5:
        detailUrls = getResources().getStringArray(R.array.conditional_detail);
        titles = getResources().getStringArray(R.array.conditional);
        break;
      case 6:
        detailUrls = getResources().getStringArray(R.array.active_voice_detail);
        titles = getResources().getStringArray(R.array.active_voice);
        break;
      case 7:
        detailUrls = getResources().getStringArray(R.array.question_tag_detail);
        titles = getResources().getStringArray(R.array.question_tag);
        break;
      case 8:
        detailUrls = getResources().getStringArray(R.array.relative_clauses_detail);
        titles = getResources().getStringArray(R.array.relative_clauses);
        break;
      case 9:
        detailUrls = getResources().getStringArray(R.array.common_mistakes_detail);
        titles = getResources().getStringArray(R.array.common_mistakes);
        break;
      case 10:
        detailUrls = getResources().getStringArray(R.array.other_gram_detail);
        titles = getResources().getStringArray(R.array.other_gram);
        break;

    }

    // childPosition indexes both arrays, e.g. group 3 with child 2 shows the third entry of the
    // plural titles and loads the third plural URL.
    String title = titles[childPosition];
    getSupportActionBar().setTitle(title);
    webView.loadUrl(detailUrls[childPosition]);


    // Ads load only when adsEnabled is set; otherwise adView stays null and the lifecycle hooks
    // below skip it.
    if(GrammarData.adsEnabled)
      initAds();
  }


  @Override public void onDestroy() {
    super.onDestroy();
    if(adView != null){
      adView.destroy();
    }
  }

  /**
   * The toolbar's up button (android.R.id.home) is routed through onBackPressed so it gets the
   * same slide-out transition as the hardware back key.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {

    if(item.getItemId() == android.R.id.home){
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Pauses the ad while the activity is not in front; onResume resumes it and onDestroy releases
   * it.
   */
  @Override protected void onPause() {
    super.onPause();
    if(adView != null){
      adView.pause();
    }
  }

  @Override protected void onRestart() {
    super.onRestart();
  }

  @Override protected void onResume() {
    super.onResume();
    if(adView != null){
      adView.resume();
    }
  }
}
