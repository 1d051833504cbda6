/*
 * Rebuilds a zzav from a Parcel by reading field headers until the section end. Ids 1 and 3 are
 * read as ints, id 2 as the string, and every other id is skipped. The constructor gets field 1,
 * field 2 and field 3 in that order, matching the order zzav writes them.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.index.IndexByteEncoder$AscendingIndexByteEncoder;

public final class zzaw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
        String str = null;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            char c2 = (char) readInt;
            if (c2 != 1) {
                if (c2 != 2) {
                    if (c2 != 3) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        // A parcel with no field 3 leaves i3 at 0, so the rebuilt zzc is 0.
                        i3 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    }
                } else {
                    str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                }
            } else {
                i2 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
            }
        }
        // ensureAtEnd gets the section end computed before the loop, so the check runs against the
        // same boundary the loop used.
        IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
        return new zzav(i2, str, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzav[i];
    }
}
