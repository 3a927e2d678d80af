package app.search.action;

/**
 * 排序类型
 */
public enum SearchSortType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    ALL,        //全部
    LATEST,     //最新
    HOTTEST,    //最热
    NEAREST     //最近
}
