package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class UnitProgramSubOrgIdSerializer extends KeyValueSerializer {
    /**
     * Created once at class load and reused everywhere; the name passed is exactly this class's
     * name.
     */
    public static final UnitProgramSubOrgIdSerializer INSTANCE = new UnitProgramSubOrgIdSerializer(2, "UnitProgramSubOrgIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(23));

    public UnitProgramSubOrgIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
