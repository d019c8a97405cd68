/*
 * Eagerly created singleton whose shouldRequestPermissions returns true on every call, with
 * nothing read.
 */
package dl.config;

/**
 * Settings held in code.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean shouldRequestPermissions() {
        return true;
    }
}
