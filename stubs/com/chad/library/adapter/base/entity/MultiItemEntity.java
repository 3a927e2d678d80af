// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad), not served: an item that names its row kind.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
