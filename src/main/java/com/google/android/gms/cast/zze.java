/*
 * Builds the client object for one of several Google Play services APIs, chosen by the integer id
 * fixed at construction. The framework calls one of the two buildClient overloads, which differ
 * only in their callback interface types. Each overload handles its own ids (0, 1, 3, 4, 6, 7, 9
 * and 10 in the first; 2, 5 and 8 in the second) and hands any other id to the superclass. The
 * options object is cast to the type the chosen client expects, so a non-null options object of
 * another type fails with ClassCastException. getImpliedScopes uses the same id and overrides only
 * id 4.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.compose.animation.core.Animation;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.cast.internal.zzo;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.internal.auth_api.zbo;
import com.google.android.gms.internal.auth_api_phone.zzw;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zze extends Api.AbstractClientBuilder {

    // Selects which API's client this shared builder creates.
    public final int $r8$classId;

    /**
     * The id is the only state and is final, so one instance builds the same kind of client on
     * every call.
     */
    public zze(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings clientsettings, Object obj, GoogleApiClient.ConnectionCallbacks connectioncallbacks, GoogleApiClient.OnConnectionFailedListener onconnectionfailedlistener) {
        // Ids 2, 5 and 8 are absent here, so in this overload they fall to the superclass; the
        // other overload handles them.
        switch (this.$r8$classId) {
            case 0:
                // Cast options are required for id 0: checkNotNull is called on them with a
                // message saying so, and their zza, zzb and zzc fields become zzx constructor
                // arguments, with 0 passed in between.
                Cast.CastOptions castoptions = (Cast.CastOptions) obj;
                zzae.checkNotNull(castoptions, "Setting the API options is required.");
                // Reads the static field so its class gets initialized.
                Object ignored = zzx.zzf;
                return new zzx(context, looper, clientsettings, castoptions.zza, 0, castoptions.zzb, castoptions.zzc, connectioncallbacks, onconnectionfailedlistener);
            case 1:
                // Id 1 passes no options to its client, but the cast still rejects an options
                // object of another type.
                Api.ApiOptions.NoOptions apioptions_nooptions = (Api.ApiOptions.NoOptions) obj;
                return new com.google.android.gms.internal.auth.zzam(context, looper, clientsettings, connectioncallbacks, onconnectionfailedlistener);
            case 3:
                return new zbo(context, looper, clientsettings, (Auth.AuthCredentialsOptions) obj, connectioncallbacks, onconnectionfailedlistener);
            case 4:
                return new zbe(context, looper, clientsettings, (GoogleSignInOptions) obj, connectioncallbacks, onconnectionfailedlistener);
            case 6:
                Api.ApiOptions.NoOptions apioptions_nooptions3 = (Api.ApiOptions.NoOptions) obj;
                // The zzo client receives the fixed int 161 where other cases pass options.
                return new zzo(context, looper, 161, clientsettings, connectioncallbacks, onconnectionfailedlistener);
            case 7:
                // Id 7 follows id 0 but builds zzy and passes zzc and zze from the options instead
                // of zzb and zzc.
                Cast.CastOptions castoptions2 = (Cast.CastOptions) obj;
                zzae.checkNotNull(castoptions2, "Setting the API options is required.");
                // Reads the static field so its class gets initialized.
                Object ignored2 = zzy.zze;
                return new zzy(context, looper, clientsettings, castoptions2.zza, 0, castoptions2.zzc, castoptions2.zze, connectioncallbacks, onconnectionfailedlistener);
            case 9:
                SignInOptions signinoptions = (SignInOptions) obj;
                // getClass() throws NullPointerException when clientsettings is null, before any
                // bundle is built.
                clientsettings.getClass();
                Integer num = clientsettings.zaj;
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null);
                // The session id is written only when ClientSettings carries one; otherwise the
                // key is missing from the bundle rather than set to a default.
                if (num != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", num.intValue());
                }
                // The remaining entries are fixed values, so the session id is the only bundle
                // entry that depends on the inputs.
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false);
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false);
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true);
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false);
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null);
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null);
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false);
                return new SignInClientImpl(context, looper, clientsettings, bundle, connectioncallbacks, onconnectionfailedlistener);
            case 10:
                // Id 10 builds no client; this branch always ends by throwing.
                throw Animation.m(obj);
            default:
                // Unknown ids, and 2, 5 and 8 in this overload, are left to the superclass.
                return super.buildClient(context, looper, clientsettings, obj, connectioncallbacks, onconnectionfailedlistener);
        }
    }

    @Override
    public List getImpliedScopes(Object obj) {
        switch (this.$r8$classId) {
            case 4:
                GoogleSignInOptions googlesigninoptions = (GoogleSignInOptions) obj;
                // Null options give the shared empty list; otherwise zag is copied into a new
                // ArrayList, so a caller changing the result does not change the options.
                return googlesigninoptions == null ? Collections.EMPTY_LIST : new ArrayList<>(googlesigninoptions.zag);
            default:
                // Every id other than 4 takes the superclass scopes.
                return super.getImpliedScopes(obj);
        }
    }

    /**
     * This overload takes the common.api.internal callback types and handles ids 2, 5 and 8.
     */
    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings clientsettings, Object obj, ConnectionCallbacks connectioncallbacks, OnConnectionFailedListener onconnectionfailedlistener) {
        switch (this.$r8$classId) {
            case 2:
                Api.ApiOptions.NoOptions apioptions_nooptions2 = (Api.ApiOptions.NoOptions) obj;
                return new zzw(context, looper, clientsettings, connectioncallbacks, onconnectionfailedlistener);
            case 5:
                return new com.google.android.gms.internal.auth.zzbe(context, looper, clientsettings, (AuthProxyOptions) obj, connectioncallbacks, onconnectionfailedlistener);
            case 8:
                // Id 8 passes its TelemetryLoggingOptions straight to zap.
                return new zap(context, looper, clientsettings, (TelemetryLoggingOptions) obj, connectioncallbacks, onconnectionfailedlistener);
            default:
                return super.buildClient(context, looper, clientsettings, obj, connectioncallbacks, onconnectionfailedlistener);
        }
    }
}
