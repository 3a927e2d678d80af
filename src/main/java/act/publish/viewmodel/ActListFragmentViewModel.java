/*
 * Holds the act list's filter state and paging for a fragment. Filter edits go through
 * actStartFilter, or through updateFilter, which nulls masked arguments first. actStartFilter
 * writes into one lazily created ActListFilterModel and then posts that same instance through a
 * lazily created MutableLiveData, so observers always receive the shared, mutated object.
 * setSelectedActType changes the model without posting. Paging state lives in one PageInfo that
 * setLoadDataResult advances or resets after each load.
 */
package act.publish.viewmodel;

import kotlin.LazyKt;

import app.util.AppUtils;

import kotlin.Lazy;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvinix.act.model.ActListFilterModel;
import com.dorvinix.baselibrary.model.PageInfo;

import java.util.Calendar;

public final class ActListFragmentViewModel extends ViewModel {
    /**
     * Both delegates call their factory once, on the first getter call, and return the cached
     * object after that.
     */
    public final Lazy actListFilterLiveData$delegate = LazyKt.lazy(ActListLiveDataFactory.INSTANCE);
    public final Lazy actListFilterModel$delegate = LazyKt.lazy(ActListFilterModelFactory.INSTANCE);
    public final PageInfo actListPageInfo = new PageInfo();

    public ActListFragmentViewModel() {
        super();
    }

    public final MutableLiveData<ActListFilterModel> getActListFilterLiveData() {
        return (MutableLiveData<ActListFilterModel>) actListFilterLiveData$delegate.getValue();
    }

    public final ActListFilterModel getActListFilterModel() {
        return (ActListFilterModel) actListFilterModel$delegate.getValue();
    }

    /**
     * Writes type and description directly but posts nothing, so observers of the live data see
     * the change only at the next actStartFilter call.
     */
    public final void setSelectedActType(@org.jetbrains.annotations.NotNull()
    java.lang.String actType, @org.jetbrains.annotations.NotNull()
    java.lang.String desc) {
        getActListFilterModel().setActType(actType);
        getActListFilterModel().setActTypeDesc(desc);
    }

    /**
     * Calls {@link #actStartFilter} with null for every argument whose bit is set in the mask.
     */
    public static void updateFilter(ActListFragmentViewModel viewModel, String actType,
            String timeSelectedId, String desc, String payType, String orderBy, int mask) {
        // Example: mask 0x1C (4+8+16) keeps only actType and timeSelectedId; because desc is
        // nulled, the type description and time description are stored as empty strings.
        viewModel.actStartFilter((mask & 1) != 0 ? null : actType, (mask & 2) != 0 ? null : timeSelectedId,
                (mask & 4) != 0 ? null : desc, (mask & 8) != 0 ? null : payType,
                (mask & 0x10) != 0 ? null : orderBy);
    }

    /**
     * Each non-null argument updates its own group of fields, and the single desc value is reused
     * as the description for every group updated in the same call, so passing several categories
     * gives them all the same description.
     */
    public final void actStartFilter(@org.jetbrains.annotations.Nullable()
    java.lang.String actType, @org.jetbrains.annotations.Nullable()
    java.lang.String timeSelectedId, @org.jetbrains.annotations.Nullable()
    java.lang.String desc, @org.jetbrains.annotations.Nullable()
    java.lang.String payType, @org.jetbrains.annotations.Nullable()
    java.lang.String orderBy) {
        if (actType != null) {
            getActListFilterModel().setActTypeDesc(desc != null ? desc : "");
            getActListFilterModel().setActType(actType);
        }
        if (timeSelectedId != null) {
            getActListFilterModel().setTimeSelectedId(timeSelectedId);
            getActListFilterModel().setTimeDesc(desc != null ? desc : "");
            // "0" clears the time range, "1"-"4" run from now to the end of a day range,
            // "5" covers the single day whose timestamp is passed in desc
            switch (timeSelectedId) {
                case "0":
                    getActListFilterModel().setStartTime(null);
                    getActListFilterModel().setEndTime(null);
                    break;
                case "1":
                    getActListFilterModel().setStartTime(System.currentTimeMillis());
                    getActListFilterModel().setEndTime(AppUtils.getDayEnd(Calendar.getInstance()));
                    break;
                case "2":
                    getActListFilterModel().setStartTime(System.currentTimeMillis());
                    getActListFilterModel().setEndTime(AppUtils.getEndTimeAfterDays(Calendar.getInstance(), 2));
                    break;
                case "3":
                    getActListFilterModel().setStartTime(System.currentTimeMillis());
                    getActListFilterModel().setEndTime(AppUtils.getEndTimeAfterDays(Calendar.getInstance(), 3));
                    break;
                case "4":
                    getActListFilterModel().setStartTime(System.currentTimeMillis());
                    getActListFilterModel().setEndTime(AppUtils.getEndTimeAfterDays(Calendar.getInstance(), 7));
                    break;
                case "5":
                    // A null desc leaves the previous start and end times in place, while the id
                    // and an empty description are already stored; a desc that is not a decimal
                    // long makes Long.parseLong throw NumberFormatException.
                    if (desc != null) {
                        getActListFilterModel().setTimeDesc(
                                AppUtils.formatDate(Long.valueOf(Long.parseLong(desc)), "yyyy-MM-dd"));
                        Calendar calendarSelectedDay = Calendar.getInstance();
                        calendarSelectedDay.setTimeInMillis(Long.parseLong(desc));
                        getActListFilterModel().setStartTime(AppUtils.getDayStart(calendarSelectedDay));
                        getActListFilterModel().setEndTime(AppUtils.getDayEnd(calendarSelectedDay));
                    }
                    break;
                // Unknown ids keep the previous start and end times.
                default:
                    break;
            }
        }
        if (payType != null) {
            getActListFilterModel().setPayTypeDesc(desc != null ? desc : "");
            getActListFilterModel().setPayType(payType);
        }
        if (orderBy != null) {
            getActListFilterModel().setOrderby(orderBy);
            getActListFilterModel().setOrderByDesc(desc == null ? "" : desc);
        }
        // Posts even when every argument was null; postValue delivers on the main thread, and
        // several posts made before delivery reach observers only as the last value.
        getActListFilterLiveData().postValue(getActListFilterModel());
    }

    /**
     * Records whether the loaded page was the last, then resets paging for a first load or
     * advances one page otherwise.
     */
    public final void setLoadDataResult(boolean first, boolean last) {
        actListPageInfo.setLast(last);
        if (first) {
            actListPageInfo.resetPage();
        } else {
            actListPageInfo.nextPage();
        }
    }

    @org.jetbrains.annotations.NotNull()
    public final PageInfo getActListPageInfo() {
        return actListPageInfo;
    }
}
