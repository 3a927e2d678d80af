package app.video.comment;

import com.dorvinix.video.cstmview.OnVideoOptionViewListener;

/**
 * 描述：对外暴露功能函数群
 */
public interface CommentListener extends OnVideoOptionViewListener {
}
