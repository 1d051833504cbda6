/*
 * Holds one string for transport across a Parcel in the safe-parcel layout; zzar rebuilds it.
 * Field 1 carries the int zza and field 2 the string zzb.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlin.UnsignedMergedKt;

public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();
    final int zza;

    public final String zzb;

    public zzaq(String str) {
        this(1, str);
    }

    public zzaq(int i, String str) {
        this.zza = 1;
        // zzb is checked with checkNotNull, a call the reader also reaches with null when field 2
        // is missing.
        com.google.android.gms.common.internal.zzae.checkNotNull(str);
        this.zzb = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start value is needed by endLengthPrefixedSection to close the section once
        // every field is written.
        int beginLengthPrefixedSection = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        int i = this.zza;
        UnsignedMergedKt.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(i);
        UnsignedMergedKt.writeString(parcel, 2, this.zzb, false);
        UnsignedMergedKt.endLengthPrefixedSection(beginLengthPrefixedSection, parcel);
    }
}
