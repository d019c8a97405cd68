package app.junk;

/**
 * The junk size that the last scan found, until a clean sets it to 0.
 */
public class JunkManager {
    private static final JunkManager INSTANCE = new JunkManager();
    private volatile long junkSize;

    public static JunkManager getInstance() {
        return INSTANCE;
    }

    public long getJunkSize() {
        return junkSize;
    }

    public void setJunkSize(long junkSize) {
        this.junkSize = junkSize;
    }
}
