/*
 * Contract for items that report which layout resource renders them.
 */
package com.obnedor.fillnows.tellh;

public interface LayoutItemType {

    int getLayoutId();
}
