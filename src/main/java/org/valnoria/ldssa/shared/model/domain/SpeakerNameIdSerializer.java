package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class SpeakerNameIdSerializer extends KeyValueSerializer {
    /**
     * Built once at class load and shared; the name passed is the class's own name.
     */
    public static final SpeakerNameIdSerializer INSTANCE = new SpeakerNameIdSerializer(2, "SpeakerNameIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(12));

    public SpeakerNameIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
