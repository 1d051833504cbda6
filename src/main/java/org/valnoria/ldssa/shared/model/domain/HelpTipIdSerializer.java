package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

/**
 * Holds no state of its own; all behaviour comes from KeyValueSerializer and the function passed
 * in.
 */
public final class HelpTipIdSerializer extends KeyValueSerializer {
    /**
     * One shared instance, built once when the class loads, for every use.
     */
    public static final HelpTipIdSerializer INSTANCE = new HelpTipIdSerializer(2, "HelpTipIdSerializer", new ItemIdSerializer$$ExternalSyntheticLambda0(22));

    public HelpTipIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
