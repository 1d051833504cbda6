package com.google.firebase.firestore.index;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The safe-parcel readers of the Play services classes in the program, which R8 merged under this
 * name (Firestore has no class of this name): each reads one field of a safe parcel at the
 * field's header, with the header first and the parcel second (the creators' readers take the
 * parcel first), and hands on to Play services' SafeParcelReader. R8 merged the program's helpers
 * for raw SQLite connections (user_version, transactions, adding a missing column) here as well.
 */
public final class IndexByteEncoder$AscendingIndexByteEncoder {
    private IndexByteEncoder$AscendingIndexByteEncoder() {
    }

    /** Checks the object header at the parcel's position and gives the object's end position. */
    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Throws unless the parcel's position is {@code end}, the object's end. */
    public static void ensureAtEnd(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /** Skips the field of {@code header}. */
    public static void skipUnknownField(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int readSize(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static int readInt(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static long readLong(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static float readFloat(int header, Parcel parcel) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static double readDouble(int header, Parcel parcel) {
        return SafeParcelReader.readDouble(parcel, header);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static Boolean readBooleanObject(int header, Parcel parcel) {
        return SafeParcelReader.readBooleanObject(parcel, header);
    }

    public static IBinder readIBinder(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static String createString(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String[] createStringArray(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static ArrayList<String> createStringList(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static byte[] createByteArray(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static int[] createIntArray(int header, Parcel parcel) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static long[] createLongArray(int header, Parcel parcel) {
        return SafeParcelReader.createLongArray(parcel, header);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /** The database's schema version, its {@code PRAGMA user_version}. */
    public static int getDatabaseVersion(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("PRAGMA user_version");
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    public static void beginTransaction(SQLiteConnection connection) {
        SQLite.execSQL(connection, "BEGIN IMMEDIATE TRANSACTION");
    }

    public static void endTransaction(SQLiteConnection connection) {
        SQLite.execSQL(connection, "END TRANSACTION");
    }

    public static void rollbackTransaction(SQLiteConnection connection) {
        SQLite.execSQL(connection, "ROLLBACK TRANSACTION");
    }

    /** Runs {@code alterSql} unless table {@code tableName} already has column {@code columnName}. */
    public static void alterTableIfColumnDoesNotExist(SQLiteConnection connection, String tableName, String columnName, String alterSql) {
        boolean columnExists;
        SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM pragma_table_info(?) WHERE name = ?");
        try {
            statement.bindText(1, tableName);
            statement.bindText(2, columnName);
            columnExists = statement.step() && statement.getLong(0) > 0;
        } finally {
            statement.close();
        }
        if (!columnExists) {
            SQLite.execSQL(connection, alterSql);
        }
    }
}
