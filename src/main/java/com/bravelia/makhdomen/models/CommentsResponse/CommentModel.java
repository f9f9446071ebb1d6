package com.bravelia.makhdomen.models.CommentsResponse;

/**
 * A rating left on one of the user's orders.
 */
public class CommentModel {
    private String full_name;
    private String comment;
    private float star;
    private String ago;

    public String getFull_name() {
        return full_name;
    }

    public String getComment() {
        return comment;
    }

    public float getStar() {
        return star;
    }

    public String getAgo() {
        return ago;
    }
}
