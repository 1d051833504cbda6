package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

/**
 * Paired with PatriarchalBlessingId through its Serializable annotation; it passes 1 first, as the
 * other long-id serializers do.
 */
public final class PatriarchalBlessingIdSerializer extends KeyValueSerializer {
    public static final PatriarchalBlessingIdSerializer INSTANCE = new PatriarchalBlessingIdSerializer(1, "PatriarchalBlessingIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(5));

    public PatriarchalBlessingIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
