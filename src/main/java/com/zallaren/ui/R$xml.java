/*
 * Holds integer identifiers for XML resources, such as provider path files and the network
 * security config, that are referenced by these values. Each field is a compile-time constant that
 * gets inlined into callers.
 */
package com.zallaren.ui;

/**
 * The private constructor keeps this constants holder from being instantiated.
 */
public final class R$xml {
    public static final int apkfile = 2131951625;
    public static final int bd_file_paths = 2131951626;
    public static final int csj_providers_path = 2131951627;
    public static final int gdt_file_path = 2131951629;
    public static final int ksad_file_paths = 2131951631;
    public static final int ksad_wallpaper = 2131951632;
    public static final int network_security_config = 2131951633;
    public static final int provider_paths = 2131951634;
    public static final int sigmob_provider_paths = 2131951635;
    public static final int sigmob_providers_path = 2131951636;
    /**
     * The four standalone_badge entries are consecutive, running from 2131951637 to 2131951640.
     */
    public static final int standalone_badge = 2131951637;
    public static final int standalone_badge_gravity_bottom_end = 2131951638;
    public static final int standalone_badge_gravity_bottom_start = 2131951639;
    public static final int standalone_badge_gravity_top_start = 2131951640;
    public static final int util_code_provider_paths = 2131951641;
    public static final int wnsl_providers_path = 2131951643;

    private R$xml() {
    }
}
