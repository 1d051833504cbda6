/*
 * Sends a volume change to the cast service as a RemoteCall. It writes the requested level, the
 * controller's current level zzr and its mute flag zzs, then the API metadata, and calls
 * transaction 7. The task is completed with null as soon as the call returns, without waiting for
 * any reply.
 */
package com.google.android.gms.cast;

import android.os.Parcel;

import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzff;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzba implements RemoteCall {
    public final zzbm zza;
    public final double zzb;

    /**
     * volume is the requested level and is written first, ahead of the controller's current one.
     */
    public zzba(zzbm controller, double volume) {
        this.zza = controller;
        this.zzb = volume;
    }

    @Override
    public final void accept(Object target, Object source) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        zzy client = (zzy) target;
        zzbm controller = this.zza;
        controller.getClass();
        zza service = (zza) ((zzah) client.getService());
        double currentVolume = controller.zzr;
        boolean muted = controller.zzs;
        ApiMetadata metadata = zzff.zza(client.getContext());
        Parcel parcel = service.zza();
        parcel.writeDouble(this.zzb);
        parcel.writeDouble(currentVolume);
        int i = zzc.zza;
        // The boolean is sent as an int: 1 for muted and 0 otherwise.
        parcel.writeInt(muted ? 1 : 0);
        zzc.zzc(parcel, metadata);
        service.zzd(7, parcel);
        // If service.zzd throws, this line is not reached and the exception leaves accept with the
        // task still pending.
        taskCompletionSource.setResult(null);
    }
}
