/*
 * Shows the explanation page for one English tense in a WebView. The intent's group position picks
 * the past, present or future pair of string arrays. The child position then picks both the
 * toolbar subtitle and the URL to load from that pair, so each group's title and URL arrays must
 * be index-aligned. The group position also indexes list_tense_title for the toolbar title. Banner
 * ads load only when GrammarData.adsEnabled is set and are paused, resumed and destroyed with the
 * activity.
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

public class GrammarTensesDetail extends AppCompatActivity {

	/**
	 * Tense names of the chosen group, shown as the toolbar subtitle.
	 */
	private String[] tenseTitles;
	/**
	 * Pages to load for the chosen group, at the same positions as tenseTitles.
	 */
	private String[] detailUrls;
	private String[] groupTitles;
	/**
	 * 0 is past, 1 present and 2 future, as the switch in onCreate maps them.
	 */
	private int groupPosition = 0 ;
	private int childPosition = 0 ;
	// Ad
	private AdView adView;
	private AdRequest adRequest;

	//load ads
	public void loadAds() {
		adView = findViewById(R.id.adView_mainActivity);
		adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.id_device_test)).build();
		// The listener is attached before loadAd is called, so the reveal in onAdLoaded applies to
		// this request.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				FrameLayout frame_adview = findViewById(R.id.frame_adview);
				frame_adview.setVisibility(View.VISIBLE);
				frame_adview.startAnimation(AnimationUtils
						.makeInChildBottomAnimation(adView.getContext()));
			}
		});
		if (adView != null) {
			adView.loadAd(adRequest);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.anim_slide_in_right,
				R.anim.anim_slide_out_right);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_grammar);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		WebView webView = findViewById(R.id.webView1);
		
		 groupTitles = getResources().getStringArray(
				R.array.list_tense_title);
		 
		 Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// Missing keys read as 0, the same as the field defaults, so the screen then shows
				// the first tense of group 0.
				this.groupPosition = bundle.getInt("id_group_position");
				this.childPosition = bundle.getInt("id_child_position");
			}
		
		// Each case loads a matched pair of arrays, detail URLs and tense names, for past, present
		// or future.
		switch (groupPosition) {
		case 0:
			detailUrls = getResources().getStringArray(
					R.array.past_tense_detail);
			tenseTitles = getResources().getStringArray(
					R.array.past_tense);
			
			break;
		case 1:
			detailUrls = getResources().getStringArray(
					R.array.present_tense_detail);
			tenseTitles = getResources().getStringArray(
					R.array.present_tense);
			break;
		case 2:
			detailUrls = getResources().getStringArray(
					R.array.future_tense_detail);
			tenseTitles= getResources().getStringArray(
					R.array.future_tense);
			break;

		default:
			break;
		}

		
		
		// The title comes from the group list and the subtitle from that group's tense list, both
		// chosen by the intent positions.
		getSupportActionBar().setTitle(
				groupTitles[this.groupPosition]);
		
		getSupportActionBar().setSubtitle(
				tenseTitles[this.childPosition]);
		
		// The same childPosition selects the page, so a tense's name and its page share one index.
		webView.loadUrl(detailUrls[this.childPosition]);
		// Ads load only when adsEnabled is set. Otherwise adView stays null, hence the null checks in
		// the lifecycle methods.
		if(GrammarData.adsEnabled){
			loadAds();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {

			// The up arrow reuses onBackPressed to get the slide-out animation.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
