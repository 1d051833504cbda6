package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class SearchTermIdSerializer extends KeyValueSerializer {
    /**
     * Built once when the class loads and shared; the name passed is the class's own name.
     */
    public static final SearchTermIdSerializer INSTANCE = new SearchTermIdSerializer(2, "SearchTermIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(8));

    public SearchTermIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
