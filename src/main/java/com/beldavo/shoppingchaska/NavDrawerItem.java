/*
 * Holds one drawer row's title and icon drawable id; its only constructor leaves second false, so
 * isSecond gives false.
 */
package com.beldavo.shoppingchaska;

public class NavDrawerItem {
    String title;
    int icon;
    // A sub-entry under another row; the apps' sections are all top-level
    boolean second;
    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
    public String getTitle() {
        return title;
    }
    public int getIcon() {
        return icon;
    }
    public boolean isSecond() {
        return second;
    }
}
