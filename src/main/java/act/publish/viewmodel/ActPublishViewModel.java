package act.publish.viewmodel;

import app.util.AppUtils;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvinix.act.model.ActPublishRequestModel;
import com.dorvinix.baselibrary.model.BaseActModel;
import com.dorvinix.baselibrary.room.model.PayWay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

@Metadata(d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\f\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eJ\u000e\u0010\u001f\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eJ\u000e\u0010 \u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eJ\u000e\u0010!\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001eJ\u0016\u0010\"\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010#\u001a\u00020\u0014J\u0006\u0010$\u001a\u00020\u001cJ$\u0010%\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010&\u001a\u00020\u00142\f\u0010'\u001a\b\u0012\u0004\u0012\u00020)0(J\u0016\u0010*\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010+\u001a\u00020\u0014J\u0016\u0010,\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010-\u001a\u00020\u0014J\f\u0010.\u001a\b\u0012\u0004\u0012\u00020\u00140(J\u0006\u0010/\u001a\u00020\u001cJ\u0006\u00100\u001a\u00020\u001cJ\u000e\u00101\u001a\u0002022\u0006\u00103\u001a\u00020\u0014J\u001e\u00104\u001a\u0002022\f\u00105\u001a\b\u0012\u0004\u0012\u00020\u00140(2\b\b\u0002\u00106\u001a\u00020\u001cJ\u000e\u00107\u001a\u0002022\u0006\u00108\u001a\u00020\u0014J\u000e\u00109\u001a\u0002022\u0006\u0010:\u001a\u00020\u0017J\u001e\u0010;\u001a\u0002022\u0006\u0010<\u001a\u00020\u00142\u0006\u00108\u001a\u00020\u00142\u0006\u0010=\u001a\u00020\u0014R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR \u0010\r\u001a\b\u0012\u0004\u0012\u00020\u000e0\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0007\"\u0004\b\u0010\u0010\u0011R\u001e\u0010\u0012\u001a\u0012\u0012\u0004\u0012\u00020\u00140\u0013j\b\u0012\u0004\u0012\u00020\u0014`\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R!\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00170\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0019\u0010\u001a\u001a\u0004\b\u0018\u0010\u0007\u00a8\u0006>"}, d2 = {"Lcom/dorvinix/act/view/vm/ActPublishViewModel;", "Landroidx/lifecycle/ViewModel;", "()V", "actEditModel", "Landroidx/lifecycle/MutableLiveData;", "Lcom/dorvinix/act/model/ActPublishRequestModel;", "getActEditModel", "()Landroidx/lifecycle/MutableLiveData;", "actPublishModel", "getActPublishModel", "()Lcom/dorvinix/act/model/ActPublishRequestModel;", "setActPublishModel", "(Lcom/dorvinix/act/model/ActPublishRequestModel;)V", "publishSuccessActModel", "Lcom/dorvinix/baselibrary/model/BaseActModel;", "getPublishSuccessActModel", "setPublishSuccessActModel", "(Landroidx/lifecycle/MutableLiveData;)V", "saveSelectInfoFile", "Ljava/util/ArrayList;", "", "Lkotlin/collections/ArrayList;", "tabSelectedLiveData", "", "getTabSelectedLiveData", "tabSelectedLiveData$delegate", "Lkotlin/Lazy;", "checkActAddress", "", "mContext", "Landroid/content/Context;", "checkActNum", "checkActTitle", "checkActType", "checkEndDate", "endTime", "checkNoEdit", "checkPayType", "fee", "localPayWayDatas", "", "Lcom/dorvinix/baselibrary/room/model/PayWay;", "checkSignEndDate", "signUpEnd", "checkStartDate", "beginTime", "getSaveUpdImaPaths", "isActWithImage", "isActWithVideo", "saveUpdImgPath", "", "imagePath", "saveUpdImgPaths", "imgPaths", "reset", "setImageInfo", "url", "setSelectedTab", "index", "setVideoInfo", "id", "coverUrl", "act_release"}, mv = {1, 1, 16})
public final class ActPublishViewModel extends ViewModel {

    public MutableLiveData<BaseActModel> publishSuccessActModel;

    public final MutableLiveData<ActPublishRequestModel> actEditModel;

