package com.dorvinix.act.cstmview;

import app.common.util.DimenUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dorvinix.act.R;

import java.util.HashMap;

@Metadata(d1 = {"\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0011\u001a\u00020\u0012H\u0014J\u0010\u0010\u0013\u001a\u00020\u00122\b\b\u0002\u0010\u0014\u001a\u00020\u0015R\u000e\u0010\t\u001a\u00020\nX\u0082D\u00a2\u0006\u0002\n\0R$\u0010\f\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\u0007@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0016"}, d2 = {"Lcom/dorvinix/act/cstmview/ActPublishToolBar;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "alphaCover", "", "value", "selectedIndex", "getSelectedIndex", "()I", "setSelectedIndex", "(I)V", "onFinishInflate", "", "setEditMode", "editMode", "", "act_release"}, mv = {1, 1, 16})
public final class ActPublishToolBar extends ConstraintLayout {
    public final float alphaCover = 0.3f;
    public HashMap viewCache;

    public ActPublishToolBar(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    // Looks up a child view by id, caching the result.
    public View getCachedChild(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public int selectedIndex;

    public ActPublishToolBar(Context context) {
        this(context, null, 0, 6, null);
    }

    public ActPublishToolBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ActPublishToolBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        LayoutInflater.from(context).inflate(R.layout.act_publish_tool_bar, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
        int paddingStart = DimenUtils.dp2px(context, 15);
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
        setPadding(paddingStart, 0, DimenUtils.dp2px(context2, 15), 0);
    }

    public final void setEditMode(boolean z) {
        if (z) {
            MaterialButton materialButton = (MaterialButton) getCachedChild(R.id.publishSuccess);
            Intrinsics.checkExpressionValueIsNotNull((Object) materialButton, "publishSuccess");
            materialButton.setText("编辑成功");
        }
    }

    public final void setSelectedIndex(int i) {
        View view;
        this.selectedIndex = i;
        MaterialButton materialButton = (MaterialButton) getCachedChild(R.id.basicInfo);
        Intrinsics.checkExpressionValueIsNotNull((Object) materialButton, "basicInfo");
        materialButton.setAlpha(this.alphaCover);
        MaterialButton materialButton2 = (MaterialButton) getCachedChild(R.id.actDetail);
        Intrinsics.checkExpressionValueIsNotNull((Object) materialButton2, "actDetail");
        materialButton2.setAlpha(this.alphaCover);
        MaterialButton materialButton3 = (MaterialButton) getCachedChild(R.id.publishSuccess);
        Intrinsics.checkExpressionValueIsNotNull((Object) materialButton3, "publishSuccess");
        materialButton3.setAlpha(this.alphaCover);
        int i2 = this.selectedIndex;
        if (i2 == 0) {
            MaterialButton materialButton4 = (MaterialButton) getCachedChild(R.id.basicInfo);
            Intrinsics.checkExpressionValueIsNotNull((Object) materialButton4, "basicInfo");
            view = materialButton4;
        } else if (i2 == 1) {
            MaterialButton materialButton5 = (MaterialButton) getCachedChild(R.id.actDetail);
            Intrinsics.checkExpressionValueIsNotNull((Object) materialButton5, "actDetail");
            view = materialButton5;
        } else if (i2 == 2) {
            MaterialButton materialButton6 = (MaterialButton) getCachedChild(R.id.publishSuccess);
            Intrinsics.checkExpressionValueIsNotNull((Object) materialButton6, "publishSuccess");
            view = materialButton6;
        } else {
            return;
        }
        view.setAlpha(1.0f);
    }
}
