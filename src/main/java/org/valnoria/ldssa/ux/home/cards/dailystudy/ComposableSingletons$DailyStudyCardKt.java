/*
 * Builds shared ComposableLambdaImpl instances once, in the static initializer, from the singleton
 * instances of DailyStudyCardKt$MediumCard$1$1$3$1. Each stored one is keyed by the number in its
 * field name, negative where the name has a leading underscore, so callers reuse one object
 * instead of allocating a lambda per composition.
 */
package org.valnoria.ldssa.ux.home.cards.dailystudy;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$DailyStudyCardKt {
    public static final ComposableLambdaImpl lambda$1105795181;
    public static final ComposableLambdaImpl _lambda$_1982260074;

    static {
        DailyStudyCardKt$MediumCard$1$1$3$1 content = DailyStudyCardKt$MediumCard$1$1$3$1.INSTANCE$1;
        lambda$1105795181 = new ComposableLambdaImpl(1105795181, false, content);
        DailyStudyCardKt$MediumCard$1$1$3$1 content1 = DailyStudyCardKt$MediumCard$1$1$3$1.INSTANCE;
        _lambda$_1982260074 = new ComposableLambdaImpl(-1982260074, false, content1);
        DailyStudyCardKt$MediumCard$1$1$3$1 content2 = DailyStudyCardKt$MediumCard$1$1$3$1.INSTANCE$2;
        new ComposableLambdaImpl(576625557, false, content2);
        DailyStudyCardKt$MediumCard$1$1$3$1 content3 = DailyStudyCardKt$MediumCard$1$1$3$1.INSTANCE$3;
        new ComposableLambdaImpl(985162330, false, content3);
    }
}
