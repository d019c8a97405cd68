package app.config;

/**
 * Settings held in code, with their plainest defaults.
 */
public enum AppConfig {
    INSTANCE;

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private final Common common = new Common();

        public Common getCommon() {
            return common;
        }
    }

    public static class Common {
        /** Hours between notification guides; 0 means the default of 72. */
        public int notifyInterval = 0;
        public boolean notifyGuideSwitch = true;
    }
}
