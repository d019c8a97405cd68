/*
 * Checks PathUtils against real files that the media provider has indexed. It covers renaming a
 * file or folder, deleting a directory tree, and comparing paths. The MediaStore rows must follow
 * each change on disk.
 */
package app.filepick;

import static app.files.StorageFixture.file;
import static app.files.StorageFixture.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import app.clean.model.FileType;
import app.files.StorageFixture;

@RunWith(RobolectricTestRunner.class)
public class PathUtilsTest {

    /**
     * The index is built after the files exist, so both start with DOC rows.
     */
    @Before
    public void setUp() throws Exception {
        StorageFixture.reset();
        file("docs/a.txt", 1, 60_000);
        file("docs/in/b.txt", 1, 60_000);
        StorageFixture.index();
    }

    @Test
    public void renameMovesFilesAndFoldersWithTheirRows() {
        assertTrue(PathUtils.rename(root + "/docs/a.txt", root + "/docs/c.txt"));
        assertTrue(PathUtils.rename(root + "/docs/in", root + "/docs/out"));
        // a.txt was just renamed to c.txt, so a second rename from that path must fail.
        assertFalse(PathUtils.rename(root + "/docs/a.txt", root + "/docs/d.txt"));
        assertTrue(PathUtils.exists(root + "/docs/out/b.txt"));
        // Paths are relative to root; the row of b.txt now carries its folder's new name, which
        // shows that renaming a folder also updates the rows of its children.
        assertEquals(List.of("/docs/out/b.txt", "/docs/c.txt"), StorageFixture.paths(FileType.DOC));
    }

    @Test
    public void deleteDirectoryRemovesItsContentAndRows() {
        assertTrue(PathUtils.deleteDirectory(new File(root, "docs")));
        assertFalse(PathUtils.exists(root + "/docs"));
        assertEquals(List.of(), StorageFixture.paths(FileType.DOC));
    }

    @Test
    public void samePathIgnoresATrailingSeparatorAndNeverMatchesNull() {
        // A trailing separator does not change the result, a one-letter difference does, and a
        // null path never matches.
        assertTrue(PathUtils.isSamePath(root + "/docs/", root + "/docs"));
        assertFalse(PathUtils.isSamePath(root + "/docs", root + "/doc"));
        assertFalse(PathUtils.isSamePath(null, root.getPath()));
    }
}
