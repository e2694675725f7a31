/*
 * Which system bars to hide: status, navigation, both, or none.
 */
package com.fenlanex.zfand.utils.statebar;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_NAVIGATION_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
