package model;

import app.entity.Histories;

/** A list row over a history or favorite entry, with its selected flag. */
public class Favorite {
    private final Histories entity;
    private boolean selected;

    public Favorite(Histories entity) {
        this.entity = entity;
    }

    public Histories getEntity() {
        return entity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
