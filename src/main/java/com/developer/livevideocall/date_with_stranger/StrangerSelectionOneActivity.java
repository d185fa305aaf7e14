/*
 * Second step of the stranger-topic flow: shows the chosen topic's title and four option texts,
 * then six topic rows drawn from eight entries, starting at a random index and wrapping round.
 * onCreate runs in a fixed order: ads, init to find views, building the slot and data lists,
 * reading the intent extras, then filling the slots. The slot lists, descIds, strangerText and
 * iStart are shared by the fill loop and onClick, which recomputes the same wrapped index for a
 * tapped row. openSelection passes that index, its title and its description to
 * StrangerSelectionTwoActivity through AdManager's fullscreen helper.
 */
package com.developer.livevideocall.date_with_stranger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;

import app.ads3.AdManager;
import app.ads3.ExitHelper;

import com.developer.livevideocall.R;
import com.developer.livevideocall.activity.BaseActivity;

import tracker.ActivityTracker;

import java.util.ArrayList;
import java.util.Random;

public class StrangerSelectionOneActivity extends BaseActivity implements View.OnClickListener {

    public ImageView imgItem1;
    public ImageView imgItem2;
    public ImageView imgItem3;
    public ImageView imgItem4;
    public ImageView imgItem5;
    public ImageView imgItem6;
    public TextView txtItem1;
    public TextView txtItem2;
    public TextView txtItem3;
    public TextView txtItem4;
    public TextView txtItem5;
    public TextView txtItem6;

    public TextView txtOption1;
    public TextView txtOption2;
    public TextView txtOption3;
    public TextView txtOption4;

    /**
     * Six on-screen slots in row order, each pairing an icon view with its title view. Built in
     * onCreate only after init has assigned the views.
     */
    public ArrayList< Pair<ImageView, TextView> > imgTxtList = new ArrayList<>();

    /**
     * Eight pairs of icon drawable and title string. Index n here lines up with strangerText[n],
     * so one wrapped index picks a matching icon, title and description.
     */
    public ArrayList< Pair<Integer, Integer> > datList = new ArrayList<>();

    /**
     * One entry per descIds id, filled by init.
     */
    public TextView[] txtDesc = new TextView[]{null, null, null, null, null, null};
    /**
     * Must stay the same length as txtDesc, because init fills both with one loop counter.
     */
    public int [] descIds = new int[]{
            R.id.txtItemDesc1,
            R.id.txtItemDesc2,
            R.id.txtItemDesc3,
            R.id.txtItemDesc4,
            R.id.txtItemDesc5,
            R.id.txtItemDesc6};

