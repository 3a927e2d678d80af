package app.video.comment;

/**
 * 描述：对外暴露功能函数群
 */
public interface CommentListener {
}
