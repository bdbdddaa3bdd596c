package be.weltedex.solucall;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "be.weltedex.solucall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 66;
  public static final String VERSION_NAME = "1.1.61";
  // Fields from build type: release; the settings solucall.baseUrl, solucall.socketUrl and solucall.uploadsUrl
  // point them at another backend (the stand-in of stubs/backend when the app runs here)
  public static final String BASE_URL = System.getProperty("solucall.baseUrl", "https://service.example/");
  public static final String SOCKET_URL = System.getProperty("solucall.socketUrl", "https://service.example/");
  public static final String UPLOADS_URL = System.getProperty("solucall.uploadsUrl", "https://service.example/uploads");
}
