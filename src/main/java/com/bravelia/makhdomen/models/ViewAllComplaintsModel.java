/*
 * A complaint with its title, reason, content and picture. reply holds more instances of the same
 * type, so replies can nest; any walk over them must allow a null or empty list at each level.
 */
package com.bravelia.makhdomen.models;

import java.io.Serializable;
import java.util.List;

/**
 * A complaint with the replies to it.
 */
public class ViewAllComplaintsModel implements Serializable {
    private String title;
    private String reason;
    private String content;
    private String imageurlorg;
    private List<ViewAllComplaintsModel> reply;

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public String getContent() {
        return content;
    }

    public String getImageurlorg() {
        return imageurlorg;
    }

    public List<ViewAllComplaintsModel> getReply() {
        return reply;
    }
}
