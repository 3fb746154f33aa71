package app.common;

/**
 * Process-wide settings held in static fields. Writes are not synchronized.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    /** Referer header for CDN requests, from the system info. */
    public static String cdnHeader = "";

    public static String promptText = "请保存用户凭证避免开车迷路";


    public static boolean enabled = true;

}
