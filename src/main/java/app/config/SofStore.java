/*
 * Holds one int in a process-wide singleton; it is zero until set.
 */
package app.config;

public enum SofStore {
    INSTANCE;

    private int sof;

    public int getSof() {
        return sof;
    }

    public void setSof(int sof) {
        this.sof = sof;
    }
}
