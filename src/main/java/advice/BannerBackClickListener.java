/*
 * Back-arrow handler for AdviceBannerTwoActivity. All of its behavior comes from
 * BackClickListener, which receives the activity unchanged.
 */
package advice;

import com.developer.livevideocall.call_advice.AdviceBannerTwoActivity;

import callbacks.BackClickListener;

/**
 * The back arrow of AdviceBannerTwoActivity.
 */
public class BannerBackClickListener extends BackClickListener {

    public BannerBackClickListener(AdviceBannerTwoActivity activity) {
        super(activity);
    }
}
