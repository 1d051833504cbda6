/*
 * Holds a string and a byte array for parceling in the safe-parcel layout, read back by zzba.
 * Fields 1, 2 and 3 carry zza, zzb and zzc.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlin.UnsignedMergedKt;

public final class zzaz extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzba();
    public final byte[] zzc;
    public final String zzb;
    final int zza;

    public zzaz(String str, byte[] bArr) {
        this(1, str, bArr);
    }

    public zzaz(int i, String str, byte[] bArr) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzae.checkNotNull(str);
        this.zzb = str;
        // The byte array goes through checkNotNull just like the string.
        com.google.android.gms.common.internal.zzae.checkNotNull(bArr);
        this.zzc = bArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginLengthPrefixedSection = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        int i2 = this.zza;
        UnsignedMergedKt.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        UnsignedMergedKt.writeString(parcel, 2, this.zzb, false);
        // The array is written as field 3, after the string.
        UnsignedMergedKt.writeByteArray(parcel, 3, this.zzc, false);
        UnsignedMergedKt.endLengthPrefixedSection(beginLengthPrefixedSection, parcel);
    }
}
