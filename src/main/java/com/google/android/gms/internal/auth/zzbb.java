/*
 * Pairs a string with a PendingIntent for parceling in the safe-parcel layout; fields 1, 2 and 3
 * hold zza, zzb and zzc.
 */
package com.google.android.gms.internal.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlin.UnsignedMergedKt;

public final class zzbb extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbb> CREATOR = new zzbc();
    public final String zzb;
    public final PendingIntent zzc;
    final int zza;

    public zzbb(String str, PendingIntent pendingIntent) {
        this(1, str, pendingIntent);
    }

    public zzbb(int i, String str, PendingIntent pendingIntent) {
        this.zza = 1;
        com.google.android.gms.common.internal.zzae.checkNotNull(str);
        this.zzb = str;
        // The PendingIntent goes through checkNotNull just like the string.
        com.google.android.gms.common.internal.zzae.checkNotNull(pendingIntent);
        this.zzc = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginLengthPrefixedSection = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        int i2 = this.zza;
        UnsignedMergedKt.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(i2);
        UnsignedMergedKt.writeString(parcel, 2, this.zzb, false);
        // The write flags received as i are passed on, so the nested PendingIntent is written with
        // the same flags as this object.
        UnsignedMergedKt.writeParcelable(parcel, 3, this.zzc, i, false);
        UnsignedMergedKt.endLengthPrefixedSection(beginLengthPrefixedSection, parcel);
    }
}
