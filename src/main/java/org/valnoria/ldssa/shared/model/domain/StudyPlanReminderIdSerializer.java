package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class StudyPlanReminderIdSerializer extends KeyValueSerializer {
    /**
     * A single shared instance created when the class loads, under the same name as this class.
     */
    public static final StudyPlanReminderIdSerializer INSTANCE = new StudyPlanReminderIdSerializer(2, "StudyPlanReminderIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(16));

    public StudyPlanReminderIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
