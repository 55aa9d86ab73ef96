package mobi.priraren.bpbjs;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
