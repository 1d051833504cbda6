package androidx.biometric;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;

/**
 * The biometric library's error helpers, with the program's query factory that R8 merged into this
 * class. The program's class stands over the library's on the class path, so it keeps the three
 * members that the library itself calls, with the library's behaviour, and is public so that the
 * program's DAOs can reach {@link #acquire(int, String)}.
 */
public class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * A query for {@code sql} with {@code argumentCount} arguments, taken from Room's pool of
     * queries; the DAO binds the arguments and releases it once read.
     */
    public static RoomSQLiteQuery acquire(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }

    /** Whether {@code errorCode} is one of the biometric error codes 1 to 15, other than 6. */
    static boolean isKnownError(int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }

    /** Whether {@code errorCode} is a lockout: the temporary one (7) or the permanent one (9). */
    static boolean isLockoutError(int errorCode) {
        return errorCode == 7 || errorCode == 9;
    }

    /** The library's message for a fingerprint error code, or "" without a context. */
    static String getFingerprintErrorString(Context context, int errorCode) {
        if (context == null) {
            return "";
        }
        switch (errorCode) {
            case 1:
                return context.getString(libraryString("fingerprint_error_hw_not_available"));
            case 7:
            case 9:
                return context.getString(libraryString("fingerprint_error_lockout"));
            case 10:
                return context.getString(libraryString("fingerprint_error_user_canceled"));
            case 11:
                return context.getString(libraryString("fingerprint_error_no_fingerprints"));
            case 12:
                return context.getString(libraryString("fingerprint_error_hw_not_present"));
            default:
                Log.e("BiometricUtils", "Unknown error code: " + errorCode);
                return context.getString(libraryString("default_error_msg"));
        }
    }

    /** The id of the biometric library's string resource {@code name}, from its R class. */
    private static int libraryString(String name) {
        try {
            return Class.forName("androidx.biometric.R$string").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("androidx.biometric.R.string." + name + " is missing", e);
        }
    }
}
