/*
 * Bundles several unrelated roles in one class, and the role depends on classId and a single int
 * field, state, whose meaning changes with that role. With classId 11 it acts as a Delta filter
 * coder, and with other ids as an LZMA2 decoder factory. It also splits an Assurance event's
 * payload into size-limited chunk events, and acts as an animation spec that jumps to its target
 * after a delay. Other methods build digit-count error messages, test flag bits in state, and
 * check a generator/target ID pair at construction.
 */
package org.tukaani.xz.lzma;

import android.content.Context;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.material3.CaretType$EnumUnboxingSharedUtility;

import coil.util._FileSystems;

import com.adobe.marketing.mobile.assurance.internal.AssuranceEvent;
import com.google.android.gms.dynamite.DynamiteModule$VersionPolicy$IVersions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.time.DurationKt;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

import org.json.JSONObject;
import org.tukaani.xz.ArrayCache;
import org.tukaani.xz.DeltaInputStream;
import org.tukaani.xz.FilterCoder;
import org.tukaani.xz.FilterDecoder;
import org.tukaani.xz.LZMA2InputStream;
import org.tukaani.xz.UnsupportedOptionsException;

public final class State implements VectorizedDurationBasedAnimationSpec, DynamiteModule$VersionPolicy$IVersions, NumberConsumptionError, FilterDecoder, FilterCoder {
    // Selects which of the merged implementations this instance behaves as.
    public final int classId;
    /**
     * Holds the chunk size in bytes, the delay in milliseconds, the Delta distance, the LZMA2
     * dictionary property, the digit limit, the flag bits or the target ID, depending on which
     * role is used.
     */
    public int state;

    public State(int classId) {
        this.classId = classId;
    }

    @Override
    public boolean changesSize() {
        // Only the Delta role (classId 11) reports that it keeps the data size unchanged.
        switch (this.classId) {
            default: {
                return true;
            }
            case 11: 
        }
        return false;
    }

    /**
     * Splits the payload's UTF-8 JSON bytes into pieces of at most state bytes each, so state must
     * already hold a positive chunk size. For example, 2500 bytes with state 1000 gives chunkTotal
     * 3 and chunks 0, 1 and 2 of 1000, 1000 and 500 bytes.
     */
    public List chunk(AssuranceEvent assuranceEvent) {
        if (assuranceEvent == null) {
            return Collections.emptyList();
        }
        String eventId = assuranceEvent.eventID;
        HashMap payload = assuranceEvent.payload;
        if (payload == null) {
            DurationKt.warning("Assurance", "OutboundEventQueueWorker", "Cannot chunk event: %s with an empty payload!", eventId);
            return Collections.singletonList(assuranceEvent);
        }
        byte[] bytes = new JSONObject(payload).toString().getBytes(Charset.forName("UTF-8"));
        int length = bytes.length;
        int chunkSize = this.state;
        // A payload shorter than state is returned as-is, but one of exactly state bytes still
        // goes through chunking and yields one chunk.
        if (length < chunkSize) {
            return Collections.singletonList(assuranceEvent);
        }
        ArrayList arrayList = new ArrayList();
        double chunkTotal = Math.ceil((double)bytes.length / (double)chunkSize);
        InputStream inputStream = new ByteArrayInputStream(bytes);
        byte[] buffer = new byte[chunkSize];
        try {
            String chunkId = UUID.randomUUID().toString();
            int sequenceNumber = 0;
            do {
                int read;
                // ByteArrayInputStream fills the buffer on every read except possibly the last
                // one, and returns -1 once all bytes are used, which ends the loop.
                if ((read = inputStream.read(buffer)) == -1) {
                    return arrayList;
                }
                HashMap chunkPayload = new HashMap();
                chunkPayload.put("chunkData", new String(buffer, 0, read, Charset.forName("UTF-8")));
                // Every chunk carries the same random chunkId and total, so the pieces can be
                // grouped and ordered by sequence number.
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("chunkId", chunkId);
                hashMap.put("chunkTotal", (int)chunkTotal);
                hashMap.put("chunkSequenceNumber", sequenceNumber);
                // Copies vendor, type and timestamp from the source event, while the chunk
                // metadata and the partial payload replace the originals.
                AssuranceEvent chunkEvent = new AssuranceEvent(assuranceEvent.vendor, assuranceEvent.type, hashMap, chunkPayload, assuranceEvent.timestamp);
                arrayList.add(chunkEvent);
                ++sequenceNumber;
            } while (true);
        }
        catch (IOException iOException) {
            // On a read failure, the whole event is dropped rather than sent in part.
            DurationKt.warning("Assurance", "OutboundEventQueueWorker", "Failed to chunk event with ID: %s. Exception: %s", eventId, iOException.getMessage());
            return Collections.emptyList();
        }
    }

