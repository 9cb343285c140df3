package app.utils;

public final class AppConstants {
    /** The server's address: the JVM property app.baseUrl, by default a server on this machine. */
    public static final String BASE_URL = System.getProperty("app.baseUrl", "http://localhost:8000/");

    private AppConstants() {
    }
}
