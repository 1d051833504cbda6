package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class StudyPlanElementIdSerializer extends KeyValueSerializer {
    /**
     * A single shared instance created when the class loads, named exactly as this class is named.
     */
    public static final StudyPlanElementIdSerializer INSTANCE = new StudyPlanElementIdSerializer(2, "StudyPlanElementIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(13));

    public StudyPlanElementIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
