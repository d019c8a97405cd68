/*
 * Two static ints shared across the process, both zero at start.
 */
package app.state;

public class AppState {
    public static int notifyState;
    public static int notifyCount;
}