    /**
     * Description strings in the same order as datList. The fill loop and onClick both index it
     * with the wrapped data index, not the slot number.
     */
    public int strangerText []  = new int[]{
            R.string.stranger_top_desc_one,
            R.string.stranger_top_desc_two,
            R.string.stranger_top_desc_three,
            R.string.stranger_top_desc_four,
            R.string.stranger_top_desc_five,
            R.string.stranger_top_desc_six,
            R.string.stranger_top_desc_seven,
            R.string.stranger_top_desc_eight,};
    /**
     * Number of datList entries, read after the list is filled. It is both the bound for the
     * random start and the wrap size.
     */
    public int iCount;
    /**
     * Random first data index, from 0 to iCount - 1. Slot i shows entry (i + iStart) wrapped by
     * iCount, and onClick repeats that sum.
     */
    public int iStart;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stranger_selection_one);
        
        // Same rule as the list screen: only a trimmed "1" picks showNativeAdBig.
        if (AdManager.config != null && AdManager.config.nativeAdMode != null && AdManager.config.nativeAdMode.trim().length() > 0 && AdManager.config.nativeAdMode.trim().equals("1")) {
            AdManager.showNativeAdBig(this, findViewById(R.id.native_top_layout), findViewById(R.id.shimmer_container_top));
        } else {
            AdManager.showNativeAd(this, findViewById(R.id.native_top_layout), findViewById(R.id.shimmer_container_top));
        }
        AdManager.showBannerAdIfEnabled(this, findViewById(R.id.native_one_layout), findViewById(R.id.shimmer_one_container));
        AdManager.showBannerAdIfEnabled(this, findViewById(R.id.native_two_layout), findViewById(R.id.shimmer_two_container));
        
        // Must run before the pairs below are built; otherwise the pairs would capture null view
        // fields.
        init();

        imgTxtList.add(new Pair<>(imgItem1, txtItem1));
        imgTxtList.add(new Pair<>(imgItem2, txtItem2));
        imgTxtList.add(new Pair<>(imgItem3, txtItem3));
        imgTxtList.add(new Pair<>(imgItem4, txtItem4));
        imgTxtList.add(new Pair<>(imgItem5, txtItem5));
        imgTxtList.add(new Pair<>(imgItem6, txtItem6));

        datList.add(new Pair<>(R.drawable.ic_stranger_1, R.string.stranger_item_one));
        datList.add(new Pair<>(R.drawable.ic_stranger_2, R.string.stranger_item_two));
        datList.add(new Pair<>(R.drawable.ic_stranger_3, R.string.stranger_item_three));
        datList.add(new Pair<>(R.drawable.ic_stranger_4, R.string.stranger_item_four));
        datList.add(new Pair<>(R.drawable.ic_stranger_5, R.string.stranger_item_five));
        datList.add(new Pair<>(R.drawable.ic_stranger_6, R.string.stranger_item_six));
        datList.add(new Pair<>(R.drawable.ic_stranger_7, R.string.stranger_item_seven));
        datList.add(new Pair<>(R.drawable.ic_stranger_8, R.string.stranger_item_eight));

        // The back icon gets its own lambda here rather than being handled in onClick.
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());

        String strTitle = getIntent().getStringExtra("CALL_ADVICE_BANNER_TITLE");
        ((TextView)findViewById(R.id.txtOptionTitle)).setText(strTitle);

        // The previous screen sends a 0-based topic index from 0 to 7, which picks the four option
        // texts. A missing extra yields -1, matches no case, and leaves all four option views
        // untouched.
        switch (getIntent().getIntExtra("CALL_ADVICE_BANNER_NUMBER", -1)) {
            case 0:
                txtOption1.setText(getText(R.string.item_one_desc_one));
                txtOption2.setText(getText(R.string.item_one_desc_one_1));
                txtOption3.setText(getText(R.string.item_one_desc_one_2));
                txtOption4.setText(getText(R.string.item_one_desc_one_3));

                break;
            case 1:
                txtOption1.setText(getText(R.string.item_one_desc_two));
                txtOption2.setText(getText(R.string.item_one_desc_two_1));
                txtOption3.setText(getText(R.string.item_one_desc_two_2));
                txtOption4.setText(getText(R.string.item_one_desc_two_3));
                break;
            case 2:
                txtOption1.setText(getText(R.string.item_one_desc_three));
                txtOption2.setText(getText(R.string.item_one_desc_three_1));
                txtOption3.setText(getText(R.string.item_one_desc_three_2));
                txtOption4.setText(getText(R.string.item_one_desc_three_3));
                break;
            case 3:
                txtOption1.setText(getText(R.string.item_one_desc_four));
                txtOption2.setText(getText(R.string.item_one_desc_four_1));
                txtOption3.setText(getText(R.string.item_one_desc_four_2));
                txtOption4.setText(getText(R.string.item_one_desc_four_3));
                break;
            case 4:
                txtOption1.setText(getText(R.string.item_one_desc_five));
                txtOption2.setText(getText(R.string.item_one_desc_five_1));
                txtOption3.setText(getText(R.string.item_one_desc_five_2));
                txtOption4.setText(getText(R.string.item_one_desc_five_3));
                break;
            case 5:
                txtOption1.setText(getText(R.string.item_one_desc_six));
                txtOption2.setText(getText(R.string.item_one_desc_six_1));
                txtOption3.setText(getText(R.string.item_one_desc_six_2));
                txtOption4.setText(getText(R.string.item_one_desc_six_3));
                break;
            case 6:
                txtOption1.setText(getText(R.string.item_one_desc_seven));
                txtOption2.setText(getText(R.string.item_one_desc_seven_1));
                txtOption3.setText(getText(R.string.item_one_desc_seven_2));
                txtOption4.setText(getText(R.string.item_one_desc_seven_3));
                break;
            case 7:
                txtOption1.setText(getText(R.string.item_one_desc_eight));
                txtOption2.setText(getText(R.string.item_one_desc_eight_1));
                txtOption3.setText(getText(R.string.item_one_desc_eight_2));
                txtOption4.setText(getText(R.string.item_one_desc_eight_3));
                break;
            case 8:
                txtOption1.setText(getText(R.string.item_one_desc_nine));
                txtOption2.setText(getText(R.string.item_one_desc_nine_1));
                txtOption3.setText(getText(R.string.item_one_desc_nine_2));
                txtOption4.setText(getText(R.string.item_one_desc_nine_3));
                break;
            case 9:
                txtOption1.setText(getText(R.string.item_two_desc_one));
                txtOption2.setText(getText(R.string.item_two_desc_one_1));
                txtOption3.setText(getText(R.string.item_two_desc_one_2));
                txtOption4.setText(getText(R.string.item_two_desc_one_3));
                break;
            case 10:
                txtOption1.setText(getText(R.string.item_two_desc_two));
                txtOption2.setText(getText(R.string.item_two_desc_two_1));
                txtOption3.setText(getText(R.string.item_two_desc_two_2));
                txtOption4.setText(getText(R.string.item_two_desc_two_3));
                break;
            case 11:
                txtOption1.setText(getText(R.string.item_two_desc_three));
                txtOption2.setText(getText(R.string.item_two_desc_three_1));
                txtOption3.setText(getText(R.string.item_two_desc_three_2));
                txtOption4.setText(getText(R.string.item_two_desc_three_3));
                break;
        }

        // Read only once datList is filled. With the eight entries above, iCount is 8.
        iCount = datList.size();
        // nextInt(8) returns 0 to 7, so iStart is always a valid datList index.
        iStart = new Random().nextInt(iCount);

        // Fill the items starting at a random offset, wrapping around the data list
        for (int i=0; i<imgTxtList.size(); i++)
        {
            // One subtraction is enough to wrap, because i + iStart is at most 5 + 7 = 12, which
            // is below 2 * 8. Example: iStart 5 gives slots 0 to 5 the entries 5, 6, 7, 0, 1, 2.
            int iNum = i+iStart;
            if(iNum >= iCount)
                iNum -= iCount;

            Pair<ImageView, TextView> slot = imgTxtList.get(i);
            Pair<Integer, Integer> item = datList.get(iNum);

            slot.first.setImageDrawable(getDrawable(item.first));
            slot.second.setText(getString(item.second));

            // txtDesc is indexed by slot, while strangerText is indexed by data entry, so each
            // description matches the icon and title just set.
            txtDesc[i].setText(getString(strangerText[iNum]));
        }
        // Called only after every view on the screen has its content.
        ActivityTracker.track(this);
    }

    /**
     * Finds every view the screen writes to. The six row layouts are looked up into locals only.
     */
    public final void init() {
        LinearLayout lnrRandomItem1 = findViewById(R.id.lnrCallAdvice1);
        LinearLayout lnrRandomItem2 = findViewById(R.id.lnrCallAdvice2);
        LinearLayout lnrRandomItem3 = findViewById(R.id.lnrCallAdvice3);
        LinearLayout lnrRandomItem4 = findViewById(R.id.lnrCallAdvice4);

        LinearLayout lnrRandomItem5 = findViewById(R.id.lnrCallAdvice5);
        LinearLayout lnrRandomItem6 = findViewById(R.id.lnrCallAdvice6);

        //Icon
        imgItem1 = findViewById(R.id.imgItem1);
        imgItem2 = findViewById(R.id.imgItem2);
        imgItem3 = findViewById(R.id.imgItem3);
        imgItem4 = findViewById(R.id.imgItem4);
        imgItem5 = findViewById(R.id.imgItem5);
        imgItem6 = findViewById(R.id.imgItem6);

        //Title
        txtItem1 = findViewById(R.id.txtItem1);
        txtItem2 = findViewById(R.id.txtItem2);
        txtItem3 = findViewById(R.id.txtItem3);
        txtItem4 = findViewById(R.id.txtItem4);
        txtItem5 = findViewById(R.id.txtItem5);
        txtItem6 = findViewById(R.id.txtItem6);

        //Desc
        for(int i=0; i< descIds.length; i++)
            txtDesc[i] = findViewById(descIds[i]);

        // The four option views must be assigned here, because the switch in onCreate writes to
        // them right after init returns.
        txtOption1 = findViewById(R.id.txtOption1);
        txtOption2 = findViewById(R.id.txtOption2);
        txtOption3 = findViewById(R.id.txtOption3);
        txtOption4 = findViewById(R.id.txtOption4);
    }

    @Override
    public final void onBackPressed() {
        // Both the system back key and the back icon lambda end up in ExitHelper.
        ExitHelper.handleBack(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnrCallAdvice1:
                // Row 1 shows entry iStart. Because nextInt keeps iStart below iCount, this test
                // always resolves to iStart itself.
                openSelection((iStart>=iCount)? iStart-iCount : iStart,
                        getString(datList.get(iStart).second),
                        getString(strangerText[iStart]));
                break;

            case R.id.lnrCallAdvice2:
                // Row 2 shows entry iStart + 1, wrapped the same way as the fill loop. Example:
                // iStart 7 gives 8, which wraps to 0.
                int iNum2 = (iStart+1>=iCount)?iStart+1-iCount:iStart+1;
                openSelection(iNum2,
                        getString(datList.get(iNum2).second),
                        getString(strangerText[iNum2]));
                break;

            case R.id.lnrCallAdvice3:
                // Row 3 uses offset 2. Example: iStart 6 gives 8, which wraps to 0, and iStart 7
                // gives 9, which wraps to 1.
                int iNum3 = (iStart+2>=iCount)?iStart+2-iCount:iStart+2;
                openSelection(iNum3,
                        getString(datList.get(iNum3).second),
                        getString(strangerText[iNum3]));
                break;

            case R.id.lnrCallAdvice4:
                int iNum4 = (iStart+3>=iCount)?iStart+3-iCount:iStart+3;
                openSelection(iNum4,
                        getString(datList.get(iNum4).second),
                        getString(strangerText[iNum4]));
                break;

            case R.id.lnrCallAdvice5:
                int iNum5 = (iStart+4>=iCount)?iStart+4-iCount:iStart+4;
                openSelection(iNum5,
                        getString(datList.get(iNum5).second),
                        getString(strangerText[iNum5]));
                break;

            case R.id.lnrCallAdvice6:
                // Row 6 has the largest offset. Example: iStart 3 gives 8, which wraps to 0, while
                // iStart 2 gives 7 and stays unchanged.
                int iNum6 = (iStart+5>=iCount)?iStart+5-iCount:iStart+5;
                openSelection(iNum6,
                        getString(datList.get(iNum6).second),
                        getString(strangerText[iNum6]));
                break;
        }
    }

    /**
     * The index is forwarded as given, already a 0-based data index from 0 to 7, so the next
     * screen's switch reads it without any shift.
     */
    public final void openSelection(int position, String title, String text) {
        Intent intent = new Intent(this, StrangerSelectionTwoActivity.class);
        intent.putExtra("CALL_ADVICE_BANNER_NUMBER", position);
        intent.putExtra("CALL_ADVICE_BANNER_TITLE", title);
        intent.putExtra("CALL_ADVICE_BANNER_TEXT", text);

        // The intent goes to AdManager instead of being started here, matching the list screen's
        // navigation.
        AdManager.showFullscreenAdRandom(this, intent);
    }
}
