package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class TopicNameIdSerializer extends KeyValueSerializer {
    /**
     * Built once at class load and shared; the name passed is the class's own name.
     */
    public static final TopicNameIdSerializer INSTANCE = new TopicNameIdSerializer(2, "TopicNameIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(20));

    public TopicNameIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
