/*
 * Groups unrelated static helpers: default method bodies that forward to a SubtitleParser or
 * TrackOutput, switch tables that turn small integer codes into names, values or flags, a key
 * template lookup in the Registry, and short shared snippets for string building, SQL execution,
 * logging and event queuing. Each method stands alone and works only on its arguments, with no
 * state of its own. The only shared state read is Registry.keyTemplateMap, which is accessed under
 * the Registry class lock.
 */
package androidx.media3.extractor;

import android.os.Parcel;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.SubtitleParser$OutputOptions;
import androidx.media3.session.IMediaController;
import androidx.media3.session.MediaControllerImplBase$$ExternalSyntheticLambda14;
import androidx.media3.session.MediaControllerStub;
import androidx.media3.session.PlayerInfo;
import androidx.paging.CachedPagingDataKt$cachedIn$$inlined$map$1$2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo$Column;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList$Builder;
import com.google.common.collect.ImmutableList$Itr;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Registry;

import j$.time.OffsetDateTime;
import j$.time.format.DateTimeFormatter;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyKt__LazyKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.internal.Util$$ExternalSyntheticLambda0;

public abstract class TrackOutput$_CC {
    /**
     * Every cue the parser emits, with OutputOptions.ALL, goes through the callback into the
     * builder. The list is built right after parse returns, so the subtitle holds only the cues
     * delivered to the callback by then.
     */
    public static CuesWithTimingSubtitle $default$parseToLegacySubtitle(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        ImmutableList$Itr emptyIterator = ImmutableList.EMPTY_ITR;
        ImmutableList$Builder builder = new ImmutableList$Builder();
        subtitleParser.parse(data, offset, length, SubtitleParser$OutputOptions.ALL, new Util$$ExternalSyntheticLambda0(builder, 17));
        return new CuesWithTimingSubtitle(builder.build());
    }

    public static final boolean _isFinished(int i) {
        // True only for codes 3, 4 and 6, which name() maps to SUCCEEDED, FAILED and CANCELLED.
        // For example, 5 (BLOCKED) and 2 (RUNNING) both return false.
        return i == 3 || i == 4 || i == 6;
    }

    public static void $default$sampleData(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int i) {
        // The length comes first and the offset second, so this writes i bytes taken from the
        // array's current position, with an offset of 0.
        trackOutput.sampleData(i, 0, parsableByteArray);
    }

    public static void $default$parse(SubtitleParser subtitleParser, byte[] bytes, SubtitleParser$OutputOptions outputOptions, Util$$ExternalSyntheticLambda0 cueOutputBuffer) {
        // Parses the whole array, from offset 0 to bytes.length.
        subtitleParser.parse(bytes, 0, bytes.length, outputOptions, cueOutputBuffer);
    }

    /**
     * Looks up the template registered under the name AES256_GCM_HKDF_4KB. If no such template
     * exists it throws a checked GeneralSecurityException and never returns null.
     */
    public static KeyTemplate _getKeyTemplate() throws GeneralSecurityException {
        AtomicReference atomicReference = Registry.keyManagerRegistry;
        Map unmodifiableMap;
        synchronized (Registry.class) {
            // The template map is wrapped while the Registry class lock is held, which is the same
            // monitor that guards access to the map elsewhere.
            unmodifiableMap = Collections.unmodifiableMap(Registry.keyTemplateMap);
        }
        KeyTemplate keyTemplate = (KeyTemplate) unmodifiableMap.get("AES256_GCM_HKDF_4KB");
        if (keyTemplate != null) {
            return keyTemplate;
        }
        throw new GeneralSecurityException("cannot find key template: AES256_GCM_HKDF_4KB");
    }

    /**
     * Maps 1 to false and 2 to true. Any other code reaches throw null, which throws a
     * NullPointerException. The other throwing switches below share this rule.
     */
    public static boolean getDoOutputSetting(int i) {
        switch (i) {
            case 1:
                return false;
            case 2:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Returns the code minus one for codes 1 to 5. For example, 3 gives 2L.
     */
    public static long getMValue(int i) {
        switch (i) {
            case 1:
                return 0L;
            case 2:
                return 1L;
            case 3:
                return 2L;
            case 4:
                return 3L;
            case 5:
                return 4L;
            default:
                throw null;
        }
    }

    /**
     * Swaps the two codes: 1 gives 1 and 2 gives 0.
     */
    public static int getMode(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 0;
            default:
                throw null;
        }
    }

    public static String getValue(int i) {
        switch (i) {
            case 1:
                return "close";
            case 2:
                return "unknown";
            default:
                throw null;
        }
    }

    public static IMediaController m(Parcel parcel, String descriptor) {
        parcel.enforceInterface(descriptor);
        return MediaControllerStub.asInterface(parcel.readStrongBinder());
    }

    /**
     * Uses the same table as stringValueOf$2, but an unknown code here throws a
     * NullPointerException, while stringValueOf$2 returns the text "null".
     */
    public static String name(int i) {
        switch (i) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                throw null;
        }
    }

    public static String name$1(int i) {
        switch (i) {
            case 1:
                return "GET";
            case 2:
                return "POST";
            default:
                throw null;
        }
    }

