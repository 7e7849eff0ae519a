/*
 * Holds fixed int arrays of attribute ids, one per custom view type: calendar, keyboard and lock
 * point.
 */
package com.zaldetec.very.wallet;

public final class StyleableAttrIds {

    public static final int[] CALENDAR_ATTRS = {2130771975};
    public static final int[] KEYBOARD_ATTRS = {2130771973, 2130771974};
    public static final int[] LOCK_POINT_VIEW_ATTRS = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972};
}
