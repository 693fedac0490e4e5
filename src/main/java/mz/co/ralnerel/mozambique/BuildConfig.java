package mz.co.ralnerel.mozambique;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "mz.co.ralnerel.mozambique";
  public static final String FLAVOR = "ralnerelMZ";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "5.0.2";
}
