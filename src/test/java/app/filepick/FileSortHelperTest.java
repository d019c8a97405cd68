/*
 * Checks that FileSortHelper orders FileItems by name, size or modification time, ascending or
 * descending, as set by setSortType and setSortOrder.
 */
package app.filepick;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.files.FileItem;

public class FileSortHelperTest {

    private static FileItem item(String name, long size, long time) {
        FileItem item = new FileItem();
        item.setName(name);
        item.setSize(size);
        item.setDateModified(time);
        return item;
    }

    private static List<String> sorted(FileSortHelper helper) {
        // Name, size and time put these three items in three different orders, so each sort key
        // gives its own sequence.
        List<FileItem> items = new ArrayList<>(Arrays.asList(item("b", 1, 30), item("C", 3, 20), item("a", 2, 10)));
        helper.sort(items);
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void sortsByNameSizeOrTimeInEitherOrder() {
        FileSortHelper helper = new FileSortHelper();
        // The default is name ascending; "C" after "b" shows that case is ignored, since plain
        // code-point order would put "C" first.
        assertEquals(Arrays.asList("a", "b", "C"), sorted(helper));
        helper.setSortType(FileSortHelper.TYPE_SIZE);
        helper.setSortOrder(FileSortHelper.ORDER_DESC);
        // Sizes 3, 2, 1 give C, a, b.
        assertEquals(Arrays.asList("C", "a", "b"), sorted(helper));
        helper.setSortType(FileSortHelper.TYPE_TIME);
        helper.setSortOrder(FileSortHelper.ORDER_ASC);
        // Times 10, 20, 30 give a, C, b.
        assertEquals(Arrays.asList("a", "C", "b"), sorted(helper));
    }
}
