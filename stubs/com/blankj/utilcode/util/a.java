package com.blankj.utilcode.util;

import java.io.File;

/**
 * Stand-in for the file helpers of an obfuscated utility build that no registry serves.
 */
public class a {
    /** Makes the folder and its parents; true when it exists as a folder afterwards. */
    public static boolean a(String path) {
        File file = new File(path);
        return file.isDirectory() || file.mkdirs();
    }

    /** The extension after the last dot of the file name, or "". */
    public static String c(String path) {
        String name = d(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    /** The file name: what follows the last separator. */
    public static String d(String path) {
        if (path == null) return "";
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }

    /** The file name without its extension. */
    public static String e(String path) {
        String name = d(path);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }
}
