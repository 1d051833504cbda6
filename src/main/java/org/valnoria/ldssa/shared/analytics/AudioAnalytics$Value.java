/*
 * Holds one constant: a two-second Kotlin duration kept as its raw long value.
 */
package org.valnoria.ldssa.shared.analytics;

import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;

public abstract class AudioAnalytics$Value {

    public static final long MEDIA_PLAYED_THRESHOLD = DurationKt.toDuration(2, DurationUnit.SECONDS);

}
