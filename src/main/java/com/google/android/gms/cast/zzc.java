package com.google.android.gms.cast;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.zzaa;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzj;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.firebase.firestore.index.IndexByteEncoder$AscendingIndexByteEncoder;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.UnsignedMergedKt;

import org.json.JSONException;
import org.json.JSONObject;

// One Parcelable.Creator shared by several parcelable classes; $r8$classId selects which class is read.
public final class zzc implements Parcelable.Creator {
    public final int $r8$classId;

    public zzc(final int classId) {
        this.$r8$classId = classId;
    }

    public static void zza(final GetServiceRequest getServiceRequest, final Parcel parcel, final int flags) {
        final int sectionStart = UnsignedMergedKt.beginLengthPrefixedSection(20293, parcel);
        final int firstInt = getServiceRequest.zzc_2;
        UnsignedMergedKt.writeParcelHeader(parcel, 1, 4);
        parcel.writeInt(firstInt);
        final int secondInt = getServiceRequest.zzd;
        UnsignedMergedKt.writeParcelHeader(parcel, 2, 4);
        parcel.writeInt(secondInt);
        final int thirdInt = getServiceRequest.zze;
        UnsignedMergedKt.writeParcelHeader(parcel, 3, 4);
        parcel.writeInt(thirdInt);
        UnsignedMergedKt.writeString(parcel, 4, getServiceRequest.zzf, false);
        UnsignedMergedKt.writeIBinder(parcel, 5, getServiceRequest.zzg);
        UnsignedMergedKt.writeTypedArray(parcel, 6, getServiceRequest.zzh, flags);
        UnsignedMergedKt.writeBundle(parcel, 7, getServiceRequest.zzi, false);
        UnsignedMergedKt.writeParcelable(parcel, 8, getServiceRequest.zzj, flags, false);
        UnsignedMergedKt.writeTypedArray(parcel, 10, getServiceRequest.zzk, flags);
        UnsignedMergedKt.writeTypedArray(parcel, 11, getServiceRequest.zzl, flags);
        final boolean firstFlag = getServiceRequest.zzm;
        UnsignedMergedKt.writeParcelHeader(parcel, 12, 4);
        parcel.writeInt(firstFlag ? 1 : 0);
        final int fourthInt = getServiceRequest.zzn;
        UnsignedMergedKt.writeParcelHeader(parcel, 13, 4);
        parcel.writeInt(fourthInt);
        final boolean secondFlag = getServiceRequest.zzo;
        UnsignedMergedKt.writeParcelHeader(parcel, 14, 4);
        parcel.writeInt(secondFlag ? 1 : 0);
        UnsignedMergedKt.writeString(parcel, 15, getServiceRequest.zzp, false);
        UnsignedMergedKt.endLengthPrefixedSection(sectionStart, parcel);
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int classId = this.$r8$classId;
        int intValue = 0;
        StringToIntConverter converter = null;
        Bundle bundle = null;
        Account account = null;
        Uri uri = null;
        JSONObject jsonObject = null;
        ArrayList list = null;
        String string = null;
        switch (classId) {
            default: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                long longValue = -1L;
                int firstInt = 0;
                boolean flag = false;
                String name = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                                }
                                else {
                                    flag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                                }
                            }
                            else {
                                longValue = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                            }
                        }
                        else {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                        }
                    }
                    else {
                        name = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new Feature(firstInt, longValue, name, flag);
            }
            case 28: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                Integer integer = null;
                PendingIntent pendingIntent = null;
                String message = null;
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 5: {
                            integer = IndexByteEncoder$AscendingIndexByteEncoder.readIntegerObject(header, parcel);
                            break;
                        }
                        case 4: {
                            message = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        }
                        case 2: {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 1: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new ConnectionResult(firstInt, secondInt, pendingIntent, message, integer);
            }
            case 27: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                Parcel dataParcel = null;
                zan mappings = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            }
                            else {
                                mappings = (zan)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, zan.CREATOR);
                            }
                        }
                        else {
                            // Copies the nested parcel bytes out and skips past them.
                            final int size = IndexByteEncoder$AscendingIndexByteEncoder.readSize(header, parcel);
                            final int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                dataParcel = null;
                            }
                            else {
                                dataParcel = Parcel.obtain();
                                dataParcel.appendFrom(parcel, dataPosition, size);
                                parcel.setDataPosition(dataPosition + size);
                            }
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new SafeParcelResponse(intValue, dataParcel, mappings);
            }
            case 26: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            }
                            else {
                                entries = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, header, zam.CREATOR);
                            }
                        }
                        else {
                            string = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new zal(intValue, string, entries);
            }
            case 25: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String name = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            }
                            else {
                                name = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            }
                        }
                        else {
                            list = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, header, zal.CREATOR);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new zan(intValue, name, list);
            }
            case 24: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                FastJsonResponse$Field field = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            }
                            else {
                                field = (FastJsonResponse$Field)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, FastJsonResponse$Field.CREATOR);
                            }
                        }
                        else {
                            string = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new zam(field, string, intValue);
            }
            case 23: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            }
                            else {
                                secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            }
                        }
                        else {
                            string = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new zac(intValue, string, secondInt);
            }
            case 22: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                        }
                        else {
                            list = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, header, zac.CREATOR);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new StringToIntConverter(intValue, list);
            }
            case 21: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                        }
                        else {
                            converter = (StringToIntConverter)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new zaa(intValue, converter);
            }
            case 20: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                Bundle extras = new Bundle();
                Scope[] scopes = GetServiceRequest.zza;
                Feature[] firstFeatures = GetServiceRequest.zzb;
                Feature[] secondFeatures = firstFeatures;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                int fourthInt = 0;
                boolean secondFlag = false;
                String firstString = null;
                IBinder binder = null;
                Account requestAccount = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 15: {
                            secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 14: {
                            secondFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 13: {
                            fourthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 12: {
                            firstFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 11: {
                            secondFeatures = (Feature[])IndexByteEncoder$AscendingIndexByteEncoder.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        }
                        case 10: {
                            firstFeatures = (Feature[])IndexByteEncoder$AscendingIndexByteEncoder.createTypedArray(parcel, header, Feature.CREATOR);
                            break;
                        }
                        case 8: {
                            requestAccount = (Account)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        }
                        case 7: {
                            extras = IndexByteEncoder$AscendingIndexByteEncoder.createBundle(header, parcel);
                            break;
                        }
                        case 6: {
                            scopes = (Scope[])IndexByteEncoder$AscendingIndexByteEncoder.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        }
                        case 5: {
                            binder = IndexByteEncoder$AscendingIndexByteEncoder.readIBinder(header, parcel);
                            break;
                        }
                        case 4: {
                            firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            thirdInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 1: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new GetServiceRequest(firstInt, secondInt, thirdInt, firstString, binder, scopes, extras, requestAccount, firstFeatures, secondFeatures, firstFlag, fourthInt, secondFlag, secondString);
            }
            case 19: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstInt = 0;
                RootTelemetryConfiguration rootTelemetryConfiguration = null;
                int[] firstInts = null;
                int[] secondInts = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 6: {
                            secondInts = IndexByteEncoder$AscendingIndexByteEncoder.createIntArray(header, parcel);
                            break;
                        }
                        case 5: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            firstInts = IndexByteEncoder$AscendingIndexByteEncoder.createIntArray(header, parcel);
                            break;
                        }
                        case 3: {
                            secondFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 2: {
                            firstFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 1: {
                            rootTelemetryConfiguration = (RootTelemetryConfiguration)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, firstFlag, secondFlag, firstInts, firstInt, secondInts);
            }
            case 18: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                Feature[] features = null;
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                                }
                                else {
                                    connectionTelemetryConfiguration = (ConnectionTelemetryConfiguration)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            }
                            else {
                                intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            }
                        }
                        else {
                            features = (Feature[])IndexByteEncoder$AscendingIndexByteEncoder.createTypedArray(parcel, header, Feature.CREATOR);
                        }
                    }
                    else {
                        bundle = IndexByteEncoder$AscendingIndexByteEncoder.createBundle(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                final zzj result = new zzj();
                result.zza = bundle;
                result.zzb = features;
                result.zzc = intValue;
                result.zzd = connectionTelemetryConfiguration;
                return result;
            }
            case 17: {
                return new BinderWrapper(parcel);
            }
            case 16: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean secondFlag = false;
                boolean firstFlag = false;
                int thirdInt = 0;
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                                    }
                                    else {
                                        thirdInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                                    }
                                }
                                else {
                                    secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                                }
                            }
                            else {
                                secondFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            }
                        }
                        else {
                            firstFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                        }
                    }
                    else {
                        firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new RootTelemetryConfiguration(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
            }
            case 15: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                ConnectionResult connectionResult = null;
                IBinder binder = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                                    }
                                    else {
                                        secondFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                                    }
                                }
                                else {
                                    firstFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                                }
                            }
                            else {
                                connectionResult = (ConnectionResult)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            }
                        }
                        else {
                            binder = IndexByteEncoder$AscendingIndexByteEncoder.readIBinder(header, parcel);
                        }
                    }
                    else {
                        firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new zav(firstInt, binder, connectionResult, firstFlag, secondFlag);
            }
            case 14: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                GoogleSignInAccount signInAccount = null;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                                }
                                else {
                                    signInAccount = (GoogleSignInAccount)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            }
                            else {
                                secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            }
                        }
                        else {
                            account = (Account)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, Account.CREATOR);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new zat(intValue, account, secondInt, signInAccount);
            }
            case 13: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                long firstLong = 0L;
                String firstString = null;
                String secondString = null;
                long secondLong = 0L;
                int secondInt = 0;
                int thirdInt = 0;
                int fifthInt = -1;
                int fourthInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 9: {
                            fifthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 8: {
                            fourthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 7: {
                            secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            secondLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                            break;
                        }
                        case 4: {
                            firstLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                            break;
                        }
                        case 3: {
                            thirdInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 1: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
            }
            case 12: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                        }
                        else {
                            list = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, header, MethodInvocation.CREATOR);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new TelemetryData(intValue, list);
            }
            case 11: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                        }
                        else {
                            string = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new ClientIdentity(intValue, string);
            }
            case 10: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                                }
                                else {
                                    height = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                                }
                            }
                            else {
                                width = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            }
                        }
                        else {
                            uri = (Uri)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, Uri.CREATOR);
                        }
                    }
                    else {
                        intValue = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new WebImage(intValue, uri, width, height);
            }
            case 9: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                ArrayList images = null;
                String sixthString = null;
                String seventhString = null;
                String eighthString = null;
                byte[] bytes = null;
                String ninthString = null;
                zzaa extraInfo = null;
                Integer integer = null;
                Boolean booleanObject = null;
                Network network = null;
                int fourthInt = 0;
                int thirdInt = -1;
                int secondInt = 0;
                int firstInt = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 21: {
                            network = (Network)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, Network.CREATOR);
                            break;
                        }
                        case 20: {
                            booleanObject = IndexByteEncoder$AscendingIndexByteEncoder.readBooleanObject(header, parcel);
                            break;
                        }
                        case 19: {
                            integer = IndexByteEncoder$AscendingIndexByteEncoder.readIntegerObject(header, parcel);
                            break;
                        }
                        case 18: {
                            extraInfo = (zzaa)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, zzaa.CREATOR);
                            break;
                        }
                        case 17: {
                            flag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 16: {
                            ninthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 15: {
                            bytes = IndexByteEncoder$AscendingIndexByteEncoder.createByteArray(header, parcel);
                            break;
                        }
                        case 14: {
                            eighthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 13: {
                            fourthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 12: {
                            seventhString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 11: {
                            sixthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 10: {
                            thirdInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 9: {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 8: {
                            images = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, header, WebImage.CREATOR);
                            break;
                        }
                        case 7: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 6: {
                            fifthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            fourthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            thirdString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 2: {
                            firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new CastDevice(firstString, secondString, thirdString, fourthString, fifthString, firstInt, images, secondInt, thirdInt, sixthString, seventhString, fourthInt, eighthString, bytes, ninthString, flag, extraInfo, integer, booleanObject, network);
            }
            case 8: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            }
                            else {
                                thirdInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            }
                        }
                        else {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                        }
                    }
                    else {
                        firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new VideoInfo(firstInt, secondInt, thirdInt);
            }
            case 7: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String secondString = null;
                String firstString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                        }
                        else {
                            secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                        }
                    }
                    else {
                        firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new VastAdsRequest(firstString, secondString);
            }
            case 6: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                float scale = 0.0f;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                int fifthInt = 0;
                int sixthInt = 0;
                int seventhInt = 0;
                int eighthInt = 0;
                int ninthInt = 0;
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 13: {
                            secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 12: {
                            ninthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 11: {
                            eighthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 10: {
                            firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 9: {
                            seventhInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 8: {
                            sixthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 7: {
                            fifthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 6: {
                            fourthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 5: {
                            thirdInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 4: {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            scale = IndexByteEncoder$AscendingIndexByteEncoder.readFloat(header, parcel);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new TextTrackStyle(scale, firstInt, secondInt, thirdInt, fourthInt, fifthInt, sixthInt, seventhInt, firstString, eighthInt, ninthInt, secondString);
            }
            case 5: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                String jsonText = null;
                MediaLoadRequestData mediaLoadRequestData = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                        }
                        else {
                            jsonText = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                        }
                    }
                    else {
                        mediaLoadRequestData = (MediaLoadRequestData)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, MediaLoadRequestData.CREATOR);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                final Pattern pattern = CastUtils.zzb;
                if (jsonText != null) {
                    try {
                        jsonObject = new JSONObject(jsonText);
                        return new SessionState(mediaLoadRequestData, jsonObject);
                    }
                    catch (JSONException ex) {
                        jsonObject = null;
                    }
                }
                return new SessionState(mediaLoadRequestData, jsonObject);
            }
            case 4: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                int firstInt = 0;
                String firstString = null;
                String secondString = null;
                ArrayList stringList = null;
                String thirdString = null;
                Uri appUri = null;
                String fourthString = null;
                String fifthString = null;
                Boolean firstBoolean = null;
                Boolean secondBoolean = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 12: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 11: {
                            secondBoolean = IndexByteEncoder$AscendingIndexByteEncoder.readBooleanObject(header, parcel);
                            break;
                        }
                        case 10: {
                            firstBoolean = IndexByteEncoder$AscendingIndexByteEncoder.readBooleanObject(header, parcel);
                            break;
                        }
                        case 9: {
                            fifthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 8: {
                            fourthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 7: {
                            appUri = (Uri)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        }
                        case 6: {
                            thirdString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            stringList = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(header, parcel);
                            break;
                        }
                        case 4: {
                            // The image list is read to advance the parcel but is not used.
                            IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, header, WebImage.CREATOR);
                            break;
                        }
                        case 3: {
                            secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 2: {
                            firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new ApplicationMetadata(firstString, secondString, stringList, thirdString, appUri, fourthString, fifthString, firstBoolean, secondBoolean, firstInt);
            }
            case 3: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                ArrayList stringList = null;
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                long longValue = 0L;
                String fourthString = null;
                String jsonText = null;
                int secondInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 10: {
                            jsonText = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 9: {
                            stringList = IndexByteEncoder$AscendingIndexByteEncoder.createStringList(header, parcel);
                            break;
                        }
                        case 8: {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 7: {
                            fourthString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 6: {
                            thirdString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 5: {
                            secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 4: {
                            firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 3: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            longValue = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                final Pattern pattern = CastUtils.zzb;
                JSONObject customData;
                if (jsonText != null) {
                    JSONObject parsed = null;
                    try {
                        parsed = new JSONObject(jsonText);
                    }
                    catch (JSONException ex) {}
                    customData = parsed;
                }
                else {
                    customData = null;
                }
                return new MediaTrack(longValue, firstInt, firstString, secondString, thirdString, fourthString, secondInt, stringList, customData);
            }
            case 2: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                MediaInfo mediaInfo = null;
                long firstLong = 0L;
                int firstInt = 0;
                double firstDouble = 0.0;
                int secondInt = 0;
                int thirdInt = 0;
                long secondLong = 0L;
                long thirdLong = 0L;
                double secondDouble = 0.0;
                boolean firstFlag = false;
                long[] longArray = null;
                int fourthInt = 0;
                int fifthInt = 0;
                String text = null;
                int sixthInt = 0;
                ArrayList queueItems = null;
                boolean secondFlag = false;
                AdBreakStatus adBreakStatus = null;
                VideoInfo videoInfo = null;
                MediaLiveSeekableRange mediaLiveSeekableRange = null;
                MediaQueueData mediaQueueData = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 22: {
                            mediaQueueData = (MediaQueueData)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, MediaQueueData.CREATOR);
                            break;
                        }
                        case 21: {
                            mediaLiveSeekableRange = (MediaLiveSeekableRange)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, MediaLiveSeekableRange.CREATOR);
                            break;
                        }
                        case 20: {
                            videoInfo = (VideoInfo)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, VideoInfo.CREATOR);
                            break;
                        }
                        case 19: {
                            adBreakStatus = (AdBreakStatus)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, AdBreakStatus.CREATOR);
                            break;
                        }
                        case 18: {
                            secondFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 17: {
                            queueItems = IndexByteEncoder$AscendingIndexByteEncoder.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                            break;
                        }
                        case 16: {
                            sixthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 15: {
                            text = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 14: {
                            fifthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 13: {
                            fourthInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 12: {
                            longArray = IndexByteEncoder$AscendingIndexByteEncoder.createLongArray(header, parcel);
                            break;
                        }
                        case 11: {
                            firstFlag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 10: {
                            secondDouble = IndexByteEncoder$AscendingIndexByteEncoder.readDouble(header, parcel);
                            break;
                        }
                        case 9: {
                            thirdLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                            break;
                        }
                        case 8: {
                            secondLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                            break;
                        }
                        case 7: {
                            thirdInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 6: {
                            secondInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 5: {
                            firstDouble = IndexByteEncoder$AscendingIndexByteEncoder.readDouble(header, parcel);
                            break;
                        }
                        case 4: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 3: {
                            firstLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                            break;
                        }
                        case 2: {
                            mediaInfo = (MediaInfo)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, MediaInfo.CREATOR);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new MediaStatus(mediaInfo, firstLong, firstInt, firstDouble, secondInt, thirdInt, secondLong, thirdLong, secondDouble, firstFlag, longArray, fourthInt, fifthInt, text, sixthInt, queueItems, secondFlag, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
            }
            case 1: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                double firstDouble = 0.0;
                double secondDouble = 0.0;
                double thirdDouble = 0.0;
                long[] longArray = null;
                String text = null;
                MediaInfo mediaInfo = null;
                boolean flag = false;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                            break;
                        }
                        case 9: {
                            text = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            break;
                        }
                        case 8: {
                            longArray = IndexByteEncoder$AscendingIndexByteEncoder.createLongArray(header, parcel);
                            break;
                        }
                        case 7: {
                            thirdDouble = IndexByteEncoder$AscendingIndexByteEncoder.readDouble(header, parcel);
                            break;
                        }
                        case 6: {
                            secondDouble = IndexByteEncoder$AscendingIndexByteEncoder.readDouble(header, parcel);
                            break;
                        }
                        case 5: {
                            firstDouble = IndexByteEncoder$AscendingIndexByteEncoder.readDouble(header, parcel);
                            break;
                        }
                        case 4: {
                            flag = IndexByteEncoder$AscendingIndexByteEncoder.readBoolean(header, parcel);
                            break;
                        }
                        case 3: {
                            firstInt = IndexByteEncoder$AscendingIndexByteEncoder.readInt(header, parcel);
                            break;
                        }
                        case 2: {
                            mediaInfo = (MediaInfo)IndexByteEncoder$AscendingIndexByteEncoder.createParcelable(parcel, header, MediaInfo.CREATOR);
                            break;
                        }
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new MediaQueueItem(mediaInfo, firstInt, flag, firstDouble, secondDouble, thirdDouble, longArray, text);
            }
            case 0: {
                final int end = IndexByteEncoder$AscendingIndexByteEncoder.validateObjectHeader(parcel);
                long firstLong = 0L;
                String firstString = null;
                long secondLong = 0L;
                String secondString = null;
                long thirdLong = 0L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0002') {
                        if (fieldId != '\u0003') {
                            if (fieldId != '\u0004') {
                                if (fieldId != '\u0005') {
                                    if (fieldId != '\u0006') {
                                        IndexByteEncoder$AscendingIndexByteEncoder.skipUnknownField(header, parcel);
                                    }
                                    else {
                                        thirdLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                                    }
                                }
                                else {
                                    secondString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                                }
                            }
                            else {
                                firstString = IndexByteEncoder$AscendingIndexByteEncoder.createString(header, parcel);
                            }
                        }
                        else {
                            secondLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                        }
                    }
                    else {
                        firstLong = IndexByteEncoder$AscendingIndexByteEncoder.readLong(header, parcel);
                    }
                }
                IndexByteEncoder$AscendingIndexByteEncoder.ensureAtEnd(end, parcel);
                return new AdBreakStatus(firstLong, secondLong, firstString, secondString, thirdLong);
            }
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (this.$r8$classId) {
            default: {
                return new Feature[size];
            }
            case 28: {
                return new ConnectionResult[size];
            }
            case 27: {
                return new SafeParcelResponse[size];
            }
            case 26: {
                return new zal[size];
            }
            case 25: {
                return new zan[size];
            }
            case 24: {
                return new zam[size];
            }
            case 23: {
                return new zac[size];
            }
            case 22: {
                return new StringToIntConverter[size];
            }
            case 21: {
                return new zaa[size];
            }
            case 20: {
                return new GetServiceRequest[size];
            }
            case 19: {
                return new ConnectionTelemetryConfiguration[size];
            }
            case 18: {
                return new zzj[size];
            }
            case 17: {
                return new BinderWrapper[size];
            }
            case 16: {
                return new RootTelemetryConfiguration[size];
            }
            case 15: {
                return new zav[size];
            }
            case 14: {
                return new zat[size];
            }
            case 13: {
                return new MethodInvocation[size];
            }
            case 12: {
                return new TelemetryData[size];
            }
            case 11: {
                return new ClientIdentity[size];
            }
            case 10: {
                return new WebImage[size];
            }
            case 9: {
                return new CastDevice[size];
            }
            case 8: {
                return new VideoInfo[size];
            }
            case 7: {
                return new VastAdsRequest[size];
            }
            case 6: {
                return new TextTrackStyle[size];
            }
            case 5: {
                return new SessionState[size];
            }
            case 4: {
                return new ApplicationMetadata[size];
            }
            case 3: {
                return new MediaTrack[size];
            }
            case 2: {
                return new MediaStatus[size];
            }
            case 1: {
                return new MediaQueueItem[size];
            }
            case 0: {
                return new AdBreakStatus[size];
            }
        }
    }
}
