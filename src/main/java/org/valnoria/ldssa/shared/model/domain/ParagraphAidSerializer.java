package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

/**
 * Adds nothing to KeyValueSerializer; its function is taken from ComeFollowMeSync's lambda class.
 */
public final class ParagraphAidSerializer extends KeyValueSerializer {
    public static final ParagraphAidSerializer INSTANCE = new ParagraphAidSerializer(2, "ParagraphAidSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(3));

    public ParagraphAidSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
