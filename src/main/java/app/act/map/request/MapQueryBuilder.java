/*
 * Fills an AccountRequest with a nearby-activities call for the stored coordinate and type, and
 * attaches a MapLoadCallback so that results land on the stored map activity.
 */
package app.act.map.request;

import app.api.ApiServices;
import app.api.error.AccountRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.act.view.map.ActMapActivity;

import java.util.Date;

public final class MapQueryBuilder extends Lambda<Unit> implements Function1<AccountRequest, Unit> {
    public final ActMapActivity activity;
    public final double latitude;
    public final double longitude;
    public final int type;

    public MapQueryBuilder(ActMapActivity actMapActivity, double d, double d2, int i) {
        super(1);
        this.activity = actMapActivity;
        this.latitude = d;
        this.longitude = d2;
        this.type = i;
    }

    @Override
    public Unit invoke(AccountRequest accountRequest) {
        // A null receiver fails at once through Intrinsics instead of building a call.
        if (accountRequest == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Longitude comes before latitude, both turned into strings by String.valueOf; for example
        // 120.5 and 30.25 become "120.5" and "30.25". The current time in milliseconds is passed
        // next.
        accountRequest.call = ApiServices.actService.getNearbyActivities(String.valueOf(this.longitude), String.valueOf(this.latitude), this.type, new Date().getTime(), 0, 20);
        // The callback keeps this builder so it can reach activity when the response arrives.
        accountRequest.onSuccess = new MapLoadCallback(this);
        return Unit.INSTANCE;
    }
}
