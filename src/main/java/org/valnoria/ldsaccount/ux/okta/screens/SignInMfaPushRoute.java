package org.valnoria.ldsaccount.ux.okta.screens;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.uuid.UuidKt;

import kotlinx.io.files.FileSystemJvmKt$$ExternalSyntheticLambda0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.ldsaccount.ui.compose.shared.SignInNavigationRoute;

@Serializable
public final class SignInMfaPushRoute implements SignInNavigationRoute {
    /**
     * Single shared instance; the route has no fields, so one object serves every navigation.
     */
    public static final SignInMfaPushRoute INSTANCE = new SignInMfaPushRoute();

    /**
     * The serializer is built on first use. PUBLICATION lets concurrent first callers race, but
     * all get the first stored value.
     */
    public static final Object $cachedSerializer$delegate =
            UuidKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FileSystemJvmKt$$ExternalSyntheticLambda0(15));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
