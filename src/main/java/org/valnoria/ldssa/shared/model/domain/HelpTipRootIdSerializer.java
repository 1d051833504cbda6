package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Adds nothing to KeyValueSerializer; the constructor passes its three arguments straight through.
 */
public final class HelpTipRootIdSerializer extends KeyValueSerializer {
    /**
     * Shared singleton; callers should use INSTANCE rather than build another.
     */
    public static final HelpTipRootIdSerializer INSTANCE = new HelpTipRootIdSerializer(2, "HelpTipRootIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(23));

    public HelpTipRootIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
