/*
 * Rebuilds a zzaz from a Parcel by reading field headers until the section end. Id 1 is read as an
 * int, id 2 as the string and id 3 as a byte array; other ids are skipped. The values then go to
 * the three-argument constructor in field order.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.index.IndexByteEncoder$AscendingIndexByteEncoder;

public final class zzba implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
        String str = null;
        byte[] bArr = null;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            char c2 = (char) readInt;
            if (c2 != 1) {
                if (c2 != 2) {
                    if (c2 != 3) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        // If field 3 is absent, bArr stays null and is passed to the constructor's
                        // check on the array.
                        bArr = IndexByteEncoder$AscendingIndexByteEncoder.createByteArray(readInt, parcel);
                    }
                } else {
                    str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                }
            } else {
                i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
            }
        }
        // ensureAtEnd is given the same section end that bounded the loop.
        IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
        return new zzaz(i, str, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaz[i];
    }
}
