package org.valnoria.ldsaccount.ux.okta.screens;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.uuid.UuidKt;

import kotlinx.io.files.FileSystemJvmKt$$ExternalSyntheticLambda0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignInUsernameRoute {
    /**
     * Single shared instance; the route has no fields, so one object serves all uses.
     */
    public static final SignInUsernameRoute INSTANCE = new SignInUsernameRoute();

    /**
     * The serializer is built lazily once. Concurrent first calls may race, but all get the same
     * stored value.
     */
    public static final Object $cachedSerializer$delegate =
            UuidKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FileSystemJvmKt$$ExternalSyntheticLambda0(20));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