    @Override
    public String errorMessage() {
        // Only classId 9 reports a minimum digit count, and every other id reports a maximum, with
        // state as the count.
        switch (this.classId) {
            default: {
                StringBuilder stringBuilder = new StringBuilder("expected at most ");
                return CaretType$EnumUnboxingSharedUtility.m(this.state, " digits", stringBuilder);
            }
            case 9: 
        }
        StringBuilder stringBuilder = new StringBuilder("expected at least ");
        return CaretType$EnumUnboxingSharedUtility.m(this.state, " digits", stringBuilder);
    }

    @Override
    public int getDelayMillis() {
        return this.state;
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public long getDurationNanos(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        // The total duration equals the delay alone: a state of 300 gives 300_000_000 ns.
        return (long)this.getDelayMillis() * 1_000_000L;
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return animationVector3;
    }

    @Override
    public InputStream getInputStream(InputStream inputStream, ArrayCache arrayCache) {
        // The Delta role uses state as its distance, and the LZMA2 role passes state on as its
        // dictionary-size property.
        switch (this.classId) {
            default: {
                return new LZMA2InputStream(inputStream, this.state, arrayCache);
            }
            case 11: 
        }
        return new DeltaInputStream(inputStream, this.state);
    }

    @Override
    public int getMemoryUsage() {
        switch (this.classId) {
            default: {
                // The result is in KiB, a fixed 104 plus the dictionary size from getDictSize
                // divided by 1024.
                return 104 + LZMA2InputStream.getDictSize(this.state) / 1024;
            }
            case 11: 
        }
        return 1;
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        long time = playTimeNanos;
        int delayMillis = this.state;
        long delayNanos = (long)delayMillis;
        // Returns the first vector until the delay has passed, then the second one, with no step
        // in between. With state 300, 299_999_999 ns gives the first vector and 300_000_000 ns
        // gives the second.
        return time < (delayNanos *= 1_000_000L) ? animationVector : animationVector2;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return animationVector3;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public boolean lastOK() {
        // The Delta filter may not be the last in a chain, while LZMA2 may.
        switch (this.classId) {
            default: {
                return true;
            }
            case 11: 
        }
        return false;
    }

    @Override
    public boolean nonLastOK() {
        // This mirrors lastOK: Delta may appear before another filter, and LZMA2 may not.
        switch (this.classId) {
            default: {
                return false;
            }
            case 11: 
        }
        return true;
    }

    @Override
    public int zza(Context context, String string, boolean bl) {
        return 0;
    }

    @Override
    public int zzb(Context context, String string) {
        return this.state;
    }

    public boolean hasValidFlagCombination() {
        // True when bit 64 is set, or when bit 32 is set with neither 64 nor 128. Thus 0x20
        // passes, 0xA0 fails and 0xC0 passes because of 64.
        return this.hasAllBits(32) && !this.hasAllBits(64) && !this.hasAllBits(128) || this.hasAllBits(64);
    }

    public boolean isAnyFlagAllowed() {
        // Also accepts a state that has bit 128 set.
        return this.hasValidFlagCombination() || this.hasAllBits(128);
    }

    /**
     * The marker byte is ignored, and it only tells this overload apart from the (generatorId,
     * targetId) constructor.
     */
    public State(int value, int classId, byte marker) {
        this.classId = classId;
        this.state = value;
    }

    public boolean hasAllBits(int mask) {
        // Needs every bit of mask set, so a mask of 0 always matches.
        return (this.state & mask) == mask;
    }

    public State(byte[] properties) throws UnsupportedOptionsException {
        this.classId = 11;
        // Delta properties are exactly one byte, storing distance minus one, so the distance runs
        // from 1 to 256 (0xFF gives 256).
        if (properties.length == 1) {
            this.state = (properties[0] & 0xFF) + 1;
            return;
        }
        throw new UnsupportedOptionsException("Unsupported Delta filter properties");
    }

    public State(int generatorId, int targetId) {
        this.classId = 7;
        // generatorId must be 0 or 1, and targetId's low bit must equal it: generator 1 with
        // target 5 passes, while target 4 fails.
        _FileSystems.hardAssert((generatorId & 1) == generatorId, "Generator ID %d contains more than %d reserved bits", generatorId, 1);
        _FileSystems.hardAssert((targetId & 1) == generatorId, "Cannot supply target ID from different generator ID");
        this.state = targetId;
    }
}
