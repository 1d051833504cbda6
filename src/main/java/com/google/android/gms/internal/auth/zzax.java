/*
 * Holds one string for transport across a Parcel in the safe-parcel layout, read back by zzay.
 * Field 1 carries zza and field 2 carries zzb.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlin.UnsignedMergedKt;

public final class zzax extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzax> CREATOR = new zzay();
    final int zza;
    public final String zzb;

    public zzax(String str) {
        this(1, str);
    }

    public zzax(int i, String str) {
        this.zza = 1;
        // zzb goes through checkNotNull, which the reader also reaches with null when field 2 is
        // missing.
        com.google.android.gms.common.internal.zzae.checkNotNull(str);
        this.zzb = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginLengthPrefixedSection = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        int i2 = this.zza;
        UnsignedMergedKt.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        // The string follows the int, as field 2 inside the same section.
        UnsignedMergedKt.writeString(parcel, 2, this.zzb, false);
        UnsignedMergedKt.endLengthPrefixedSection(beginLengthPrefixedSection, parcel);
    }
}
