package advice;

/**
 * One advice banner: its 0-based number (the detail screens' switch), picture, title and text.
 */
public class BannerItem {

    public final int index;
    public final int imageResId;
    public final String title;
    public final String description;

    public BannerItem(int index, int imageResId, String title, String description) {
        this.index = index;
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
    }
}
