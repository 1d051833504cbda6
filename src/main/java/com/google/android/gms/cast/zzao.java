/*
 * Pairs two zzam values in an immutable parcelable holder. Equality checks each field through
 * CastUtils.zza, and the hash combines both objects. writeToParcel writes the two values as nested
 * parcelable fields 2 and 3 of one length-prefixed section, closed after the second write.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.zza;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import kotlin.UnsignedMergedKt;

public final class zzao extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzao> CREATOR = new zza(20);
    public final zzam zza;
    public final zzam zzb;

    public zzao(zzam first, zzam second) {
        this.zza = first;
        this.zzb = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzao)) {
            return false;
        }
        zzao other = (zzao) obj;
        return CastUtils.zza(this.zza, other.zza) && CastUtils.zza(this.zzb, other.zzb);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null element, so a null field still hashes. Equal zzam
        // values hash alike because zzam overrides hashCode.
        return Arrays.hashCode(new Object[]{this.zza, this.zzb});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginLengthPrefixedSection = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        // The caller's flags i are forwarded to each nested write, and false is passed the same
        // way for both fields.
        UnsignedMergedKt.writeParcelable(parcel, 2, this.zza, i, false);
        UnsignedMergedKt.writeParcelable(parcel, 3, this.zzb, i, false);
        UnsignedMergedKt.endLengthPrefixedSection(beginLengthPrefixedSection, parcel);
    }
}