    /**
     * 本地选择的图片信息文件路径
     */
    public final ArrayList<String> saveSelectInfoFile;

    /**
     * 活动发布信息模型
     */
    public ActPublishRequestModel actPublishModel;

    /**
     * 选中的tab位置
     */
    public final Lazy tabSelectedLiveDataDelegate;
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActPublishViewModel.class), "tabSelectedLiveData", "getTabSelectedLiveData()Landroidx/lifecycle/MutableLiveData;"))};

    public final MutableLiveData<BaseActModel> getResultLiveData() {
        return this.publishSuccessActModel;
    }

    public final MutableLiveData<ActPublishRequestModel> getPublishModelLiveData() {
        return this.actEditModel;
    }

    public final ActPublishRequestModel getPublishModel() {
        return this.actPublishModel;
    }

    public final void setActPublishModel(final ActPublishRequestModel model) {
        if (model == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw (RuntimeException)null;
        }
        this.actPublishModel = model;
    }

    public final List<String> getSelectedImages() {
        final List<String> list = Collections.unmodifiableList(this.saveSelectInfoFile);
        Intrinsics.checkNotNullExpressionValue(list, "Collections.unmodifiableList(saveSelectInfoFile)");
        return list;
    }

    public static void saveUpdImgPaths$default(final ActPublishViewModel actPublishViewModel, final List imgPaths, boolean reset, final int n) {
        if ((n & 0x2) != 0x0) {
            reset = false;
        }
        actPublishViewModel.saveUpdImgPaths(imgPaths, reset);
    }

    public final boolean hasPoster() {
        return !StringsKt.isBlank(actPublishModel.getActivityCoverImgUrl());
    }

    public final boolean hasVideo() {
        return !StringsKt.isBlank(actPublishModel.getFileUrl());
    }

    public final MutableLiveData<Integer> getTabSelectedLiveData() {
        final Lazy tabSelectedLiveDataDelegate = this.tabSelectedLiveDataDelegate;
        return (MutableLiveData) tabSelectedLiveDataDelegate.getValue();
    }

    public ActPublishViewModel() {
        super();
        this.publishSuccessActModel = new MutableLiveData();
        this.actEditModel = new MutableLiveData();
        this.saveSelectInfoFile = new ArrayList(9);
        this.tabSelectedLiveDataDelegate = LazyKt.lazy(TabLiveDataFactory.INSTANCE);
        this.actPublishModel = new ActPublishRequestModel(MapsKt.mutableMapOf(new Pair("activityCoverImgId", ""), new Pair("coverFileId", ""), new Pair("coverFileUrl", ""), new Pair("activityTypeId", ""), new Pair("address", ""), new Pair("title", ""), new Pair("fileUrl", ""), new Pair("fileId", ""), new Pair("activityCoverImgUrl", ""), new Pair("info", ""), new Pair("endTime", "0"), new Pair("longitude", ""), new Pair("payType", ""), new Pair("fee", ""), new Pair("duration", ""), new Pair("maxMembersNum", ""), new Pair("minMembersNum", ""), new Pair("signUpEndTime", "0"), new Pair("cityCode", ""), new Pair("ruleAgreeFlag", "true"), new Pair("latitude", ""), new Pair("signUpEndFlag", "false"), new Pair("beginTime", "0")));
    }

    public final boolean checkMembers(final Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        String s;
        if (this.actPublishModel.getMinMembersNum().length() == 0 || this.actPublishModel.getMaxMembersNum().length() == 0) {
            s = "请输入活动人数限制";
            AppUtils.showToast(context, (CharSequence)s);
            return false;
        }
        if (Integer.parseInt(this.actPublishModel.getMinMembersNum()) < 1) {
            s = "活动下限人数最小为1";
            AppUtils.showToast(context, (CharSequence)s);
            return false;
        }
        if (Integer.parseInt(this.actPublishModel.getMinMembersNum()) > Integer.parseInt(this.actPublishModel.getMaxMembersNum())) {
            s = "下限人数不能大于上限人数";
            AppUtils.showToast(context, (CharSequence)s);
            return false;
        }
        return true;
    }

    public final boolean checkTitle(final Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        if (StringsKt.isBlank(this.actPublishModel.getTitle())) {
            final String s = "请输入活动主题";
            AppUtils.showToast(context, (CharSequence)s);
            return false;
        }
        if (this.actPublishModel.getTitle().length() < 4) {
            final String s2 = "活动主题至少四个字";
            AppUtils.showToast(context, (CharSequence)s2);
            return false;
        }
        return true;
    }

    public final boolean checkAddress(final Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        if (!StringsKt.isBlank(this.actPublishModel.getLongitude()) && !StringsKt.isBlank(this.actPublishModel.getLatitude())) {
            return true;
        }
        AppUtils.showToast(context, (CharSequence) "请选择活动地点");
        return false;
    }

    public final boolean checkActType(final Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        if (StringsKt.isBlank(this.actPublishModel.getActivityTypeId())) {
            final String s = "请选择活动类型";
            AppUtils.showToast(context, (CharSequence)s);
            return false;
        }
        return true;
    }

    public final boolean checkBeginTime(final Context context, final String beginTime) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        if (beginTime == null) {
            Intrinsics.checkNotNullParameter(null, "beginTime");
            throw (RuntimeException)null;
        }
        if (!StringsKt.isBlank(beginTime) && !Intrinsics.areEqual((Object)beginTime, (Object)"0")) {
            final long timeInMillis = Long.parseLong(beginTime);
            final Date date = new Date(timeInMillis);
            if (date.before(new Date())) {
                final String s2 = "活动已开始，请重新选择开始时间";
                AppUtils.showToast(context, (CharSequence)s2);
                return false;
            }
            this.actPublishModel.setBeginTime(beginTime);
            return true;
        }
        else {
            final String s3 = "请选择开始时间";
            AppUtils.showToast(context, (CharSequence)s3);
            return false;
        }
    }

    public final boolean checkEndTime(final Context context, final String endTime) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        if (endTime == null) {
            Intrinsics.checkNotNullParameter(null, "endTime");
            throw (RuntimeException)null;
        }
        if (!StringsKt.isBlank(endTime) && !Intrinsics.areEqual((Object)endTime, (Object)"0")) {
            final long timeInMillis = Long.parseLong(endTime);
            final Date date = new Date(timeInMillis);
            if (date.before(new Date())) {
                final String s2 = "结束时间不能早于当前时间";
                AppUtils.showToast(context, (CharSequence)s2);
                return false;
            }
            final long timeInMillis2 = Long.parseLong(endTime);
            final Date date2 = new Date(timeInMillis2);
            final long timeInMillis3 = Long.parseLong(this.actPublishModel.getBeginTime());
            final Date date3 = new Date(timeInMillis3);
            if (date2.after(date3)) {
                this.actPublishModel.setEndTime(endTime);
                return true;
            }
            final String s3 = "结束时间不能早于开始时间";
            AppUtils.showToast(context, (CharSequence)s3);
            return false;
        }
        else {
            final String s4 = "请选择结束时间";
            AppUtils.showToast(context, (CharSequence)s4);
            return false;
        }
    }

    public final boolean checkSignUpEnd(final Context context, final String signUpEnd) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        if (signUpEnd == null) {
            Intrinsics.checkNotNullParameter(null, "signUpEnd");
            throw (RuntimeException)null;
        }
        if (!StringsKt.isBlank((CharSequence)signUpEnd) && !Intrinsics.areEqual((Object)signUpEnd, (Object)"0")) {
            final long timeInMillis = Long.parseLong(signUpEnd);
            final Date date = new Date(timeInMillis);
            if (date.before(new Date())) {
                final String s2 = "报名截止时间不能早于当前时间";
                AppUtils.showToast(context, (CharSequence)s2);
                return false;
            }
            final long timeInMillis2 = Long.parseLong(signUpEnd);
            final Date date2 = new Date(timeInMillis2);
            final long timeInMillis3 = Long.parseLong(this.actPublishModel.getBeginTime());
            final Date date3 = new Date(timeInMillis3);
            if (date2.after(date3)) {
                final String s3 = "报名截止时间不能晚于开始时间";
                AppUtils.showToast(context, (CharSequence)s3);
                return false;
            }
            this.actPublishModel.setSignUpEndTime(signUpEnd);
            return true;
        }
        else {
            final String s4 = "请选择报名截止时间";
            AppUtils.showToast(context, (CharSequence)s4);
            return false;
        }
    }

    public final boolean checkFee(final Context context, final String fee, final List<PayWay> localPayWayDatas) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "mContext");
            throw (RuntimeException)null;
        }
        if (fee == null) {
            Intrinsics.checkNotNullParameter(null, "fee");
            throw (RuntimeException)null;
        }
        if (localPayWayDatas == null) {
            Intrinsics.checkNotNullParameter(null, "localPayWayDatas");
            throw (RuntimeException)null;
        }
        if (!StringsKt.isBlank(this.actPublishModel.getPayType())) {
            // 查找与当前付费方式同名的付费项
            PayWay payWay = null;
            final Iterator<PayWay> iterator = localPayWayDatas.iterator();
            while (iterator.hasNext()) {
                final PayWay next = iterator.next();
                if (Intrinsics.areEqual((Object)next.getName(), (Object)this.actPublishModel.getPayType())) {
                    payWay = next;
                    break;
                }
            }
            if (payWay == null || !payWay.getPay() || !StringsKt.isBlank(fee)) {
                this.actPublishModel.setFee(fee);
                return true;
            }
            final String payType = "请输入活动费用";
            AppUtils.showToast(context, (CharSequence)payType);
            return false;
        }
        else {
            final String s = "请选择付费方式";
            AppUtils.showToast(context, (CharSequence)s);
            return false;
        }
    }

    public final void setStep(final int n) {
        this.getTabSelectedLiveData().postValue(n);
    }

    /**
     * 无编辑时返回true
     */
    public final boolean checkNoEdit() {
        return StringsKt.isBlank(this.actPublishModel.getTitle()) && StringsKt.isBlank(this.actPublishModel.getActivityTypeId()) && StringsKt.isBlank(this.actPublishModel.getFileUrl()) && StringsKt.isBlank(this.actPublishModel.getActivityCoverImgUrl()) && Intrinsics.areEqual((Object)this.actPublishModel.getBeginTime(), (Object)"0") && Intrinsics.areEqual((Object)this.actPublishModel.getEndTime(), (Object)"0") && StringsKt.isBlank(this.actPublishModel.getLongitude()) && StringsKt.isBlank(this.actPublishModel.getLatitude()) && StringsKt.isBlank(this.actPublishModel.getPayType()) && StringsKt.isBlank(this.actPublishModel.getMaxMembersNum()) && StringsKt.isBlank(this.actPublishModel.getMinMembersNum()) && Intrinsics.areEqual((Object)this.actPublishModel.getSignUpEndTime(), (Object)"0");
    }

    public final void saveUpdImgPath(final String s) {
        if (s == null) {
            Intrinsics.checkNotNullParameter(null, "imagePath");
            throw (RuntimeException)null;
        }
        this.saveSelectInfoFile.add(s);
    }

    public final void submitCover(final String activityCoverImgUrl) {
        if (activityCoverImgUrl == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw (RuntimeException)null;
        }
        this.actPublishModel.setActivityCoverImgUrl(activityCoverImgUrl);
    }

    public final void setCoverAndVideoPath(final String fileId, final String fileUrl, final String coverFileUrl) {
        if (fileId == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw (RuntimeException)null;
        }
        if (fileUrl == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw (RuntimeException)null;
        }
        if (coverFileUrl == null) {
            Intrinsics.checkNotNullParameter(null, "coverUrl");
            throw (RuntimeException)null;
        }
        this.actPublishModel.setCoverFileUrl(coverFileUrl);
        this.actPublishModel.setFileId(fileId);
        this.actPublishModel.setFileUrl(fileUrl);
    }

    public final void saveUpdImgPaths(final List<String> list, boolean equal) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "imgPaths");
            throw (RuntimeException)null;
        }
        if (equal) {
            this.saveSelectInfoFile.clear();
        }
        // 合计超过9张时不添加
        if (list.size() + this.saveSelectInfoFile.size() > 9) {
            return;
        }
        this.saveSelectInfoFile.addAll(list);
    }

    /**
     * The member limits themselves are checked in checkMembers (lower limit at least 1, not above
     * the upper one); no further rule on the upper number is known.
     */
    public final boolean checkUpperNum(final Context context) {
        return true;
    }
}
