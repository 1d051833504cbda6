/*
 * Reads objects of thirty value types back out of an Android Parcel and allocates typed arrays of
 * them, acting as a Parcelable.Creator whose target type is chosen by one int fixed at
 * construction. Both createFromParcel and newArray switch on that int with the same numbering, so
 * id 6 means Credential in each and any unlisted id means SignInConfiguration in each. Each read
 * branch gets an end position from the object header and loops over field headers, dispatching on
 * the low 16 bits of each header to a typed read helper and skipping ids it does not know. After
 * the loop it checks the end and calls the type's constructor. Fields absent from the parcel keep
 * their null, zero or false starting values, and three branches also gather the ids they saw into
 * a HashSet handed to the constructor.
 */
package com.google.android.gms.auth.api.proxy;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.animation.core.Animation;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeyJsonRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeysRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasswordRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.firebase.firestore.index.IndexByteEncoder$AscendingIndexByteEncoder;

import java.util.ArrayList;
import java.util.HashSet;

// Creator shared by several parcelable types; $r8$classId selects the type that is read or allocated.
public final class zza implements Parcelable.Creator {

    /**
     * Final, so the choice made at construction holds for the object's whole life; values 0 to 28
     * pick a specific type in both switches, and any other value, negative ones included, lands on
     * the default branches that handle SignInConfiguration.
     */
    public final int $r8$classId;

    /**
     * The id given here must agree with the numbering used by both switches below; nothing checks
     * its range, so an unexpected value such as 40 quietly yields the SignInConfiguration reader
     * and array rather than an error.
     */
    public zza(int i) {
        this.$r8$classId = i;
    }

