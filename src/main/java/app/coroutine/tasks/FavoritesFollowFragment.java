package app.coroutine.tasks;

import com.dorvinix.baselibrary.model.BaseVideoModel;

/**
 * The page a video's collect button sits on: a collect or uncollect that succeeded flips the video's
 * collect state there.
 */
public interface FavoritesFollowFragment {
    void onCollectChanged(int position, BaseVideoModel video);

    static void updateCollectState(FavoritesFollowFragment fragment, int position, BaseVideoModel video) {
        fragment.onCollectChanged(position, video);
    }
}
