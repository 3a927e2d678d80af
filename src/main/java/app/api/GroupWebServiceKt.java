package app.api;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import kotlin.reflect.KProperty;

@Metadata(
        mv = {1, 1, 16},
        d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\"\u001b\u0010\0\u001a\u00020\u00018FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0004\u0010\u0005\u001a\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0006",
        d2 = {"groupWebService", "Lcom/dorvinix/act/ws/GroupWebSerview;", "getGroupWebService", "()Lcom/dorvinix/act/ws/GroupWebSerview;", "groupWebService$delegate", "Lkotlin/Lazy;", "act_release"}
)
public final class GroupWebServiceKt {
    // Lazily created group service backing the top-level property groupWebService.
    public static final Lazy groupWebServiceDelegate;
    public static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[]{Reflection.property0((new PropertyReference0Impl(Reflection.getOrCreateKotlinPackage(GroupWebServiceKt.class, "act_release"), "groupWebService", "getGroupWebService()Lcom/dorvinix/act/ws/GroupWebSerview;")))};
        $$delegatedProperties = properties;
        groupWebServiceDelegate = LazyKt.lazy(GroupWebServiceKt$ServiceFactory.INSTANCE);
    }
}
