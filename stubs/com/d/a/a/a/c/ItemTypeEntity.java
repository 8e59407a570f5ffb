// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library.adapter.base.entity.MultiItemEntity), under the name the files use.
package com.d.a.a.a.c;

public interface ItemTypeEntity extends c_2 {
}
