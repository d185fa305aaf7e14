/*
 * Shows the screen that follows a call. onCreate inflates the layout, fills the fnative container
 * with either the big or the regular native ad depending on the end-call flag in AdManager.config,
 * then wires the buttons in init. Close and skip both end in onBackPressed, and skip first
 * finishes the stranger list and advice banner list screens held in their static fields. Rate-us
 * opens this app's store listing.
 */
package com.developer.livevideocall.call_screen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.developer.livevideocall.call_advice.AdviceBannerListActivity;
import com.developer.livevideocall.date_with_stranger.StrangerListActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

/**
 * Every way out of this screen goes through ExitHelper.handleBack. The screen is never finished
 * directly.
 */
public class CallEndedActivity extends BaseActivity
{
    public final void init()
  {
    findViewById(R.id.call_end_close).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        CallEndedActivity.this.onBackPressed();
      }
    });
    findViewById(R.id.skip).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        Activity strangerList = StrangerListActivity.instance;
        if (strangerList != null)
          strangerList.finish();
        Activity adviceBannerList = AdviceBannerListActivity.currentInstance;
        if (adviceBannerList != null)
          adviceBannerList.finish();
        CallEndedActivity.this.onBackPressed();
      }
    });
    findViewById(R.id.btnRateUs).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {
        AdManager.openPlayStoreListing(CallEndedActivity.this, getPackageName());
      }
    });
  }

  @Override
  public final void onBackPressed()
  {
    ExitHelper.handleBack(this);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_call_ended);
    // Flag "1" selects the alternate native ad
    String _ecNativeFlag = (AdManager.config != null) ? AdManager.config.endCallNativeFlag : "";
    // The flag is trimmed before the comparison, so " 1 " also picks the big ad. A missing config
    // gives an empty flag and a null flag fails the null check, so both fall to the regular ad.
    if (_ecNativeFlag != null && _ecNativeFlag.trim().length() > 0 && (_ecNativeFlag.trim().equals("1"))) {
        AdManager.showNativeAdBig(this, (LinearLayout) findViewById(R.id.fnative), (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container));
    } else {
        AdManager.showNativeAd(this, (LinearLayout) findViewById(R.id.fnative), (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container));
    }
    // init runs after setContentView because it looks views up by id.
    init();
  }
}
