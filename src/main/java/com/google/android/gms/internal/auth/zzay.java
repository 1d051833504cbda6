/*
 * Rebuilds a zzax from a Parcel by looping over field headers until the section end taken from the
 * header. Id 1 is read as an int, id 2 as the string, and other ids are skipped, so field order
 * does not matter.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.index.IndexByteEncoder$AscendingIndexByteEncoder;

public final class zzay implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits, so 0x00040002 selects field 2.
            char c2 = (char) readInt;
            if (c2 != 1) {
                if (c2 != 2) {
                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                } else {
                    str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                }
            } else {
                i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
            }
        }
        // A missing field 1 leaves 0 and a missing field 2 leaves null for the constructor.
        IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
        return new zzax(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzax[i];
    }
}
