package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

public final class HelpTipButtonIdSerializer extends KeyValueSerializer {
    /**
     * Single shared instance. The constructor only forwards kind, name and mapper.
     */
    public static final HelpTipButtonIdSerializer INSTANCE = new HelpTipButtonIdSerializer(2,
            "HelpTipButtonIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(20));

    public HelpTipButtonIdSerializer(int kind, String serialName, Function1 mapper) {
        super(kind, serialName, mapper);
    }
}
