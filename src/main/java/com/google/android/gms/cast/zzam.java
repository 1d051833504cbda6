/*
 * Holds three floats as an immutable value that can travel in a Parcel. Equality compares the
 * three fields with primitive ==, and the hash combines their boxed values. writeToParcel writes
 * them as fields 2, 3 and 4 inside one length-prefixed section, and instances are read back
 * through CREATOR.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.zza;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import kotlin.UnsignedMergedKt;

public final class zzam extends AbstractSafeParcelable {
    /**
     * Reading goes through the shared zza creator, constructed here with 19; zzao constructs its
     * own with 20.
     */
    public static final Parcelable.Creator<zzam> CREATOR = new zza(19);
    public final float zza;
    public final float zzb;
    public final float zzc;

    public zzam(float first, float second, float third) {
        this.zza = first;
        this.zzb = second;
        this.zzc = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzam)) {
            return false;
        }
        zzam other = (zzam) obj;
        // Primitive == means a field holding NaN makes the object unequal even to a copy of
        // itself, and only the identity check above returns true then; 0.0f and -0.0f compare
        // equal.
        return this.zza == other.zza && this.zzb == other.zzb && this.zzc == other.zzc;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.zza), Float.valueOf(this.zzb), Float.valueOf(this.zzc)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be handed to endLengthPrefixedSection after the last field
        // so the section can be closed.
        int beginLengthPrefixedSection = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        // Fields 2 to 4 are written as 4-byte floats.
        UnsignedMergedKt.writeParcelHeader(parcel, 2, 4);
        parcel.writeFloat(this.zza);
        UnsignedMergedKt.writeParcelHeader(parcel, 3, 4);
        parcel.writeFloat(this.zzb);
        UnsignedMergedKt.writeParcelHeader(parcel, 4, 4);
        parcel.writeFloat(this.zzc);
        UnsignedMergedKt.endLengthPrefixedSection(beginLengthPrefixedSection, parcel);
    }
}
