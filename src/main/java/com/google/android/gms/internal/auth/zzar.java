/*
 * Reads a zzaq back from a Parcel by walking the fields of one length-prefixed section until its
 * end. Each field header picks a field: id 1 fills the int, id 2 the string, and any other id is
 * skipped. Fields can therefore come in any order, and unknown ones do not stop the read.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.index.IndexByteEncoder$AscendingIndexByteEncoder;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
        String str = null;
        int i2 = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, so a header of 0x00040001 gives
            // field id 1.
            char c2 = (char) readInt;
            if (c2 != 1) {
                if (c2 != 2) {
                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                } else {
                    str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                }
            } else {
                i2 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
            }
        }
        // Fields that never appeared keep their starting values, null for the string and 0 for the
        // int.
        IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
        return new zzaq(i2, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaq[i];
    }
}
