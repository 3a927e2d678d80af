package com.dorvinix.act.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;
import app.api.error.ActListResult;

import java.util.ArrayList;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B/\u0012\u000e\b\u0002\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003\u0012\u0018\b\u0002\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\b\u00a2\u0006\u0002\u0010\tR\u001c\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR&\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\b8\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\r\u00a8\u0006\u000e", d2 = {"Lcom/dorvinix/act/model/ActCommentInfo;",
        "", "page", "Lcom/dorvinix/http/PageableEntity;", "Lcom/dorvinix/act/model/ActCommentModel;", "tags",
        "Ljava/util/ArrayList;", "Lcom/dorvinix/act/model/TagModel;", "Lkotlin/collections/ArrayList;",
        "(Lcom/dorvinix/http/PageableEntity;Ljava/util/ArrayList;)V", "getPage",
        "()Lcom/dorvinix/http/PageableEntity;", "getTags", "()Ljava/util/ArrayList;", "act_release"}, mv = {1, 1, 16})
public final class ActCommentInfo {
    @SerializedName("page")
    public final ActListResult<ActCommentModel> page;
    @SerializedName("tags")
    public final ArrayList<TagModel> tags;

    public ActCommentInfo(ActListResult<ActCommentModel> page, ArrayList<TagModel> tags) {
        this.page = page;
        this.tags = tags;
    }

    public ActCommentInfo() {
        this(null, null, 3, null);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public ActCommentInfo(ActListResult page, ArrayList list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ActListResult(null, false, false, false, 0, 0, null, 0, null, 0, 0, 2047) : page,
                (mask & 2) != 0 ? new ArrayList() : list);
    }

    public final ActListResult<ActCommentModel> getPage() {
        return page;
    }

    public final ArrayList<TagModel> getTags() {
        return tags;
    }
}
