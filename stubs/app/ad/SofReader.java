package app.ad;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: it always answers the SDK's default, 0
 * (no ads).
 */
public class SofReader {
    public int readSof() {
        return 0;
    }
}
