package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

/**
 * One shared instance whose function comes from ComeFollowMeSync's lambda class, not
 * ItemIdSerializer's.
 */
public final class ParagraphAidCsvListSerializer extends KeyValueSerializer {
    public static final ParagraphAidCsvListSerializer INSTANCE = new ParagraphAidCsvListSerializer(2, "ParagraphAidCsvSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(2));

    public ParagraphAidCsvListSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
