package se.dravavia.tesapp;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "se.dravavia.accentsmart";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "atesapp";
    public static final int VERSION_CODE = 6000199;
    public static final String VERSION_NAME = "6.0.1";
    public static final String DM80_VERSION = "16.0";
    public static final boolean IS_RELEASE = true;
    public static final String TES_VERSION = "4.2";
    public static final String GIT_HASH = "e6e8f5093";
}
