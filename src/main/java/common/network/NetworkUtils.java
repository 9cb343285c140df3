package common.network;

import app.utils.AppConstants;

import retrofit2.HttpException;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean hasHttpStatus(Throwable throwable, int status) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == status;
    }

    /** The address of a media path such as "/media/a.png" on the server; "" when there is none. */
    public static String buildAvatarUrl(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return AppConstants.BASE_URL.replaceAll("/+$", "") + path;
    }
}
