/*
 * Builds three composable lambdas when the class loads, from instances of the multi-branch
 * SentMessageRowKt$SentMessageRow$1$3$1 class. Two of them are exposed as fields under integer
 * keys.
 */
package org.valnoria.ldssa.ux.aisearchassistant.chatbubble;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ChatTextFieldKt {
    public static final ComposableLambdaImpl _lambda$_1178704830;
    public static final ComposableLambdaImpl _lambda$_697016608;

    static {
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$1 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE;
        _lambda$_1178704830 = new ComposableLambdaImpl(-1178704830, sentMessageRowKt$SentMessageRow$1$3$1, false);
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$12 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE$1;
        _lambda$_697016608 = new ComposableLambdaImpl(-697016608, sentMessageRowKt$SentMessageRow$1$3$12, false);
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$13 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE$2;
        // The third wrapper, around INSTANCE$2, is built but stored in no field, so nothing here
        // can reach it afterwards.
        new ComposableLambdaImpl(1560394546, sentMessageRowKt$SentMessageRow$1$3$13, false);
    }
}
