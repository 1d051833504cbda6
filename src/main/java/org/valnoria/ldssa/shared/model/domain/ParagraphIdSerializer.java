package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

/**
 * One shared instance whose function comes from ComeFollowMeSync's lambda class rather than
 * ItemIdSerializer's.
 */
public final class ParagraphIdSerializer extends KeyValueSerializer {
    public static final ParagraphIdSerializer INSTANCE = new ParagraphIdSerializer(2, "ParagraphIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(4));

    public ParagraphIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
