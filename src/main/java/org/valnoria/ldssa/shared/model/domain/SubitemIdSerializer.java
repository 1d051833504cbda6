package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class SubitemIdSerializer extends KeyValueSerializer {
    /**
     * One shared instance built at class load; its name matches the class name.
     */
    public static final SubitemIdSerializer INSTANCE = new SubitemIdSerializer(2, "SubitemIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(18));

    public SubitemIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
