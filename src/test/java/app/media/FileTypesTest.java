/*
 * Checks how FileTypes.getCategory turns a MIME type, a file name and a media type into a category
 * number, from an .apk name down to the fallback of 9.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileTypesTest {

    @Test
    public void categoryComesFromNameThenMediaTypeOrMime() {
        // An upper-case ".APK" name still gives 1, even with an image MIME and media type 1.
        assertEquals(1, FileTypes.getCategory("image/png", "Game.APK", 1));
        // With no MIME, media type 1 alone gives 3, the same category as an image MIME.
        assertEquals(3, FileTypes.getCategory(null, "x", 1));
        assertEquals(3, FileTypes.getCategory("image/jpeg", "x.jpg", 0));
        assertEquals(4, FileTypes.getCategory("video/mp4", "x", 0));
        assertEquals(4, FileTypes.getCategory(null, "x", 3));
        assertEquals(8, FileTypes.getCategory("audio/mpeg", "x", 0));
        assertEquals(2, FileTypes.getCategory("text/plain", "x.txt", 0));
        assertEquals(2, FileTypes.getCategory("application/pdf", "x.pdf", 0));
        assertEquals(5, FileTypes.getCategory("application/zip", "x.zip", 0));
        assertEquals(9, FileTypes.getCategory("application/json", "x.json", 0));
        // No MIME, no name and media type 0 fall back to 9.
        assertEquals(9, FileTypes.getCategory(null, null, 0));
    }
}
