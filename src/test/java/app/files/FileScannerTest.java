/*
 * Exercises FileScanner over files indexed by the media provider: category queries, path updates
 * and deletes, paging of recent files, per-category counts, and grouping a file list into runs.
 * setUp writes fourteen 10-byte files, each last changed a day ago. They cover several extensions
 * plus the QQ and WeChat receive folders. The provider then indexes them.
 */
package app.files;

import static app.files.StorageFixture.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import app.clean.model.FileGroup;
import app.clean.model.FileType;

@RunWith(RobolectricTestRunner.class)
public class FileScannerTest {
    /**
     * One day in milliseconds; used as the files' age and to push an item back to the previous
     * day.
     */
    private static final long DAY = 24 * 3600_000L;
    private final FileScanner scanner = FileScanner.getInstance();

    @Before
    public void setUp() throws Exception {
        StorageFixture.reset();
        for (String name : new String[]{"a.apk", "d.pdf", "n.txt", "x.log.txt", "p.jpg", "v.mp4", "s.mp3", "z.zip",
                "o.json", "o.bin", "tencent/QQfile_recv/q.jpg", "tencent/QQfile_recv/q.bin", "tencent/MicroMsg/w.jpg", "tencent/MicroMsg/w.txt"}) {
            file(name, 10, DAY);
        }
        StorageFixture.index();
    }

    @Test
    public void standInIndexesStorageAndRunsQueriesUpdatesAndDeletes() {
        String apk = StorageFixture.root + "/a.apk";
        List<FileItem> apks = scanner.queryFilesByType(FileType.APK);
        assertEquals(1, apks.size());
        assertEquals(apk, apks.get(0).getPath());
        assertEquals("a.apk", apks.get(0).getName());
        assertEquals(10, apks.get(0).getSize());

        assertFalse(scanner.updateDataPath(apk, StorageFixture.root + "/b.apk"));
        assertTrue(scanner.updateDataPath(apk, StorageFixture.root + "/c.apk"));
        assertEquals("b.apk", scanner.queryFilesByType(FileType.APK).get(0).getName());
        assertFalse(scanner.deleteByPath(StorageFixture.root + "/b.apk"));
        assertTrue(scanner.deleteByPath(StorageFixture.root + "/b.apk"));
        assertEquals(0, scanner.queryFilesByType(FileType.APK).size());
        // nine recent files are left: pages of four hold 4, 4 and 1
        assertEquals(4, count(scanner.queryPage(1, 4)));
        assertEquals(1, count(scanner.queryPage(2, 4)));
    }

    private static int count(List<FileGroup> groups) {
        int count = 0;
        for (FileGroup group : groups) {
            count += group.getFiles().size();
        }
        return count;
    }

    @Test
    public void eachCategoryCountsWhatItsSelectionMatches() {
        List<Integer> counts = new ArrayList<>();
        for (FileType type : scanner.loadTypeCounts()) {
            counts.add(type.getFileCount());
        }
        // APK, DOC (no "log" path), IMAGE, VIDEO, COMPRESS, QQ and WECHAT (media only), MUSIC,
        // OTHER (no octet-stream, no "log" path), SDCARD
        assertEquals(Arrays.asList(1, 3, 3, 1, 1, 1, 1, 1, 1, -1), counts);
    }

    @Test
    public void groupsAreRunsOfOneCategoryAndDay() {
        // A fixed local noon keeps the minute offsets within one calendar day, while noon minus
        // DAY falls on the day before.
        long noon = new GregorianCalendar(2024, 0, 10, 12, 0).getTimeInMillis();
        // Types 3, 3, 2, 3, 3 give groups [3, 3], [2], [3] and [3 on the previous day]: only
        // neighbours join, so the fourth item starts a new group despite matching the first two.
        List<FileItem> files = Arrays.asList(item(3, noon), item(3, noon - 60_000), item(2, noon - 120_000),
                item(3, noon - 180_000), item(3, noon - DAY));
        List<Integer> sizes = new ArrayList<>();
        List<Integer> categories = new ArrayList<>();
        for (FileGroup group : scanner.groupFiles(files)) {
            sizes.add(group.getFiles().size());
            categories.add(group.getCategory());
        }
        assertEquals(Arrays.asList(2, 1, 1, 1), sizes);
        assertEquals(Arrays.asList(3, 2, 3, 3), categories);
        // A null list gives an empty result, not an exception.
        assertEquals(0, scanner.groupFiles(null).size());
    }

    private static FileItem item(int type, long time) {
        FileItem item = new FileItem();
        item.setType(type);
        item.setDateModified(time);
        return item;
    }
}
