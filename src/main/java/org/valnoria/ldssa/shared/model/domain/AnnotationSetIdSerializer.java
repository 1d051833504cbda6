package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class AnnotationSetIdSerializer extends KeyValueSerializer {
    /**
     * One shared instance. The constructor simply forwards kind, name and mapper.
     */
    public static final AnnotationSetIdSerializer INSTANCE = new AnnotationSetIdSerializer(2,
            "AnnotationSetIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(13));

    public AnnotationSetIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
