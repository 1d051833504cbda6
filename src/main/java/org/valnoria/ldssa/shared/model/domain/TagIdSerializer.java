package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class TagIdSerializer extends KeyValueSerializer {
    /**
     * Created once at class load and reused; the name given equals the class name.
     */
    public static final TagIdSerializer INSTANCE = new TagIdSerializer(2, "TagIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(19));

    public TagIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
