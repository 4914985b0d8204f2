package com.obnedor.fillnows.model;

/**
 * One row of the navigation drawer or the dashboard grid: an icon and its title.
 */
public class NavigationModel {

    private int icon;
    private String name;

    public NavigationModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
