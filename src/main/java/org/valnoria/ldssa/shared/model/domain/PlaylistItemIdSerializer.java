package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

/**
 * Holds no state of its own; it forwards everything to KeyValueSerializer with a function from
 * ComeFollowMeSync's lambda class.
 */
public final class PlaylistItemIdSerializer extends KeyValueSerializer {
    public static final PlaylistItemIdSerializer INSTANCE = new PlaylistItemIdSerializer(2, "PlaylistItemIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(7));

    public PlaylistItemIdSerializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
