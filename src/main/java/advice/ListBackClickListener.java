/*
 * Back-arrow handler for AdviceBannerOneActivity. All of its behavior comes from
 * BackClickListener, which receives the activity unchanged.
 */
package advice;

import com.developer.livevideocall.call_advice.AdviceBannerOneActivity;

import callbacks.BackClickListener;

/**
 * The back arrow of AdviceBannerOneActivity.
 */
public class ListBackClickListener extends BackClickListener {

    public ListBackClickListener(AdviceBannerOneActivity activity) {
        super(activity);
    }
}
