/*
 * List entry for an app that holds its icon, name, package, progress counters and visible or
 * selected flags, and sorts by name and then by newest update time.
 */
package com.jaldara.sdk.core.listing;

import android.graphics.drawable.Drawable;

public class AppListItem implements Comparable {

    public Drawable icon;
    public String name;
    public long updateTime;
    public int progress;
    public int total;
    public boolean visible = true;
    public boolean selected;
    public String packageName;

    public AppListItem() {
    }

    public AppListItem(String name, int progress, int total) {
        this.name = name;
        this.progress = progress;
        this.total = total;
    }

    // Orders by name, then by update time with the newest first
    public int compareByNameAndTime(AppListItem other) {
        // If the names are equal, an item with updateTime 200 against one with 100 gives -1, so
        // the newer item sorts first. A null name throws NullPointerException.
        return this.name.compareTo(other.name) == 0 ? (this.updateTime < other.updateTime ? 1 : (this.updateTime == other.updateTime ? 0 : -1)) : this.name.compareTo(other.name);
    }

    @Override
    public int compareTo(Object other) {
        // An argument that is not an AppListItem throws ClassCastException.
        return this.compareByNameAndTime((AppListItem) other);
    }
}
