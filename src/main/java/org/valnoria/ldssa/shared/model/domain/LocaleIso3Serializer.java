package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

/**
 * The function passed in comes from ComeFollowMeSync's lambda class rather than
 * ItemIdSerializer's, unlike most serializers here.
 */
public final class LocaleIso3Serializer extends KeyValueSerializer {
    public static final LocaleIso3Serializer INSTANCE = new LocaleIso3Serializer(2, "LocaleIso3Serializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(1));

    public LocaleIso3Serializer(int i, String s, Function1 function) {
        super(i, s, function);
    }
}
