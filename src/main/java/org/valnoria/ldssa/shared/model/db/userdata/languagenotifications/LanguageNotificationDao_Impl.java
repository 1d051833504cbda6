/*
 * Stores language-notification rows in a Room database. Two static helpers convert the state enum
 * to and from its stored text, and each direction uses the exact constant names, so a round trip
 * returns the same constant. The insert method runs the insert adapter on a database connection
 * and returns the new row id through a coroutine continuation.
 */
package org.valnoria.ldssa.shared.model.db.userdata.languagenotifications;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;
import org.valnoria.ldssa.shared.model.db.userdata.link.LanguageNotificationInsertAdapter;

public final class LanguageNotificationDao_Impl extends LanguageNotificationDao {
    public final RoomDatabase __db;
    public final LanguageNotificationInsertAdapter __insertAdapterOfLanguageNotification;

    public LanguageNotificationDao_Impl(final RoomDatabase __db) {
        super(__db);
        this.__db = __db;
        this.__insertAdapterOfLanguageNotification = new LanguageNotificationInsertAdapter();
    }

    /**
     * Maps each state to the string spelled like its constant name. A null argument throws
     * NullPointerException at the switch. The default branch is reached only by a constant not
     * listed here.
     */
    public static String __LanguageNotificationStateType_enumToString(final LanguageNotificationStateType _value) {
        final String _tmp;
        switch (_value) {
            case NOT_AVAILABLE: {
                _tmp = "NOT_AVAILABLE";
                break;
            }
            case DISABLED: {
                _tmp = "DISABLED";
                break;
            }
            case ENABLED: {
                _tmp = "ENABLED";
                break;
            }
            default: throw new NoWhenBranchMatchedException();
        }
        return _tmp;
    }

    /**
     * The match is exact and case-sensitive. "ENABLED" gives ENABLED, but "enabled" or any unknown
     * text throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static LanguageNotificationStateType __LanguageNotificationStateType_stringToEnum(final String _value) {
        final LanguageNotificationStateType _tmp;
        switch (_value) {
            case "NOT_AVAILABLE": {
                _tmp = LanguageNotificationStateType.NOT_AVAILABLE;
                break;
            }
            case "DISABLED": {
                _tmp = LanguageNotificationStateType.DISABLED;
                break;
            }
            case "ENABLED": {
                _tmp = LanguageNotificationStateType.ENABLED;
                break;
            }
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
        return _tmp;
    }

    /**
     * Takes a Continuation and returns Object, as a Kotlin suspend function does when called from
     * Java. The result is either the new row id as a Long or a suspension marker.
     */
    public Object insert(final LanguageNotification languageNotification,
            final Continuation<? super Long> $completion) {
        // The flags ask for a writable connection (read-only false) inside a transaction (true).
        // The lambda runs on that connection and returns the id assigned to the inserted row.
        return DBUtil.performSuspending(this.__db, false, true, (_connection) -> {
            return this.__insertAdapterOfLanguageNotification.insertAndReturnId(_connection, languageNotification);
        }, $completion);
    }

}