    /**
     * Consumes one serialized object starting at the parcel's current position; every branch
     * follows the same read-loop shape and differs only in which ids map to which reader, whether
     * it records seen ids, and the order of constructor arguments.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Keyed by the same ids as newArray; adding a type needs a matching case in both switches,
        // or a parcel could be read as one type while its array is allocated as another.
        switch (this.$r8$classId) {
            // Builds a ProxyRequest from a string at id 1, an int at id 2, a long at id 3, bytes
            // at id 4, a Bundle at id 5 and an int at id 1000.
            case 0: {
                // The value returned is an end position, not a size: the loop below runs while the
                // parcel's data position is still before it, so each arm, the skip included, must
                // move the position forward or the loop would never finish.
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                // Every field starts at null or zero so an object missing any id still constructs,
                // and because each id writes only its own variable the order in which fields
                // arrive does not matter.
                String str = null;
                byte[] bytes = null;
                Bundle bundle = null;
                int field1000 = 0;
                int field2 = 0;
                long field3 = 0;
                // An empty object whose end equals the start position reads no fields and returns
                // a ProxyRequest made entirely of starting values; an id repeated within one
                // object is read twice and the later value wins, since each arm just reassigns.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id; for
                    // example a header of 0x000C03E8 gives 0x03E8, which is 1000, and so selects
                    // the last arm, while the full header is still passed to the helper.
                    switch ((char) readInt) {
                        case 1:
                            str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.readLong(readInt, parcel);
                            break;
                        case 4:
                            bytes = IndexByteEncoder$AscendingIndexByteEncoder.createByteArray(readInt, parcel);
                            break;
                        case 5:
                            bundle = IndexByteEncoder$AscendingIndexByteEncoder.createBundle(readInt, parcel);
                            break;
                        case 1000:
                            field1000 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        default:
                            // Unknown ids are passed over rather than rejected, so parcels
                            // carrying extra fields still decode; the skip is also what moves the
                            // position past such a field so the loop keeps making progress.
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                // Given the end position only once the loop has stopped; because the loop test is
                // a strict less-than, a last field that reads beyond the end also ends the loop,
                // so any check for that can only happen after it, as the inline equality tests in
                // cases 1, 3 and 4 show.
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // Argument order differs from id order: the id 1000 int comes first, followed by
                // ids 1 through 5.
                return new ProxyRequest(field1000, str, field2, field3, bytes, bundle);
            }
            // Builds a zzo from an int at id 1, a typed list read with zzu.CREATOR at id 2, an int
            // at id 3 and a zzs read with zzs.CREATOR at id 4, together with the set of ids
            // actually seen.
            case 1: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                // Records which ids were present and is passed to the constructor; a parcel
                // holding ids 1 and 3 only yields {1, 3} with the list and zzs left null, and a
                // repeated id adds nothing because a set keeps one entry per id.
                HashSet hashSet = new HashSet();
                zzs field4 = null;
                ArrayList arrayList = null;
                int field1 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // Masking with 65535 keeps the low 16 bits, the same field id the char cast
                    // yields in other branches; for instance 0x00040003 masks to 3.
                    int fieldId = 65535 & readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    // Skipped ids never enter the set, so it can only ever hold
                                    // values from 1 to 4.
                                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                                } else {
                                    // Nested objects are decoded through each type's own CREATOR;
                                    // zzs here and the zzu list elements at id 2 are also types
                                    // this creator builds, in cases 2 and 3.
                                    field4 = (zzs) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, zzs.CREATOR);
                                    hashSet.add(4);
                                }
                            } else {
                                field3 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                                hashSet.add(3);
                            }
                        } else {
                            arrayList = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, readInt, zzu.CREATOR);
                            hashSet.add(2);
                        }
                    } else {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                        hashSet.add(1);
                    }
                }
                // Equality is required rather than at-or-past: the loop stops once the position
                // reaches the end, so a larger position means the last field read beyond the
                // declared object, and the parcel is rejected instead of returning a partly filled
                // zzo.
                if (parcel.dataPosition() == validateObjectHeader) {
                    // The set goes first, so the constructor receives presence information
                    // alongside the values from ids 1 to 4 in id order.
                    return new zzo(hashSet, field1, arrayList, field3, field4);
                }
                // The exception carries the parcel along with a message built by Animation.m from
                // the end position and the given text; none of the values read so far are
                // returned.
                throw new SafeParcelReader.ParseException(Animation.m(validateObjectHeader, "Overread allowed size end="), parcel);
            }
            // Builds a zzs from an int at id 1 and string lists at ids 2 through 6, handed to the
            // constructor in id order; this is the type case 1 nests at its id 4.
            case 2: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int i = 0;
                ArrayList field2 = null;
                ArrayList field3 = null;
                ArrayList field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        case 4:
                            field4 = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        case 5:
                            field5 = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        case 6:
                            field6 = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                // Unlike cases 1, 3 and 4, this branch keeps no set of seen ids, so the
                // constructor cannot be told which lists were present; absent ones just arrive as
                // null.
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new zzs(i, field2, field3, field4, field5, field6);
            }
            // Builds a zzu from an int at id 1, a zzw read with zzw.CREATOR at id 2 and strings at
            // ids 3 to 5, tracking seen ids like case 1; zzw is the type case 4 builds, and lists
            // of zzu are what case 1 reads at its id 2.
            case 3: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                // Created fresh for each object, so ids seen while decoding one zzu never carry
                // into the next.
                HashSet hashSet = new HashSet();
                zzw field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                int i = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // Uses the same low-16-bit mask as case 1; the nested ifs test 1 through 5 in
                    // turn and fall through to the skip for any other id, such as 6.
                    int fieldId = 65535 & readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        // As in case 1, only handled ids enter the set, so it
                                        // holds some subset of 1 to 5.
                                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                                    } else {
                                        field5 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                                        hashSet.add(5);
                                    }
                                } else {
                                    field4 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                                    hashSet.add(4);
                                }
                            } else {
                                field3 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                                hashSet.add(3);
                            }
                        } else {
                            field2 = (zzw) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, zzw.CREATOR);
                            hashSet.add(2);
                        }
                    } else {
                        i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                        hashSet.add(1);
                    }
                }
                // The same strict end check as case 1: returning only when the position equals the
                // end keeps an overrunning last field from producing a zzu.
                if (parcel.dataPosition() == validateObjectHeader) {
                    return new zzu(hashSet, i, field2, field3, field4, field5);
                }
                throw new SafeParcelReader.ParseException(Animation.m(validateObjectHeader, "Overread allowed size end="), parcel);
            }
            // Builds a zzw from ints at ids 1 and 3, a string at id 2, bytes at id 4, a
            // PendingIntent at id 5 and a DeviceMetaData at id 6, recording seen ids;
            // DeviceMetaData is the type case 5 builds.
            case 4: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                HashSet hashSet = new HashSet();
                int field1 = 0;
                String str = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                int field3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // Selects fields with a char switch rather than a mask, yet still adds each id
                    // to the set right after reading it, so both dispatch styles record the same
                    // ids.
                    switch ((char) readInt) {
                        case 1:
                            field1 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            hashSet.add(1);
                            break;
                        case 2:
                            str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            hashSet.add(2);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            hashSet.add(3);
                            break;
                        case 4:
                            bytes = IndexByteEncoder$AscendingIndexByteEncoder.createByteArray(readInt, parcel);
                            hashSet.add(4);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            hashSet.add(5);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, DeviceMetaData.CREATOR);
                            hashSet.add(6);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                // Returns only on an exact match with the end position; otherwise the
                // ParseException below is thrown and the values read so far are dropped.
                if (parcel.dataPosition() == validateObjectHeader) {
                    return new zzw(hashSet, field1, str, field3, bytes, pendingIntent, deviceMetaData);
                }
                throw new SafeParcelReader.ParseException(Animation.m(validateObjectHeader, "Overread allowed size end="), parcel);
            }
            // Builds a DeviceMetaData from an int at id 1, booleans at ids 2 and 4 and a long at
            // id 3, in id order, without a set of seen ids even though it uses the same masked
            // dispatch as cases 1 and 3.
            case 5: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int i = 0;
                long field3 = 0;
                boolean field2 = false;
                boolean field4 = false;
                // An id that appears twice overwrites the earlier value, as in every branch, but
                // here nothing records that a field appeared at all.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    int fieldId = 65535 & readInt;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                                } else {
                                    field4 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                                }
                            } else {
                                field3 = IndexByteEncoder$AscendingIndexByteEncoder.readLong(readInt, parcel);
                            }
                        } else {
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                        }
                    } else {
                        i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    }
                }
                // Without a seen-ids set, a parcel that omits id 3 yields a DeviceMetaData whose
                // long is 0, which the constructor cannot tell apart from one that wrote 0.
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new DeviceMetaData(i, field2, field3, field4);
            }
            // Builds a Credential from strings at ids 1, 2, 5, 6, 9 and 10, a Uri at id 3 and a
            // typed list of IdToken at id 4; ids 7 and 8 have no arm, so fields under them are
            // skipped.
            case 6: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                Uri uri = null;
                ArrayList arrayList = null;
                String field1 = null;
                String field2 = null;
                String field5 = null;
                String field6 = null;
                String field9 = null;
                String field10 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 3:
                            // The Uri is read through the platform's Uri.CREATOR and stays null
                            // when id 3 is absent.
                            uri = (Uri) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 4:
                            // IdToken is also a type this creator builds, in case 10, from two
                            // strings; a missing id 4 leaves the list null rather than empty.
                            arrayList = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, readInt, IdToken.CREATOR);
                            break;
                        case 5:
                            field5 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 6:
                            field6 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 9:
                            field9 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 10:
                            field10 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // The eight values go to the constructor in id order with the gap at 7 and 8
                // closed up, so the id 9 string is the seventh argument and the id 10 string the
                // eighth.
                return new Credential(field1, field2, uri, arrayList, field5, field6, field9, field10);
            }
            // Builds a CredentialPickerConfig from booleans at ids 1 to 3 and ints at ids 4 and
            // 1000.
            case 7: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int field1000 = 0;
                int field4 = 0;
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // The if-chain handles 1, 2 and 3 directly, sends any id that is neither 4 nor
                    // 1000 to the skip, and leaves 4 for the last else; a header whose low half is
                    // 0x03E8 lands on the 1000 arm.
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                    } else if (c == 2) {
                        field2 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                    } else if (c == 3) {
                        field3 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                    } else if (c != 4) {
                        if (c != 1000) {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                        } else {
                            field1000 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                        }
                    } else {
                        field4 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // The id 1000 int becomes the first constructor argument, ahead of the three
                // booleans and the id 4 int, the same placement case 0 uses.
                return new CredentialPickerConfig(field1000, field1, field2, field3, field4);
            }
            // Builds a CredentialRequest from booleans at ids 1, 5 and 8, a string array at id 2,
            // two CredentialPickerConfig values at ids 3 and 4, strings at ids 6 and 7 and an int
            // at id 1000.
            case 8: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int i = 0;
                boolean field1 = false;
                boolean field5 = false;
                boolean field8 = false;
                String[] stringArray = null;
                CredentialPickerConfig field3 = null;
                CredentialPickerConfig field4 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 2:
                            stringArray = IndexByteEncoder$AscendingIndexByteEncoder.createStringArray(readInt, parcel);
                            break;
                        case 3:
                            // Ids 3 and 4 share a type and are told apart only by id, so swapping
                            // them on the writing side would swap the two configs here without any
                            // error.
                            field3 = (CredentialPickerConfig) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            field4 = (CredentialPickerConfig) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            field5 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 6:
                            field6 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 7:
                            field7 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 8:
                            field8 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 1000:
                            i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // The constructor gets the id 1000 int first, then ids 1 through 8 in order.
                return new CredentialRequest(i, field1, stringArray, field3, field4, field5, field6, field7, field8);
            }
            // Builds a HintRequest from a CredentialPickerConfig at id 1, booleans at ids 2, 3 and
            // 5, a string array at id 4, strings at ids 6 and 7 and an int at id 1000.
            case 9: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                CredentialPickerConfig credentialPickerConfig = null;
                String[] stringArray = null;
                String field6 = null;
                String field7 = null;
                int i = 0;
                boolean field2 = false;
                boolean field3 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            credentialPickerConfig = (CredentialPickerConfig) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, CredentialPickerConfig.CREATOR);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 4:
                            stringArray = IndexByteEncoder$AscendingIndexByteEncoder.createStringArray(readInt, parcel);
                            break;
                        case 5:
                            field5 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 6:
                            field6 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 7:
                            field7 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 1000:
                            i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // The id 1000 int leads again, then ids 1 to 7 in order; a missing id 1 leaves the
                // picker config null.
                return new HintRequest(i, credentialPickerConfig, field2, field3, stringArray, field5, field6, field7);
            }
            // Builds an IdToken from two strings, one at id 1 and one at id 2; each arm of the
            // if-chain handles one of them and every other id is skipped.
            case 10: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                    } else if (c != 2) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new IdToken(field1, field2);
            }
            // Builds an AuthorizationRequest from a typed list of Scope at id 1, strings at ids 2,
            // 6 and 7, booleans at ids 3, 4 and 8 and an Account at id 5, passed to the
            // constructor in id order.
            case 11: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                ArrayList arrayList = null;
                boolean field3 = false;
                boolean field4 = false;
                boolean field8 = false;
                Account account = null;
                String field2 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            // A missing id 1 leaves the scope list null rather than empty, so the
                            // constructor receives null in that case.
                            arrayList = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, readInt, Scope.CREATOR);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 4:
                            field4 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 5:
                            account = (Account) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        case 6:
                            field6 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 7:
                            field7 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 8:
                            field8 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new AuthorizationRequest(arrayList, field2, field3, field4, account, field6, field7, field8);
            }
            // Builds an AuthorizationResult from strings at ids 1 to 3, a string list at id 4, a
            // GoogleSignInAccount at id 5 and a PendingIntent at id 6, in id order; any of them
            // absent stays null.
            case 12: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                ArrayList arrayList = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 4:
                            arrayList = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = (PendingIntent) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new AuthorizationResult(field1, field2, field3, arrayList, googleSignInAccount, pendingIntent);
            }
            // Builds a BeginSignInRequest from nested option objects at ids 1, 2, 6 and 7, a
            // string at id 3, a boolean at id 4 and an int at id 5; the options at ids 2, 7, 6 and
            // 1 are the types cases 17, 18, 19 and 20 build.
            case 13: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int i = 0;
                boolean field4 = false;
                BeginSignInRequest$PasswordRequestOptions passwordRequestOptions = null;
                BeginSignInRequest$GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
                String str = null;
                BeginSignInRequest$PasskeysRequestOptions passkeysRequestOptions = null;
                BeginSignInRequest$PasskeyJsonRequestOptions passkeyJsonRequestOptions = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            passwordRequestOptions = (BeginSignInRequest$PasswordRequestOptions) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, BeginSignInRequest$PasswordRequestOptions.CREATOR);
                            break;
                        case 2:
                            googleIdTokenRequestOptions = (BeginSignInRequest$GoogleIdTokenRequestOptions) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, BeginSignInRequest$GoogleIdTokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 4:
                            field4 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 5:
                            i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        case 6:
                            passkeysRequestOptions = (BeginSignInRequest$PasskeysRequestOptions) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, BeginSignInRequest$PasskeysRequestOptions.CREATOR);
                            break;
                        case 7:
                            passkeyJsonRequestOptions = (BeginSignInRequest$PasskeyJsonRequestOptions) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, BeginSignInRequest$PasskeyJsonRequestOptions.CREATOR);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // Arguments follow id order 1 to 7, so the id 5 int is the fifth argument although
                // it is declared first, and any option missing from the parcel arrives as null.
                return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, str, field4, i, passkeysRequestOptions, passkeyJsonRequestOptions);
            }
            // Builds a BeginSignInResult from a single PendingIntent at id 1; every other id is
            // skipped, so a parcel without id 1 gives a result holding null.
            case 14: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                // With a single known id, a repeated id 1 keeps only the last PendingIntent read.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        pendingIntent = (PendingIntent) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new BeginSignInResult(pendingIntent);
            }
            // Builds a GetPhoneNumberHintIntentRequest from one int at id 1, which stays 0 when
            // the parcel lacks it.
            case 15: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int i = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new GetPhoneNumberHintIntentRequest(i);
            }
            // Builds a GetSignInIntentRequest from strings at ids 1 to 4, a boolean at id 5 and an
            // int at id 6, handed over in id order with the int last.
            case 16: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean field5 = false;
                int i = 0;
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 4:
                            field4 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 5:
                            field5 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 6:
                            i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new GetSignInIntentRequest(field1, field2, field3, field4, field5, i);
            }
            // Builds the Google ID token options from booleans at ids 1, 4 and 7, strings at ids
            // 2, 3 and 5 and a string list at id 6, in id order; this is the object case 13 nests
            // at its id 2.
            case 17: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean field1 = false;
                boolean field4 = false;
                boolean field7 = false;
                String field2 = null;
                String field3 = null;
                String field5 = null;
                ArrayList arrayList = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 4:
                            field4 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        case 5:
                            field5 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 6:
                            arrayList = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        case 7:
                            field7 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new BeginSignInRequest$GoogleIdTokenRequestOptions(field1, field2, field3, field4, field5, arrayList, field7);
            }
            // Builds the passkey JSON options from a boolean at id 1 and a string at id 2.
            case 18: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean field1 = false;
                String str = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                    } else if (c != 2) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // The constructor takes the string first and the boolean second, the reverse of
                // their ids, so the argument order here is not the id order.
                return new BeginSignInRequest$PasskeyJsonRequestOptions(str, field1);
            }
            // Builds the passkeys options from a boolean at id 1, bytes at id 2 and a string at id
            // 3, in id order; a missing id 2 leaves the byte array null.
            case 19: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean field1 = false;
                byte[] bytes = null;
                String str = null;
                // Ids are tested 1 first, then 2 and 3 through the nested arms, with 3 as the
                // inner test and 2 as the outer else; anything else is skipped.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                    } else if (c != 2) {
                        if (c != 3) {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                        } else {
                            str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                        }
                    } else {
                        bytes = IndexByteEncoder$AscendingIndexByteEncoder.createByteArray(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new BeginSignInRequest$PasskeysRequestOptions(field1, bytes, str);
            }
            // Builds the password options from a single boolean at id 1, false when the parcel
            // lacks it.
            case 20: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new BeginSignInRequest$PasswordRequestOptions(field1);
            }
            // Builds a SaveAccountLinkingTokenRequest from a PendingIntent at id 1, strings at ids
            // 2, 3 and 5, a string list at id 4 and an int at id 6, passed in id order with the
            // int last.
            case 21: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int i = 0;
                PendingIntent pendingIntent = null;
                String field2 = null;
                String field3 = null;
                ArrayList arrayList = null;
                String field5 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            pendingIntent = (PendingIntent) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 4:
                            arrayList = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(readInt, parcel);
                            break;
                        case 5:
                            field5 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 6:
                            i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new SaveAccountLinkingTokenRequest(pendingIntent, field2, field3, arrayList, field5, i);
            }
            // Builds a SaveAccountLinkingTokenResult from one PendingIntent at id 1; the read
            // shape matches cases 14 and 24 and differs only in the type constructed.
            case 22: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        pendingIntent = (PendingIntent) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
            // Builds a SavePasswordRequest from a SignInPassword at id 1, a string at id 2 and an
            // int at id 3; SignInPassword is the type case 26 builds.
            case 23: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int i = 0;
                String str = null;
                SignInPassword signInPassword = null;
                // The chain maps id 1 to the nested SignInPassword, id 2 to the string and id 3 to
                // the int, and skips anything else.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        signInPassword = (SignInPassword) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, SignInPassword.CREATOR);
                    } else if (c == 2) {
                        str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                    } else if (c != 3) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        i = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new SavePasswordRequest(signInPassword, str, i);
            }
            // Builds a SavePasswordResult from one PendingIntent at id 1, null when absent.
            case 24: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != 1) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        pendingIntent = (PendingIntent) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new SavePasswordResult(pendingIntent);
            }
            // Builds a SignInCredential from strings at ids 1 to 4 and 6 to 8, a Uri at id 5 and a
            // PublicKeyCredential at id 9, handed over in id order.
            case 25: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                Uri uri = null;
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                PublicKeyCredential publicKeyCredential = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 2:
                            field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 3:
                            field3 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 4:
                            field4 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 5:
                            uri = (Uri) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 6:
                            field6 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 7:
                            field7 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 8:
                            field8 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                            break;
                        case 9:
                            // The credential at id 9 is decoded through
                            // PublicKeyCredential.CREATOR; if the id is absent it stays null and a
                            // SignInCredential is still built.
                            publicKeyCredential = (PublicKeyCredential) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                            break;
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new SignInCredential(field1, field2, field3, field4, uri, field6, field7, field8, publicKeyCredential);
            }
            // Builds a SignInPassword from strings at ids 1 and 2, each null when absent.
            case 26: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                    } else if (c != 2) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        field2 = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new SignInPassword(field1, field2);
            }
            // Builds a ProxyResponse from ints at ids 1, 3 and 1000, a PendingIntent at id 2, a
            // Bundle at id 4 and bytes at id 5; it reads the same id 1000 int that case 0 reads
            // for ProxyRequest.
            case 27: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                Bundle bundle = null;
                byte[] bytes = null;
                int field1 = 0;
                int field3 = 0;
                int field1000 = 0;
                PendingIntent pendingIntent = null;
                // Six known ids are tested in a chain; a header whose low half is 0x03E8 passes
                // every test up to the final else and sets field1000.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    } else if (c == 2) {
                        pendingIntent = (PendingIntent) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (c == 3) {
                        field3 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    } else if (c == 4) {
                        bundle = IndexByteEncoder$AscendingIndexByteEncoder.createBundle(readInt, parcel);
                    } else if (c == 5) {
                        bytes = IndexByteEncoder$AscendingIndexByteEncoder.createByteArray(readInt, parcel);
                    } else if (c != 1000) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        field1000 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // As in case 0, the id 1000 int is the first argument and ids 1 to 5 follow in
                // order.
                return new ProxyResponse(field1000, field1, pendingIntent, field3, bundle, bytes);
            }
            // Builds a GoogleSignInOptionsExtensionParcelable from ints at ids 1 and 2 and a
            // Bundle at id 3, in id order.
            case 28: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        field1 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    } else if (c == 2) {
                        field2 = IndexByteEncoder$AscendingIndexByteEncoder.readInt(readInt, parcel);
                    } else if (c != 3) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        bundle = IndexByteEncoder$AscendingIndexByteEncoder.createBundle(readInt, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, bundle);
            }
            // Any id not matched above, not just 29, reaches this branch and is read as a
            // SignInConfiguration, so a wrong id decodes the wrong shape instead of failing up
            // front.
            default: {
                int validateObjectHeader = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String str = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    // Only ids 2 and 5 are read; a parcel carrying id 1, 3 or 4 has those fields
                    // skipped without error.
                    if (c == 2) {
                        str = IndexByteEncoder$AscendingIndexByteEncoder.createString(readInt, parcel);
                    } else if (c != 5) {
                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(readInt, parcel);
                    } else {
                        googleSignInOptions = (GoogleSignInOptions) IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, readInt, GoogleSignInOptions.CREATOR);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(validateObjectHeader, parcel);
                // The string from id 2 and the options from id 5 go to the constructor in that
                // order, each null when absent.
                return new SignInConfiguration(str, googleSignInOptions);
            }
        }
    }

    /**
     * Allocates an array of length i of the same concrete type createFromParcel builds for this
     * id, so objects from the matching branch can be stored in it; every slot starts null, zero
     * gives an empty array and a negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Kept in the same id order as createFromParcel; if the two switches drifted apart,
        // storing decoded objects into the returned array would throw ArrayStoreException at
        // runtime.
        switch (this.$r8$classId) {
            case 0:
                return new ProxyRequest[i];
            case 1:
                return new zzo[i];
            case 2:
                return new zzs[i];
            case 3:
                return new zzu[i];
            case 4:
                return new zzw[i];
            case 5:
                return new DeviceMetaData[i];
            case 6:
                return new Credential[i];
            case 7:
                return new CredentialPickerConfig[i];
            case 8:
                return new CredentialRequest[i];
            case 9:
                return new HintRequest[i];
            case 10:
                return new IdToken[i];
            case 11:
                return new AuthorizationRequest[i];
            case 12:
                return new AuthorizationResult[i];
            case 13:
                return new BeginSignInRequest[i];
            case 14:
                return new BeginSignInResult[i];
            case 15:
                return new GetPhoneNumberHintIntentRequest[i];
            case 16:
                return new GetSignInIntentRequest[i];
            case 17:
                return new BeginSignInRequest$GoogleIdTokenRequestOptions[i];
            case 18:
                return new BeginSignInRequest$PasskeyJsonRequestOptions[i];
            case 19:
                return new BeginSignInRequest$PasskeysRequestOptions[i];
            case 20:
                return new BeginSignInRequest$PasswordRequestOptions[i];
            case 21:
                return new SaveAccountLinkingTokenRequest[i];
            case 22:
                return new SaveAccountLinkingTokenResult[i];
            case 23:
                return new SavePasswordRequest[i];
            case 24:
                return new SavePasswordResult[i];
            case 25:
                return new SignInCredential[i];
            case 26:
                return new SignInPassword[i];
            case 27:
                return new ProxyResponse[i];
            case 28:
                return new GoogleSignInOptionsExtensionParcelable[i];
            // The default again covers every id outside 0 to 28, matching the SignInConfiguration
            // default in createFromParcel.
            default:
                return new SignInConfiguration[i];
        }
    }
}
