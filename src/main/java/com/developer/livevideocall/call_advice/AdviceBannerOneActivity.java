/*
 * Shows one advice banner: its title and question, answer, tip and note come from the intent
 * extras, and three related items from a twelve-entry catalog fill the cards below. onCreate runs
 * in a fixed order: set the layout, place the native and banner ads, bind the views in init, build
 * the catalog, then fill the views. A random start index picks three consecutive catalog entries.
 * Each of those three cards gets a click listener that holds the item shown on it. The title and
 * number extras use the same keys the list screen writes.
 */
package com.developer.livevideocall.call_advice;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

import advice.AdviceItemOneClickListener;
import advice.AdviceItemThreeClickListener;
import advice.AdviceItemTwoClickListener;
import advice.BannerItem;
import advice.ListBackClickListener;

import tracker.ActivityTracker;

import java.util.ArrayList;
import java.util.Random;

public class AdviceBannerOneActivity extends BaseActivity {

    /**
     * Set by init from the three related-item cards and null until then, so no setImageDrawable or
     * setText may run before init.
     */
    public ImageView firstImage, secondImage, thirdImage;
    public TextView firstTitle, secondTitle, thirdTitle;
    public TextView firstDescription, secondDescription, thirdDescription;
    /**
     * Hold the opened banner's question, answer, tip and note. They keep their layout text when
     * bannerNumber matches no case of the switch.
     */
    public TextView questionText, answerText, tipText, noteText;

    /**
     * Built fresh in each onCreate, so a recreated activity starts with an empty list. The cards
     * read positions selectedIndex to selectedIndex + 2, so the list needs all twelve entries for
     * the largest start, 9, to reach index 11.
     */
    public ArrayList<BannerItem> bannerItems = new ArrayList<>();


    /**
     * Looks up views in the layout set by setContentView, so it must run after that call. An id
     * absent from the layout leaves its field null, and the first setText on it throws
     * NullPointerException.
     */
    public final void init() {
        firstImage = (ImageView) findViewById(R.id.imageViewId1);
        secondImage = (ImageView) findViewById(R.id.imageViewId2);
        thirdImage = (ImageView) findViewById(R.id.imageViewId3);

        firstTitle = (TextView) findViewById(R.id.textViewId1);
        secondTitle = (TextView) findViewById(R.id.textViewId2);
        thirdTitle = (TextView) findViewById(R.id.textViewId3);

        firstDescription = (TextView) findViewById(R.id.textViewId1Description);
        secondDescription = (TextView) findViewById(R.id.textViewId2Description);
        thirdDescription = (TextView) findViewById(R.id.textViewId3Description);

        questionText = (TextView) findViewById(R.id.textViewId6);
        answerText = (TextView) findViewById(R.id.textViewId7);
        tipText = (TextView) findViewById(R.id.textViewId8);
        noteText = (TextView) findViewById(R.id.textViewId9);
    }


