package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class UnitNumberSerializer extends KeyValueSerializer {
    /**
     * A single shared instance created at class load; the name given matches the class name.
     */
    public static final UnitNumberSerializer INSTANCE = new UnitNumberSerializer(2, "UnitNumberSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(21));

    public UnitNumberSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
