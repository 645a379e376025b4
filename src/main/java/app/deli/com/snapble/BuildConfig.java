package app.deli.com.snapble;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "app.deli.com.snapble";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "snapble";
  public static final int VERSION_CODE = 4140;
  public static final String VERSION_NAME = "1.0.27";
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String BASE_URL = "https://aapi.chatapp.example";
  public static final String BASE_URL_UPLOAD_VIDEO = "https://upload.chatapp.example";
  public static final String SOCKET_IP_SERVER = System.getProperty("app.socket.host", "203.0.113.21");
  public static final int SOCKET_PORT_SERVER = 12761;
  public static final String XMPP_HOST = "chatapp.example";
  public static final String XMPP_MUC_SERVICE = "@conference.chatapp.example";
  public static final String XMPP_SERVICE_NAME = "@chatapp.example";
  public static final int XMPP_PORT = 5222;
}
