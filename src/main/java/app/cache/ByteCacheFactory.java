/*
 * Builds a byte-array LRU cache whose total size is capped at maxSize bytes.
 */
package app.cache;

import app.cachebase.ByteCache;

public class ByteCacheFactory {
    public static ByteCache createByteCache(int maxSize) {
        return new ByteArrayLruCache(maxSize, Integer.MAX_VALUE);
    }
}
