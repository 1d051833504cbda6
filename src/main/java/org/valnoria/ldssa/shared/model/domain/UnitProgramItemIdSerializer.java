package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class UnitProgramItemIdSerializer extends KeyValueSerializer {
    /**
     * One shared instance built when the class loads; its name is the class's own name.
     */
    public static final UnitProgramItemIdSerializer INSTANCE = new UnitProgramItemIdSerializer(2, "UnitProgramItemIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(22));

    public UnitProgramItemIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
