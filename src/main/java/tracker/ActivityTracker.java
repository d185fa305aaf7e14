package tracker;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps the screens of a flow that stay open behind the next one, so that clear() can finish them
 * all at its end, and the entry the user chose on the home screen (callType, callIndex).
 */
public class ActivityTracker {
    public static String callType = "";
    public static int callIndex;
    public static ArrayList<Activity> activities = new ArrayList<>();

    public static void track(Activity activity) {
        activities.add(activity);
    }

    public static void add(Activity activity) {
        track(activity);
    }

    public static void clear() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
