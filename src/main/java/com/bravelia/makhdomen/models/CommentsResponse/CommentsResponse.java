/*
 * Adds the list of ratings, each a CommentModel, to the success flag and message that every answer
 * carries.
 */
package com.bravelia.makhdomen.models.CommentsResponse;

import com.bravelia.makhdomen.models.BaseResponse;
import java.util.List;

/**
 * Answer of user/my_comments.
 */
public class CommentsResponse extends BaseResponse {
    private List<CommentModel> data;

    public List<CommentModel> getData() {
        return data;
    }
}
