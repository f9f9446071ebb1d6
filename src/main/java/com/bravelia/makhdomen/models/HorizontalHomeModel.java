package com.bravelia.makhdomen.models;

/**
 * A place category of the home strip; selected is the strip's own state.
 */
public class HorizontalHomeModel {
    private String key;
    private String name;
    private String imageurl;
    private boolean selected;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
