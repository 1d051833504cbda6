package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class StudyPlanItemIdSerializer extends KeyValueSerializer {
    /**
     * Created once at class load and reused; the name given is the class's own name.
     */
    public static final StudyPlanItemIdSerializer INSTANCE = new StudyPlanItemIdSerializer(2, "StudyPlanItemIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(15));

    public StudyPlanItemIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
