package org.slf4j;

import android.os.CancellationSignal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

/**
 * Small helpers of the program that R8 outlined and merged under this name: the program's DAOs,
 * data classes and routes call them. slf4j has no class of this name.
 */
public final class Logger$_CC {
    private Logger$_CC() {
    }

    /**
     * Binds {@code value} to argument {@code index} of {@code query} and gives the cancellation
     * signal the DAO runs the query with.
     */
    public static CancellationSignal m(RoomSQLiteQuery query, int index, String value) {
        query.bindString(index, value);
        return new CancellationSignal();
    }

    /**
     * Binds {@code value} to argument {@code index} of {@code query} and gives the cancellation
     * signal the DAO runs the query with.
     */
    public static CancellationSignal m(RoomSQLiteQuery query, int index, long value) {
        query.bindLong(index, value);
        return new CancellationSignal();
    }

    /**
     * Formats {@code temporal} with {@code formatter} and binds the text to argument {@code index}
     * of {@code statement}; {@code expression} names the formatting call in the message thrown when
     * it gives null.
     */
    public static void m(DateTimeFormatter formatter, TemporalAccessor temporal, String expression,
            SupportSQLiteStatement statement, int index) {
        String text = formatter.format(temporal);
        if (text == null) {
            throw new NullPointerException(expression + " must not be null");
        }
        statement.bindString(index, text);
    }

    /** The start of a data class's toString: the five parts appended in order. */
    public static StringBuilder m(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** One step of a data class's hashCode: (the hash of {@code value} plus {@code hash}) times {@code factor}. */
    public static int m(Object value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    /**
     * {@code prefix} followed by {@code suffix}; {@code name} names {@code suffix} in the message
     * thrown when it is null.
     */
    public static String m(String prefix, String suffix, String name) {
        if (suffix == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return prefix + suffix;
    }

    /**
     * Ends the current group of {@code composer} (a node group when {@code isNode}), starts the
     * replace group {@code key} and gives back its remembered value: the step between two
     * remembered lambdas of a compiled composable.
     */
    public static Object m(int key, Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /**
     * The string resource {@code resId}, read inside the replace group {@code key}: starts the
     * group on {@code composer}, reads the text through {@code textComposer} and ends the group
     * there (a node group when {@code isNode}).
     */
    public static String m(Composer composer, int key, int resId, Composer textComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(resId, textComposer, 0);
        if (isNode) {
            textComposer.endNode();
        } else {
            textComposer.endReplaceGroup();
        }
        return text;
    }
}
