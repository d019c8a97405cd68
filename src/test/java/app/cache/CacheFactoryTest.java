/*
 * Runs under Robolectric so that real Bitmaps can be created. It checks that factory-built bitmap
 * and byte caches keep to a byte budget, drop the least recently used entry when over it, and
 * refuse null keys or values. It also checks that a ListenedCache reports every put and get to its
 * listener, and that byteCountOf measures bitmap bytes.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cachebase.ByteCache;
import app.cachebase.ImageCache;
import app.cachewatch.CacheListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The caches' byte budgets, least-recently-used eviction, null refusal and listener reports.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheFactoryTest {

    /** 10 x 10 ARGB_8888: 400 bytes. */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void bitmapCacheEvictsLeastRecentlyUsedAndRefusesNulls() {
        // An 800-byte budget holds exactly two 400-byte bitmaps.
        ImageCache cache = CacheFactory.createBitmapCache(800);
        Bitmap a = bitmap();
        Bitmap c = bitmap();
        assertTrue(cache.put("a", a));
        assertTrue(cache.put("b", bitmap()));
        // Reading a makes b the least recently used, so putting c pushes the total to 1200 and
        // evicts b, not a.
        cache.get("a");
        cache.put("c", c);

        assertSame(a, cache.get("a"));
        assertNull(cache.get("b"));
        assertSame(c, cache.get("c"));
        assertFalse(cache.put(null, bitmap()));
        assertFalse(cache.put("d", null));
    }

    @Test
    public void byteCacheEvictsLeastRecentlyUsedAndRefusesNulls() {
        // A 1024-byte budget fits four 256-byte arrays, keys 0 to 3, with nothing to spare.
        ByteCache cache = ByteCacheFactory.createByteCache(1024);
        byte[] first = new byte[256];
        cache.put("0", first);
        for (int i = 1; i < 4; i++) {
            cache.put(String.valueOf(i), new byte[256]);
        }
        // Touching 0 leaves 1 as the oldest entry, so putting 4 evicts 1 and keeps 0.
        cache.get("0");
        cache.put("4", new byte[256]);

        assertArrayEquals(first, cache.get("0"));
        assertNull(cache.get("1"));
        assertEquals(256, cache.get("4").length);
        assertFalse(cache.put(null, new byte[1]));
        assertFalse(cache.put("5", null));
    }

    @Test
    public void listenedCacheReportsEachPutAndGet() {
        List<String> events = new ArrayList<>();
        ImageCache cache = new ListenedCache(new BitmapLruCache(800, Integer.MAX_VALUE), new CacheListener() {
            public void onPut(String url, boolean stored) {
                events.add("put " + url + " " + stored);
            }

            public void onGet(String url, Bitmap bitmap) {
                events.add("get " + url + " " + (bitmap != null));
            }
        });
        cache.put("a", bitmap());
        // A null value is refused, and the listener sees it as stored false.
        cache.put("b", null);
        cache.get("a");
        cache.get("b");

        // The order must match call order exactly: both puts, then both gets, with a miss reported
        // as false.
        assertEquals(Arrays.asList("put a true", "put b false", "get a true", "get b false"), events);
    }

    @Test
    public void byteCountOfMeasuresBytesAndTheBudgetDropsAnOversizedBitmap() {
        assertEquals(0, BitmapLruCache.byteCountOf(null));
        assertEquals(400, BitmapLruCache.byteCountOf(bitmap()));

        BitmapLruCache cache = new BitmapLruCache(800, Integer.MAX_VALUE);
        // A 20 x 20 ARGB_8888 bitmap is 1600 bytes, twice the 800 budget. put still reports true,
        // but the entry is evicted at once, so the get below returns null.
        assertTrue(cache.put("big", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        assertNull(cache.get("big"));
    }
}
