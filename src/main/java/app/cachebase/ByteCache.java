package app.cachebase;

/**
 * A byte array cache by url; put answers whether the array was stored.
 */
public interface ByteCache {
    boolean put(String url, byte[] bytes);

    byte[] get(String url);
}
