package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class FeaturedStudyPlanIdSerializer extends KeyValueSerializer {
    /**
     * Shared singleton. The constructor passes its three arguments straight up.
     */
    public static final FeaturedStudyPlanIdSerializer INSTANCE = new FeaturedStudyPlanIdSerializer(2,
            "FeaturedStudyPlanIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(18));

    public FeaturedStudyPlanIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
