/*
 * Helpers for debug logging: startBuilder makes a StringBuilder prefix, and each log method
 * appends a value, a list summary or a throwable message to it before sending it to Log under the
 * tag. The builder is changed in place, so reusing one adds text each time.
 */
package common.strings;

import android.util.Log;

import java.util.List;

public final class LogUtils {
    private LogUtils() {
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void logValue(StringBuilder message, Object value, String tag) {
        Log.d(tag, message.append(value).toString());
    }

    public static void logList(List<?> list, StringBuilder message, String tag) {
        // A null list is logged as "null"; otherwise only its size, for example "3 items".
        Log.d(tag, message.append(list == null ? "null" : list.size() + " items").toString());
    }

    public static void logThrowable(Throwable throwable, StringBuilder message, String tag) {
        Log.e(tag, message.append(throwable.getMessage()).toString(), throwable);
    }
}
