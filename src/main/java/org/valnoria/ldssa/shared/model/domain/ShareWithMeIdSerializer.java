package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class ShareWithMeIdSerializer extends KeyValueSerializer {
    /**
     * The name passed is spelled SharedWithMeIdSerializer, unlike the class name; built once at
     * class load.
     */
    public static final ShareWithMeIdSerializer INSTANCE = new ShareWithMeIdSerializer(2, "SharedWithMeIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(11));

    public ShareWithMeIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
