package com.sf.cacps.bean;

/**
 * One module entry of the home grid: its icon and its name, both resource ids.
 */
public class HomeTab {

    public int icon;
    public int name;

    public HomeTab(int icon, int name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }
}
