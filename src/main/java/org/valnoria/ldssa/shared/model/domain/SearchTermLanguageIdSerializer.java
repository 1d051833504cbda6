package org.valnoria.ldssa.shared.model.domain;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.KeyValueSerializer;

import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync$$ExternalSyntheticLambda0;

public final class SearchTermLanguageIdSerializer extends KeyValueSerializer {
    /**
     * A single shared instance created at class load, registered under the same name as this
     * class.
     */
    public static final SearchTermLanguageIdSerializer INSTANCE = new SearchTermLanguageIdSerializer(2, "SearchTermLanguageIdSerializer", new ComeFollowMeSync$$ExternalSyntheticLambda0(9));

    public SearchTermLanguageIdSerializer(int i, String name, Function1 provider) {
        super(i, name, provider);
    }

}
