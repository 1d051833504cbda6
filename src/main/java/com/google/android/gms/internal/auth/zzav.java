/*
 * Carries a string and an int across a Parcel in the safe-parcel layout, with zzaw as its reader.
 * The fields are written as ids 1, 2 and 3: zza, then zzb, then zzc.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlin.UnsignedMergedKt;

public final class zzav extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();
    public final int zzc;
    public final String zzb;
    final int zza;

    public zzav(String str, int i) {
        this(1, str, i);
    }

    /**
     * The third argument becomes zzc, and zzb goes through checkNotNull.
     */
    public zzav(int i, String str, int i2) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzae.checkNotNull(str);
        this.zzb = str;
        this.zzc = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginLengthPrefixedSection = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        int i2 = this.zza;
        UnsignedMergedKt.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        UnsignedMergedKt.writeString(parcel, 2, this.zzb, false);
        int i3 = this.zzc;
        // Each int field is written as a header for its id followed by the raw int value.
        UnsignedMergedKt.writeParcelHeader(parcel, 3, 4);
        parcel.writeInt(i3);
        UnsignedMergedKt.endLengthPrefixedSection(beginLengthPrefixedSection, parcel);
    }
}
