/*
 * Reports connection events from the cast device controller to the session listeners, as a
 * Runnable whose case is chosen by $r8$classId. Each case except 2 first sets the controller state
 * zzz: 3 on connect, 1 on failure or disconnect, and 4 on suspend. It then walks the shared
 * listener list zzy under that list's lock and calls each listener's remote callback, logging a
 * RemoteException and moving on. Case 2 only forwards the code to the application-disconnected
 * listener. The default case also resets the controller's session fields and unregisters its event
 * listener.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.zzai;
import com.google.android.gms.cast.framework.zzak;
import com.google.android.gms.cast.framework.zzy;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ListenerHolder$ListenerKey;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

import java.util.Iterator;
import java.util.List;

public final class zzbe implements Runnable {
    // Selects which connection event this instance reports.
    public final int $r8$classId;
    public final int zzb;
    public final zzbl zza;

    /**
     * resultCode is the code passed on to listeners, and callId picks the event handled in run.
     */
    public zzbe(zzbl holder, int resultCode, int callId) {
        this.$r8$classId = callId;
        this.zza = holder;
        this.zzb = resultCode;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                int resultCode = this.zzb;
                zzbl holder = this.zza;
                // A code of 0 counts as success; any other value is reported as a failed
                // connection.
                if (resultCode == 0) {
                    zzbm controller = holder.zza;
                    controller.zzz = 3;
                    // Both flags are set before listeners are told, so a listener reading them
                    // sees the connected state.
                    controller.zzk = true;
                    controller.zzl = true;
                    List listeners = controller.zzy;
                    // Iterating under the list's own lock keeps the list stable during
                    // notification, as long as code that modifies it takes the same lock.
                    synchronized (listeners) {
                        Iterator it = controller.zzy.iterator();
                        while (it.hasNext()) {
                            ((zzy) it.next()).zza();
                        }
                    }
                    return;
                }
                zzbm controller = holder.zza;
                controller.zzz = 1;
                List listeners = controller.zzy;
                synchronized (listeners) {
                    Iterator it = controller.zzy.iterator();
                    while (it.hasNext()) {
                        zzak callback = ((zzy) it.next()).zza.zze;
                        // A listener without a remote callback is skipped.
                        if (callback != null) {
                            try {
                                // The failure code is wrapped in a ConnectionResult with no
                                // resolution intent or message, and that result is written for
                                // transaction 3.
                                ConnectionResult result = new ConnectionResult(resultCode, null, null);
                                zza service = (zza) ((zzai) callback);
                                Parcel parcel = service.zza();
                                zzc.zzc(parcel, result);
                                service.zzc(3, parcel);
                            } catch (RemoteException e) {
                                Object[] args = {"onConnectionFailed", "zzak"};
                                // A failed callback is only logged, so the remaining listeners are
                                // still notified.
                                CastSession.zzb.d(e, "Unable to call %s on %s.", args);
                            }
                        }
                    }
                }
                // zzW runs after every listener has been notified, outside the list's lock.
                holder.zza.zzW();
                return;
            }
            case 1: {
                zzbl holder = this.zza;
                zzbm controller = holder.zza;
                // Unlike the failure and disconnect paths, the suspension sends the raw code as an
                // int through transaction 2, not as a ConnectionResult.
                controller.zzz = 4;
                List listeners = controller.zzy;
                int resultCode = this.zzb;
                synchronized (listeners) {
                    Iterator it = controller.zzy.iterator();
                    while (it.hasNext()) {
                        zzak callback = ((zzy) it.next()).zza.zze;
                        if (callback != null) {
                            try {
                                Parcel parcel = ((zza) ((zzai) callback)).zza();
                                parcel.writeInt(resultCode);
                                ((zza) ((zzai) callback)).zzc(2, parcel);
                            } catch (RemoteException e) {
                                Object[] args = {"onConnectionSuspended", "zzak"};
                                CastSession.zzb.d(e, "Unable to call %s on %s.", args);
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                // Only the controller's zzx listener receives the code; the state zzz and the
                // other listeners are left unchanged.
                this.zza.zza.zzx.onApplicationDisconnected(this.zzb);
                return;
            default: {
                zzbl holder = this.zza;
                zzbm controller = holder.zza;
                // The reset sets zzt and zzu to -1, clears zzp, zzq and zzv, sets volume zzr to
                // 0.0 and turns the mute flag off, so a later connection starts from defaults.
                controller.zzt = -1;
                controller.zzu = -1;
                controller.zzp = null;
                controller.zzq = null;
                controller.zzr = 0.0d;
                controller.zzt();
                controller.zzs = false;
                controller.zzv = null;
                controller.zzz = 1;
                List listeners = controller.zzy;
                int resultCode = this.zzb;
                synchronized (listeners) {
                    Iterator it = controller.zzy.iterator();
                    while (it.hasNext()) {
                        zzak callback = ((zzy) it.next()).zza.zze;
                        if (callback != null) {
                            try {
                                ConnectionResult result = new ConnectionResult(resultCode, null, null);
                                zza service = (zza) ((zzai) callback);
                                Parcel parcel = service.zza();
                                zzc.zzc(parcel, result);
                                service.zzc(3, parcel);
                            } catch (RemoteException e) {
                                Object[] args = {"onDisconnected", "zzak"};
                                CastSession.zzb.d(e, "Unable to call %s on %s.", args);
                            }
                        }
                    }
                }
                // After notifying, zzW runs. The key of the listener registered under
                // castDeviceControllerListenerKey for zza is then fetched and passed to
                // doUnregisterEventListener.
                zzbm owner = holder.zza;
                owner.zzW();
                ListenerHolder$ListenerKey zab = owner.registerListener(owner.zza, "castDeviceControllerListenerKey").zab;
                // checkNotNull throws if the holder carries no key, so unregistering never runs
                // with a null key.
                zzae.checkNotNull(zab, "Key must not be null");
                owner.doUnregisterEventListener(zab, 8415);
                return;
            }
        }
    }
}
