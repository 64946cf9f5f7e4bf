package app.settings;

/**
 * One mobile tip: a title and its description.
 */
public final class TipItem {
    public final String title;
    public final String description;

    public TipItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
