/*
 * Describes one change of a zone's UTC offset as a local date-time on the old offset's wall clock,
 * plus the offsets before and after it. Each derived value comes from these three final fields.
 * The instant reads the stored date-time at offsetBefore, and the jump is offsetAfter minus
 * offsetBefore in seconds. A positive jump is a gap, where local times are skipped; a zero or
 * negative one is treated as an overlap.
 */
package j$.time.zone;

import j$.time.Duration;
import j$.time.Instant;
import j$.time.LocalDateTime;
import j$.time.ZoneOffset;
import j$.time.chrono.ChronoLocalDate$_CC;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ZoneOffsetTransition implements Comparable, Serializable {

    private final ZoneOffset offsetAfter;
    private final ZoneOffset offsetBefore;
    private final LocalDateTime transition;

    ZoneOffsetTransition(LocalDateTime localDateTime, ZoneOffset offsetBefore, ZoneOffset offsetAfter) {
        this.transition = localDateTime;
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }

    public LocalDateTime getDateTimeAfter() {
        // Shifts by the offset difference: a change from +01:00 (3600 s) to +02:00 (7200 s) at
        // 02:00 gives 03:00, and the reverse change gives 01:00.
        return this.transition.plusSeconds((long) (this.offsetAfter.getTotalSeconds() - this.offsetBefore.getTotalSeconds()));
    }

    public LocalDateTime getDateTimeBefore() {
        return this.transition;
    }

    public ZoneOffset getOffsetAfter() {
        return this.offsetAfter;
    }

    public ZoneOffset getOffsetBefore() {
        return this.offsetBefore;
    }

    public boolean isGap() {
        return this.offsetAfter.getTotalSeconds() > this.offsetBefore.getTotalSeconds();
    }

    ZoneOffsetTransition(long epochSecond, ZoneOffset offsetBefore, ZoneOffset offsetAfter) {
        // Nanoseconds are set to zero, so transitions built this way fall on a whole second.
        LocalDateTime instance = LocalDateTime.ofEpochSecond(epochSecond, 0, offsetBefore);
        this.transition = instance;
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }

    public long toEpochSecond() {
        LocalDateTime localDateTime = this.transition;
        ZoneOffset zoneOffset = this.offsetBefore;
        Objects.requireNonNull(localDateTime);
        // Reads the stored date-time at offsetBefore, so 02:00 at +01:00 becomes the epoch second
        // of 01:00 UTC.
        return ChronoLocalDate$_CC.$default$toEpochSecond(localDateTime, zoneOffset);
    }

    public Instant getInstant() {
        LocalDateTime localDateTime = this.transition;
        ZoneOffset zoneOffset = this.offsetBefore;
        Objects.requireNonNull(localDateTime);
        long epochSecond = ChronoLocalDate$_CC.$default$toEpochSecond(localDateTime, zoneOffset);
        // Keeps the date-time's nanosecond part, which toEpochSecond drops.
        return Instant.ofEpochSecond(epochSecond, (long) this.transition.toLocalTime().getNano());
    }

    public Duration getDuration() {
        return Duration.ofSeconds((long) (this.offsetAfter.getTotalSeconds() - this.offsetBefore.getTotalSeconds()));
    }

    @Override
    public int compareTo(Object obj) {
        ZoneOffsetTransition zoneOffsetTransition = (ZoneOffsetTransition) obj;
        // Ordering uses only the instant, so two transitions at the same moment with different
        // offsets compare as 0 while equals is false.
        int result = getInstant().compareTo(zoneOffsetTransition.getInstant());
        return result;
    }

    @Override
    public int hashCode() {
        // Rotating offsetAfter's hash by 16 bits means swapping the before and after offsets
        // usually changes the hash.
        return (this.transition.hashCode() ^ this.offsetBefore.hashCode()) ^ Integer.rotateLeft(this.offsetAfter.hashCode(), 16);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Transition[");
        boolean isGap = isGap();
        String str = "Overlap";
        if (isGap) {
            str = "Gap";
        }
        sb.append(str);
        sb.append(" at ");
        sb.append(this.transition);
        // The offset follows the date-time with no separator, so the text reads like an offset
        // date-time, e.g. "...T02:00+01:00 to +02:00".
        sb.append(this.offsetBefore);
        sb.append(" to ");
        sb.append(this.offsetAfter);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ZoneOffsetTransition)) {
            return false;
        }
        ZoneOffsetTransition zoneOffsetTransition = (ZoneOffsetTransition) obj;
        if (!this.transition.equals(zoneOffsetTransition.transition) || !this.offsetBefore.equals(zoneOffsetTransition.offsetBefore) || !this.offsetAfter.equals(zoneOffsetTransition.offsetAfter)) {
            result = false;
        }
        return result;
    }

    List getValidOffsets() {
        if (isGap()) {
            // No offset is valid for a local time skipped by a gap.
            return Collections.emptyList();
        }
        // In an overlap both offsets are valid, earlier first; Arrays.asList gives a fixed-size
        // list.
        return Arrays.asList(new ZoneOffset[]{this.offsetBefore, this.offsetAfter});
    }
}
