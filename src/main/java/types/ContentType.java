package types;

/**
 * What a document list page shows; handed to the pages as the "content" argument (its name) and
 * kept by them as ordinal + 1.
 */
public enum ContentType {
    FILES,
    SEARCH,
    RECENT,
    BOOKMARKS
}
