/*
 * Immutable value for one news category row, holding a type, a count, preview text and a date.
 * equals compares all four fields and hashCode combines the same four, so equal items hash
 * equally. toString prints the label NoticeModel rather than the class name.
 */
package app.user.notice.diff;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsItem {
    public final long date;
    public final String newsContent;
    public final int newsNum;
    public final int type;

    public NewsItem(int type, int newsNum, @NotNull String newsContent, long date) {
        this.type = type;
        this.newsNum = newsNum;
        this.newsContent = newsContent;
        this.date = date;
    }

    @Override
    public String toString() {
        return "NoticeModel(type=" + this.type + ", newsNum=" + this.newsNum + ", newsContent=" + this.newsContent + ", date=" + this.date + ")";
    }

    @Override
    public boolean equals(@Nullable Object obj) {

        // The same reference returns true at once. Otherwise only another NewsItem with equal
        // type, count, content and date is equal, and null or any other type gives false.
        if (this != obj) {
            if (obj instanceof NewsItem) {
                NewsItem noticeModel = (NewsItem) obj;
                if (this.type == noticeModel.type && this.newsNum == noticeModel.newsNum && Intrinsics.areEqual(this.newsContent, noticeModel.newsContent) && this.date == noticeModel.date) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 scheme over type, count, content and date in that order, and a
        // null content adds 0. Example: type 1 and newsNum 2 give (1*31+2)*31 = 1023 before
        // content and date are added.
        int hashCode = ((type * 31) + newsNum) * 31;
        String str = newsContent;
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + Long.hashCode(date);
    }
}