    @Override
    public final void onBackPressed() {
        ExitHelper.handleBack(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_advice_banner_one_new);

        // Only a nativeAdMode that trims to "1" shows the big native ad; anything else, including
        // a null config, shows the normal one. The casts throw ClassCastException if those ids are
        // other view types in this layout.
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1"))
            AdManager.showNativeAdBig(this, (LinearLayout) findViewById(R.id.nativeAdLayout), (ShimmerFrameLayout) findViewById(R.id.nativeAdLayoutShimmer));
        else
            AdManager.showNativeAd(this, (LinearLayout) findViewById(R.id.nativeAdLayout), (ShimmerFrameLayout) findViewById(R.id.nativeAdLayoutShimmer));
        AdManager.showBannerAdIfEnabled(this, (LinearLayout) findViewById(R.id.banner_ad_view1), (ShimmerFrameLayout) findViewById(R.id.banner_ad_view_shimmer1));
        // Must come before the switch and the card code below, which write into the fields it
        // sets.
        init();

        // The first argument equals the entry's list position. The drawables are not in numeric
        // order: positions 0 to 8 use bg_1 and then bg_5 through bg_12, and positions 9 to 11 use
        // bg_2 to bg_4.
        bannerItems.add(new BannerItem(0, R.drawable.bg_1, getString(R.string.banner1Title), getString(R.string.banner1Desc)));
        bannerItems.add(new BannerItem(1, R.drawable.bg_5, getString(R.string.banner2Title), getString(R.string.banner2Desc)));
        bannerItems.add(new BannerItem(2, R.drawable.bg_6, getString(R.string.banner3Title), getString(R.string.banner3Desc)));
        bannerItems.add(new BannerItem(3, R.drawable.bg_7, getString(R.string.banner4Title), getString(R.string.banner4Desc)));
        bannerItems.add(new BannerItem(4, R.drawable.bg_8, getString(R.string.banner5Title), getString(R.string.banner5Desc)));
        bannerItems.add(new BannerItem(5, R.drawable.bg_9, getString(R.string.banner6Title), getString(R.string.banner6Desc)));
        bannerItems.add(new BannerItem(6, R.drawable.bg_10, getString(R.string.banner7Title), getString(R.string.banner7Desc)));
        bannerItems.add(new BannerItem(7, R.drawable.bg_11, getString(R.string.banner8Title), getString(R.string.banner8Desc)));
        bannerItems.add(new BannerItem(8, R.drawable.bg_12, getString(R.string.banner9Title), getString(R.string.banner9Desc)));
        bannerItems.add(new BannerItem(9, R.drawable.bg_2, getString(R.string.banner10Title), getString(R.string.banner10Desc)));
        bannerItems.add(new BannerItem(10, R.drawable.bg_3, getString(R.string.banner11Title), getString(R.string.banner11Desc)));
        bannerItems.add(new BannerItem(11, R.drawable.bg_4, getString(R.string.banner12Title), getString(R.string.banner12Desc)));

        // A missing extra gives null, and TextView.setText shows null as empty text.
        String title = getIntent().getStringExtra("CALL_ADVICE_BANNER_TITLE");
        TextView titleText = findViewById(R.id.textViewTitleId);
        titleText.setText(title);

        findViewById(R.id.listViewBackButtonId).setOnClickListener(new ListBackClickListener(this));

        // Gives -1 when the extra is absent, and no case below matches it. The list screen
        // subtracts one from its item number, so it sends 0 to 8.
        int bannerNumber = getIntent().getIntExtra("CALL_ADVICE_BANNER_NUMBER", -1);

        // Three consecutive items from a random start are shown as related advice
        Random rand = new Random();
        // nextInt(10) returns 0 to 9. With cards at selectedIndex, +1 and +2, the highest index
        // read is 11, the last entry; a larger bound or a shorter list would throw
        // IndexOutOfBoundsException. Example: 7 shows entries 7, 8 and 9.
        int selectedIndex = rand.nextInt(10);

        // Case n loads the question, answer, tip and note strings of banner n + 1. getText returns
        // the resources as CharSequence, so styling in them survives.
        switch (bannerNumber) {
            case 0:
                questionText.setText(getText(R.string.banner1Question));
                answerText.setText(getText(R.string.banner1Answer));
                tipText.setText(getText(R.string.banner1Tip));
                noteText.setText(getText(R.string.banner1Note));
                break;
            case 1:
                questionText.setText(getText(R.string.banner2Question));
                answerText.setText(getText(R.string.banner2Answer));
                tipText.setText(getText(R.string.banner2Tip));
                noteText.setText(getText(R.string.banner2Note));
                break;
            case 2:
                questionText.setText(getText(R.string.banner3Question));
                answerText.setText(getText(R.string.banner3Answer));
                tipText.setText(getText(R.string.banner3Tip));
                noteText.setText(getText(R.string.banner3Note));
                break;
            case 3:
                questionText.setText(getText(R.string.banner4Question));
                answerText.setText(getText(R.string.banner4Answer));
                tipText.setText(getText(R.string.banner4Tip));
                noteText.setText(getText(R.string.banner4Note));
                break;
            case 4:
                questionText.setText(getText(R.string.banner5Question));
                answerText.setText(getText(R.string.banner5Answer));
                tipText.setText(getText(R.string.banner5Tip));
                noteText.setText(getText(R.string.banner5Note));
                break;
            case 5:
                questionText.setText(getText(R.string.banner6Question));
                answerText.setText(getText(R.string.banner6Answer));
                tipText.setText(getText(R.string.banner6Tip));
                noteText.setText(getText(R.string.banner6Note));
                break;
            case 6:
                questionText.setText(getText(R.string.banner7Question));
                answerText.setText(getText(R.string.banner7Answer));
                tipText.setText(getText(R.string.banner7Tip));
                noteText.setText(getText(R.string.banner7Note));
                break;
            case 7:
                questionText.setText(getText(R.string.banner8Question));
                answerText.setText(getText(R.string.banner8Answer));
                tipText.setText(getText(R.string.banner8Tip));
                noteText.setText(getText(R.string.banner8Note));
                break;
            case 8:
                questionText.setText(getText(R.string.banner9Question));
                answerText.setText(getText(R.string.banner9Answer));
                tipText.setText(getText(R.string.banner9Tip));
                noteText.setText(getText(R.string.banner9Note));
                break;
            case 9:
                questionText.setText(getText(R.string.banner10Question));
                answerText.setText(getText(R.string.banner10Answer));
                tipText.setText(getText(R.string.banner10Tip));
                noteText.setText(getText(R.string.banner10Note));
                break;
            case 10:
                questionText.setText(getText(R.string.banner11Question));
                answerText.setText(getText(R.string.banner11Answer));
                tipText.setText(getText(R.string.banner11Tip));
                noteText.setText(getText(R.string.banner11Note));
                break;
            case 11:
                questionText.setText(getText(R.string.banner12Question));
                answerText.setText(getText(R.string.banner12Answer));
                tipText.setText(getText(R.string.banner12Tip));
                noteText.setText(getText(R.string.banner12Note));
                break;
        }


        // The three cards take consecutive entries in list order, each setting an image, a title
        // and a description.
        BannerItem firstItem = bannerItems.get(selectedIndex);
        firstImage.setImageDrawable(getDrawable(firstItem.imageResId));
        firstTitle.setText(firstItem.title);
        firstDescription.setText(firstItem.description);

        BannerItem secondItem = bannerItems.get(selectedIndex + 1);
        secondImage.setImageDrawable(getDrawable(secondItem.imageResId));
        secondTitle.setText(secondItem.title);
        secondDescription.setText(secondItem.description);

        BannerItem thirdItem = bannerItems.get(selectedIndex + 2);
        thirdImage.setImageDrawable(getDrawable(thirdItem.imageResId));
        thirdTitle.setText(thirdItem.title);
        thirdDescription.setText(thirdItem.description);

        // Each listener gets the same BannerItem its card displays, so a click acts on the item
        // the user saw.
        findViewById(R.id.bannerItem1).setOnClickListener(new AdviceItemOneClickListener(this, firstItem));
        findViewById(R.id.bannerItem2).setOnClickListener(new AdviceItemTwoClickListener(this, secondItem));
        findViewById(R.id.bannerItem3).setOnClickListener(new AdviceItemThreeClickListener(this, thirdItem));
        // Called last, once the screen is fully populated.
        ActivityTracker.track(this);
    }
}
