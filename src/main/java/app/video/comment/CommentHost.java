package app.video.comment;

/**
 * It declares no members, so implementing it adds no methods.
 */
public interface CommentHost {
}
