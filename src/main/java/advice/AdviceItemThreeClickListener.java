package advice;

import com.developer.livevideocall.call_advice.AdviceBannerOneActivity;

/**
 * The related banner in slot three of AdviceBannerOneActivity.
 */
public class AdviceItemThreeClickListener extends AdviceItemOneClickListener {

    public AdviceItemThreeClickListener(AdviceBannerOneActivity activity, BannerItem item) {
        super(activity, item);
    }
}
