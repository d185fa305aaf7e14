/*
 * Each row reads the JSON object at its position in items: the name fills the text view, Glide
 * loads the icon from a built URL, and a tap opens the object's app_link through AdManager.
 */
package trendingapps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.developer.livevideocall.R;

import app.ads3.AdManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid of the server's Trending_Apps: icon and name; a tap opens the app's store listing.
 */
public final class TrendingAppAdapter extends RecyclerView.Adapter<TrendingAppAdapter.Holder> {
    public final Activity activity;
    /**
     * Set from outside, and nothing here calls notify; while null, getItemCount reports zero rows.
     */
    public JSONArray items;

    public TrendingAppAdapter(Activity activity) {
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_trending_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        JSONObject app = items.optJSONObject(position);
        holder.name.setText(app.optString("app_name"));
        // The icon URL joins three strings: the BASE_URL preference (empty if unset), the
        // app_icon_url resource and the item's app_icon, so B, P and x.png give BPx.png.
        Glide.with(activity).load(AdManager.getPrefString(activity, "BASE_URL", "") + activity.getString(R.string.app_icon_url) + app.optString("app_icon")).into(holder.icon);
        // Set again on every bind, so a recycled row opens its current item's link.
        holder.itemView.setOnClickListener(v -> AdManager.openPlayStoreListing(activity, app.optString("app_link")));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }
}
