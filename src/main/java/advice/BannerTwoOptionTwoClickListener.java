package advice;

import com.developer.livevideocall.call_advice.AdviceBannerTwoActivity;

/**
 * The second related banner on AdviceBannerTwoActivity: the same step as the first.
 */
public class BannerTwoOptionTwoClickListener extends BannerTwoOptionOneClickListener {

    public BannerTwoOptionTwoClickListener(AdviceBannerTwoActivity activity) {
        super(activity);
    }
}
