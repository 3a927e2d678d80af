package act.publish.viewmodel;

import kotlin.LazyKt;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool;

import kotlin.Lazy;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001b\u0010\u0003\u001a\u00020\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\t"}, d2 = {"Lcom/dorvinix/act/view/vm/ActListActivityViewModel;", "Landroidx/lifecycle/ViewModel;", "()V", "actListItemPool", "Landroidx/recyclerview/widget/RecyclerView$RecycledViewPool;", "getActListItemPool", "()Landroidx/recyclerview/widget/RecyclerView$RecycledViewPool;", "actListItemPool$delegate", "Lkotlin/Lazy;", "act_release"}, mv = {1, 1, 16})
public final class ActListViewModel extends ViewModel {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActListViewModel.class), "actListItemPool", "getActListItemPool()Landroidx/recyclerview/widget/RecyclerView$RecycledViewPool;"))};

    public final Lazy actListItemPool = LazyKt.lazy(ItemPoolFactory.INSTANCE);

    public final RecycledViewPool getActListItemPool() {
        Lazy lazy = this.actListItemPool;
        KProperty kProperty = $$delegatedProperties[0];
        return (RecycledViewPool) lazy.getValue();
    }

    // Builds a pool holding up to 20 views of type 0 and none of type 100.
    public static final class ItemPoolFactory extends Lambda implements Function0 {
        public static final ItemPoolFactory INSTANCE = new ItemPoolFactory();

        public ItemPoolFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            RecycledViewPool itemPool = new RecycledViewPool();
            itemPool.setMaxRecycledViews(0, 20);
            itemPool.setMaxRecycledViews(100, 0);
            return itemPool;
        }
    }
}
