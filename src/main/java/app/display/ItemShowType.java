package app.display;

/**
 * Row style of a file list, read by its holders.
 */
public enum ItemShowType {
    MAIN_RECENT,
    RECENT_PAGE,
    PHONE_STORAGE,
    PATH_SELECTED
}
