package tasks;

import com.developer.livevideocall.skip_extra_screen.FindUserActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on FindUserActivity's executor: makes the list of matches in a random order, each
 * {profile (a drawable name), name, age, country}, then on the main thread hands it to the
 * screen and shows the three candidates' pictures.
 */
public class LoadMatchesTask implements Runnable {

    public static final String[] NAMES = {"Alex", "Maria", "Sam", "Lena", "Omar", "Yuki", "Ravi", "Nora"};
    public static final String[] COUNTRIES = {"Canada", "Spain", "Australia", "Germany", "Egypt", "Japan", "India", "Norway"};

    public final FindUserActivity activity;

    /**
     * FindUserActivity passes 2; there is only one kind of load, so it is not read.
     */
    public LoadMatchesTask(FindUserActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) order.add(i);
        Collections.shuffle(order);
        Random random = new Random();
        JSONArray users = new JSONArray();
        try {
            for (int i : order) {
                users.put(new JSONObject().put("profile", "match_" + (i + 1)).put("name", NAMES[i])
                        .put("age", String.valueOf(18 + random.nextInt(20))).put("country", COUNTRIES[i]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.mainHandler.post(() -> {
            activity.matchedUsers = users;
            int index = activity.currentIndex;
            activity.candidateOne.setImageResource(activity.resolveDrawable(users.optJSONObject(index).optString("profile")));
            activity.candidateTwo.setImageResource(activity.resolveDrawable(users.optJSONObject(index + 1).optString("profile")));
            activity.candidateThree.setImageResource(activity.resolveDrawable(users.optJSONObject(index + 2).optString("profile")));
        });
    }
}
