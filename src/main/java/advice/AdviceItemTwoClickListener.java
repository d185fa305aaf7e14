package advice;

import com.developer.livevideocall.call_advice.AdviceBannerOneActivity;

/**
 * The related banner in slot two of AdviceBannerOneActivity.
 */
public class AdviceItemTwoClickListener extends AdviceItemOneClickListener {

    public AdviceItemTwoClickListener(AdviceBannerOneActivity activity, BannerItem item) {
        super(activity, item);
    }
}
