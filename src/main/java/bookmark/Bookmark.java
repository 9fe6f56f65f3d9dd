package bookmark;

import app.entity.Histories;

/** A row of the favorites table (the same columns as histories). */
public class Bookmark extends Histories {
    public Bookmark() {
    }

    public Bookmark(String title, String url) {
        super(title, url);
    }
}
