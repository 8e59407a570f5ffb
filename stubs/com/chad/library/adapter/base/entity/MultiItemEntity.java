// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library.adapter.base.entity.MultiItemEntity); the same type as com.d.a.a.a.c.c_2.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity extends com.d.a.a.a.c.c_2 {
}
