/*
 * Lists the toast kinds in a fixed order, so inserting or reordering constants shifts every int
 * code callers pass.
 */
package app.docs.support;

/** The messages showAdtToast shows; callers that pass ints pass the ordinal + 1. */
public enum ToastType {
    DARK_MODE_ON,
    BRIGHT_MODE_ON,
    HORIZONTAL_SCROLLING,
    VERTICAL_SCROLLING,
    BOOKMARKED_SUCCESS,
    BOOKMARKED_FAILED,
    TAKE_SOME_IMAGES,
    FILE_NOT_EXIST,
    FILE_IS_EMPTY,
    FILE_IS_DELETED
}
