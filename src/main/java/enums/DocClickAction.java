/*
 * Lets one row callback serve all four gestures by telling it which part of a document row was
 * touched.
 */
package enums;

/** What was touched on a document row: the row, its menu icon, its star, or a long press. */
public enum DocClickAction {
    ITEM,
    MENU,
    BOOKMARK,
    LONG
}
