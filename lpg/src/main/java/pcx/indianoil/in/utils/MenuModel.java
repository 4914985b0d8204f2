/*
 * Public-field holder for one menu entry, set once by the constructor, which takes isGroup before
 * hasChildren.
 */
package pcx.indianoil.in.utils;

public class MenuModel {

    public String menuName;
    public boolean hasChildren;
    public boolean isGroup;
    public Class<?> mCls;
    public String extraString;

    public MenuModel(String menuName, boolean isGroup, boolean hasChildren, Class<?> mCls, String extraStr) {

        this.menuName = menuName;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
        this.mCls = mCls;
        this.extraString = extraStr;

    }
}
