/*
 * Sorts FileItem lists in place by one key, with the key and the direction kept on the instance
 * between calls.
 */
package app.filepick;

import app.files.FileItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sort settings of a file list: by name, size or time, ascending or descending. Name ascending by
 * default.
 */
public class FileSortHelper {
    public static final String TYPE_NAME = "name";
    public static final String TYPE_SIZE = "size";
    public static final String TYPE_TIME = "time";
    public static final String ORDER_ASC = "asc";
    public static final String ORDER_DESC = "desc";

    /**
     * Any value other than size or time sorts by name.
     */
    private String sortType = TYPE_NAME;
    /**
     * Any value other than desc sorts ascending.
     */
    private String sortOrder = ORDER_ASC;

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Sorts in place, by getName(), getSize() or getDateModified().
     */
    public void sort(List<FileItem> items) {
        Comparator<FileItem> comparator;
        if (TYPE_SIZE.equals(sortType)) {
            comparator = (a, b) -> Long.compare(a.getSize(), b.getSize());
        } else if (TYPE_TIME.equals(sortType)) {
            comparator = (a, b) -> Long.compare(a.getDateModified(), b.getDateModified());
        } else {
            // Case-insensitive, so "apple" sorts before "Banana".
            comparator = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
        }
        // reverseOrder flips the comparator, not the list, and Collections.sort is stable, so
        // items with equal keys keep their list order in both directions.
        Collections.sort(items, ORDER_DESC.equals(sortOrder) ? Collections.reverseOrder(comparator) : comparator);
    }
}
