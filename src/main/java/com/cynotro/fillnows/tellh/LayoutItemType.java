package com.cynotro.fillnows.tellh;

/**
 * item type interface for multi view
 *
 */
@SuppressWarnings("unused")
public interface LayoutItemType {
    //return layout id
    int getLayoutId();
}
