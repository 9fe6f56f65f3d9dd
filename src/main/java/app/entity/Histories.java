package app.entity;

import java.util.Date;

/** A row of the histories table; date is stored as createdTime (millis). */
public class Histories {
    public Integer id;
    public String title;
    public String url;
    public Date date;

    public Histories() {
    }

    public Histories(String title, String url) {
        this.title = title;
        this.url = url;
        this.date = new Date();
    }
}
