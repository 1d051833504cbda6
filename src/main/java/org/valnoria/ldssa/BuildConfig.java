package org.valnoria.ldssa;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "org.valnoria.ldssa";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "5.9.2 (59241.84)";

  public static final int VERSION_CODE = 59241;

  public static final boolean ENABLE_PERFORMANCE_MONITOR = false;

  public static final String USER_AGENT_APP_NAME = "Gospel Library";

  public static final String SCHEMA_PATH = "schema";

  public static final int MIN_SUPPORTED_SDK = 21;

  public static final String CONTENT_SCHEMA_VERSION = "v4";

  public static final long BUILD_TIME = 1599754556074L;

  public static final String WELCOME_TIPS_VERSION = "5.9.0";
}
