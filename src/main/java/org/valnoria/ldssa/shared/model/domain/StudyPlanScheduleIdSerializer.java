package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class StudyPlanScheduleIdSerializer extends KeyValueSerializer {
    /**
     * Built once at class load and shared everywhere; the name passed is the class's own name.
     */
    public static final StudyPlanScheduleIdSerializer INSTANCE = new StudyPlanScheduleIdSerializer(2, "StudyPlanScheduleIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(17));

    public StudyPlanScheduleIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
