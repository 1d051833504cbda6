/*
 * Performs one of two remote calls against the cast service binder, chosen by $r8$classId. Each
 * call sends a namespace name and a message string. Case 0 registers the task under a fresh
 * request id in the controller's callback map before the call, so a later reply can complete it.
 * The default case calls first and then stores the task as the controller's single pending task
 * under the zzn lock. Both paths call controller.zzY() before touching the service.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzff;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class zzaw implements RemoteCall {
    // Selects which of the two remote calls this instance performs.
    public final int $r8$classId;
    public final zzbm zza;
    public final String zzb;
    public final String zzc_2;

    /**
     * callId 0 selects the request-id path in accept; any other value takes the default path.
     */
    public zzaw(zzbm controller, String namespaceName, String messageData, int callId) {
        this.$r8$classId = callId;
        this.zza = controller;
        this.zzb = namespaceName;
        this.zzc_2 = messageData;
    }

    @Override
    public final void accept(Object target, Object source) {
        int callId = this.$r8$classId;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        switch (callId) {
            case 0: {
                String namespaceName = this.zzb;
                String messageData = this.zzc_2;
                zzy client = (zzy) target;
                zzbm controller = this.zza;
                HashMap callbacks = controller.zzd;
                // Each send takes the next value of the shared atomic counter, so concurrent sends
                // get distinct ids; for example, a counter at 5 yields 6.
                long requestId = controller.zzm.incrementAndGet();
                controller.zzY();
                try {
                    // The task is completed later when the reply with this request id arrives.
                    callbacks.put(Long.valueOf(requestId), taskCompletionSource);
                    ApiMetadata metadata = zzff.zza(client.getContext());
                    zza service = (zza) ((zzah) client.getService());
                    Parcel parcel = service.zza();
                    parcel.writeString(namespaceName);
                    parcel.writeString(messageData);
                    // The request id is written after the two strings, matching the key just put
                    // into callbacks.
                    parcel.writeLong(requestId);
                    zzc.zzc(parcel, metadata);
                    // Transaction 9 only sends the request; the task stays pending here.
                    service.zzd(9, parcel);
                    return;
                } catch (RemoteException e) {
                    // On failure the entry is removed, so the map keeps no task that no reply
                    // would complete, and the task fails with the RemoteException.
                    callbacks.remove(Long.valueOf(requestId));
                    taskCompletionSource.setException(e);
                    return;
                }
            }
            default: {
                zzy client = (zzy) target;
                zzbm controller = this.zza;
                String namespaceName = this.zzb;
                String messageData = this.zzc_2;
                controller.zzY();
                zza service = (zza) ((zzah) client.getService());
                ApiMetadata metadata = zzff.zza(client.getContext());
                Parcel parcel = service.zza();
                parcel.writeString(namespaceName);
                parcel.writeString(messageData);
                // Unlike case 0, no request id is written; a null value goes ahead of the metadata
                // instead.
                zzc.zzc(parcel, null);
                zzc.zzc(parcel, metadata);
                service.zzd(14, parcel);
                // The task is stored only after service.zzd returns. A RemoteException from that
                // call leaves accept before anything is stored.
                Object lock = controller.zzn;
                synchronized (lock) {
                    // A task that is still pending gets failed before it is replaced.
                    if (controller.zzb != null) {
                        controller.zzaa(2477);
                    }
                    controller.zzb = taskCompletionSource;
                }
                return;
            }
        }
    }
}
