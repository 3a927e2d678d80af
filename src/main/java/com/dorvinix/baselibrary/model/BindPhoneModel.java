package com.dorvinix.baselibrary.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0016\u0010\u0002\u001a\u00020\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/dorvinix/baselibrary/model/BindPhoneModel;", "", "relationNum", "", "(Ljava/lang/String;)V", "getRelationNum", "()Ljava/lang/String;", "baseLibrary_release"}, mv = {1, 1, 16})
public final class BindPhoneModel {
    @SerializedName("relationNum")
    public final String relationNum;
    
    public final String getRelationNum() {
        return relationNum;
    }
    
    public BindPhoneModel(String relationNum) {
        this.relationNum = relationNum;
    }
    
    public BindPhoneModel() {
        this(null, 1, null);
    }
    
    // Bit 1 of the mask substitutes an empty relationNum.
    public BindPhoneModel(String relationNum, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : relationNum);
    }
}
