/*
 * Diff rules for the news category rows: a row's identity is its type alone, and its content is
 * the count, preview text and date.
 */
package app.user.notice.diff;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseDiffCallback;

import java.util.List;

/**
 * 消息分类列表
 */
public final class NewsDiffCallback extends BaseDiffCallback<NewsItem> {
    public NewsDiffCallback(List<NewsItem> newList) {
        super(newList);
    }

    @Override
    public boolean areItemsTheSame(@NonNull NewsItem oldItem, @NonNull NewsItem newItem) {
        return oldItem.type == newItem.type;
    }

    @Override
    public boolean areContentsTheSame(@NonNull NewsItem oldItem, @NonNull NewsItem newItem) {
        // For example, a type 0 row whose count goes from 2 to 3 is matched to its old row and
        // rebound, not removed and reinserted.
        return oldItem.newsNum == newItem.newsNum &&
                Intrinsics.areEqual(oldItem.newsContent, newItem.newsContent) &&
                oldItem.date == newItem.date;
    }
}
