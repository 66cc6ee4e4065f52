/*
 * Names the four list page kinds; toIndex undoes the +1 of the kept value, so RECENT kept as 3
 * gives 2.
 */
package types;

/**
 * What a document list page shows; handed to the pages as the "content" argument (its name) and
 * kept by them as ordinal + 1.
 */
public enum ContentType {
    FILES,
    SEARCH,
    RECENT,
    BOOKMARKS;

    /** The index of a kept value (ordinal + 1), for switching on it. */
    public static int toIndex(int content) {
        return content - 1;
    }
}
