package util;

/** Shared display setting read by the add and edit forms. */
public final class AppConfig {
    public static int mode;
}