    public static String name$2(int i) {
        switch (i) {
            case 1:
                return "MAX_DEPTH_REACHED";
            case 2:
                return "UNSUPPORTED_TYPE";
            case 3:
                return "UNKNOWN";
            default:
                throw null;
        }
    }

    /**
     * None of the stringValueOf variants throw. An unknown code, such as 0, returns the
     * four-character string "null" and not a null reference.
     */
    public static String stringValueOf(int i) {
        switch (i) {
            case 1:
                return "EXPONENTIAL";
            case 2:
                return "LINEAR";
            default:
                return "null";
        }
    }

    public static String stringValueOf$1(int i) {
        switch (i) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    public static String stringValueOf$2(int i) {
        switch (i) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }

    public static String stringValueOf$3(int i) {
        switch (i) {
            case 1:
                return "REFERRER";
            case 2:
                return "LIFECYCLE";
            default:
                return "null";
        }
    }

    public static String stringValueOf$4(int i) {
        switch (i) {
            case 1:
                return "INVALID_SOURCE";
            case 2:
                return "ZIP_EXTRACTION_FAILED";
            case 3:
                return "CANNOT_CREATE_TEMP_DIR";
            case 4:
                return "CANNOT_STORE_IN_TEMP_DIR";
            case 5:
                return "NOT_MODIFIED";
            case 6:
                return "NO_DATA";
            case 7:
                return "SUCCESS";
            default:
                return "null";
        }
    }

    public static String stringValueOf$5(int i) {
        switch (i) {
            case 1:
                return "NOT_STARTED";
            case 2:
                return "ACTIVE";
            case 3:
                return "PAUSED";
            case 4:
                return "SHUTDOWN";
            default:
                return "null";
        }
    }

    public static String stringValueOf$6(int i) {
        switch (i) {
            case 1:
                return "SOURCE";
            case 2:
                return "TRANSFORMED";
            case 3:
                return "NONE";
            default:
                return "null";
        }
    }

    /**
     * Reverses name$1, so "GET" gives 1 and "POST" gives 2. The match is case-sensitive, so "get"
     * throws IllegalArgumentException with the name appended to the message.
     */
    public static int valueOf(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("GET")) {
            return 1;
        }
        if (name.equals("POST")) {
            return 2;
        }
        throw new IllegalArgumentException("No enum constant com.adobe.marketing.mobile.services.HttpConnectionHandler.Command.".concat(name));
    }

    public static Data m(HashMap map) {
        Data data = new Data(map);
        Data.toByteArrayInternal(data);
        return data;
    }

    /**
     * Wraps the collector together with i in a mapping collector, then returns whatever
     * flow.collect returns for the given continuation.
     */
    public static Object m(FlowCollector flowCollector, int i, Flow flow, Continuation continuation) {
        return flow.collect(new CachedPagingDataKt$cachedIn$$inlined$map$1$2(flowCollector, i), continuation);
    }

    public static String m(RecyclerView recyclerView, StringBuilder sb) {
        // Mutates the caller's builder and returns all of its contents, not just the appended
        // label.
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    public static String m(String expression) {
        String uuid = UUID.randomUUID().toString();
        LazyKt__LazyKt.checkNotNullExpressionValue(uuid, expression);
        return uuid;
    }

    public static String m(String start, TableInfo tableInfo, String middle, TableInfo otherTableInfo) {
        return new StringBuilder(start).append(tableInfo).append(middle).append(otherTableInfo).toString();
    }

    public static String m(String first, String second, char c) {
        return new StringBuilder(first).append(second).append(c).toString();
    }

    /**
     * Stores the column under the given name, replacing any earlier entry with that key. It then
     * returns a new empty set whose initial capacity is the given value.
     */
    public static HashSet m(HashMap columns, String name, TableInfo$Column column, int capacity) {
        columns.put(name, column);
        return new HashSet(capacity);
    }

    public static void m(PlayerInfo playerInfo, int i, ListenerSet listenerSet, int eventFlag) {
        // The event is only queued on the listener set under eventFlag. Listeners receive it when
        // the set flushes its queued events.
        listenerSet.queueEvent(eventFlag, new MediaControllerImplBase$$ExternalSyntheticLambda14(playerInfo, i));
    }

    public static void m(SupportSQLiteDatabase supportSQLiteDatabase, String first, String second, String third, String fourth) {
        // The four statements run one at a time in argument order. If one throws, the ones after
        // it are not executed.
        supportSQLiteDatabase.execSQL(first);
        supportSQLiteDatabase.execSQL(second);
        supportSQLiteDatabase.execSQL(third);
        supportSQLiteDatabase.execSQL(fourth);
    }

    public static void m(String message, String detail, String tag) {
        // The message and detail are joined with no separator, so any spacing must come from the
        // caller's strings.
        Log.w(tag, message + detail);
    }

    public static void m(StringBuilder sb, String first, String second, String third, String fourth) {
        // The four strings are appended in order with no separators between them.
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static void m(DateTimeFormatter dateTimeFormatter, OffsetDateTime offsetDateTime, String expression, SupportSQLiteStatement supportSQLiteStatement, int i) {
        // The formatted timestamp is bound as text at parameter index i. SQLite parameter indexes
        // start at 1.
        String format = dateTimeFormatter.format(offsetDateTime);
        LazyKt__LazyKt.checkNotNullExpressionValue(format, expression);
        supportSQLiteStatement.bindString(i, format);
    }
}
