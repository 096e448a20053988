package event;

/**
 * Posted under KEY_INFOR_COMMENT_COUNT when a comment's detail page closes: the comment's reply
 * total, its id and whether the user likes it, so the list it came from can update that row.
 */
public class CommentCountEvent {
    private final int count;
    private final int commentId;
    private final boolean like;

    public CommentCountEvent(int count, int commentId, boolean like) {
        this.count = count;
        this.commentId = commentId;
        this.like = like;
    }

    public int getCount() {
        return count;
    }

    public int getCommentId() {
        return commentId;
    }

    public boolean isLike() {
        return like;
    }
}
