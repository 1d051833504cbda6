package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

/**
 * A single shared instance; its function comes from ComeFollowMeSync's lambda class, not
 * ItemIdSerializer's.
 */
public final class PlaylistIdSerializer extends KeyValueSerializer {
    public static final PlaylistIdSerializer INSTANCE = new PlaylistIdSerializer(2, "PlaylistIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(6));

    public PlaylistIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
