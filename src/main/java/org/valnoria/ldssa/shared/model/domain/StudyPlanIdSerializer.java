package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class StudyPlanIdSerializer extends KeyValueSerializer {
    /**
     * One shared instance built at class load; the name passed matches the class name.
     */
    public static final StudyPlanIdSerializer INSTANCE = new StudyPlanIdSerializer(2, "StudyPlanIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(14));

    public StudyPlanIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
