/*
 * A zero-argument Kotlin function whose invoke builds a GroupService through ApiClient.
 * GroupWebServiceKt hands INSTANCE to lazy, so the service is only created when the property is
 * first read.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.api.error.ApiClient;

public final class GroupWebServiceKt$ServiceFactory extends Lambda implements Function0 {
    public static final GroupWebServiceKt$ServiceFactory INSTANCE = new GroupWebServiceKt$ServiceFactory();

    public GroupWebServiceKt$ServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (GroupService) ApiClient.create(GroupService.class);
    }
}
