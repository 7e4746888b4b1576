// Small working replacement for BRVAH 2.x's MultiItemEntity (library not served): the row's view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
