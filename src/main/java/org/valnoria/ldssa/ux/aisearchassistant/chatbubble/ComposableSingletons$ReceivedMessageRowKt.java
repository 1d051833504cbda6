/*
 * Builds five composable lambdas when the class loads, from instances 3 to 7 of
 * SentMessageRowKt$SentMessageRow$1$3$1. Four are stored in public fields. Each wrapper pairs an
 * integer key with the branch instance it runs.
 */
package org.valnoria.ldssa.ux.aisearchassistant.chatbubble;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ReceivedMessageRowKt {
    public static final ComposableLambdaImpl _lambda$_703088812;
    public static final ComposableLambdaImpl _lambda$_795542197;
    public static final ComposableLambdaImpl lambda$459239820;
    public static final ComposableLambdaImpl lambda$1714021837;

    static {
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$1 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE$3;
        _lambda$_703088812 = new ComposableLambdaImpl(-703088812, sentMessageRowKt$SentMessageRow$1$3$1, false);
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$12 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE$4;
        _lambda$_795542197 = new ComposableLambdaImpl(-795542197, sentMessageRowKt$SentMessageRow$1$3$12, false);
        // Instances are taken out of order: lambda$459239820 runs INSTANCE$6, while
        // lambda$1714021837 runs INSTANCE$5.
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$13 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE$6;
        lambda$459239820 = new ComposableLambdaImpl(459239820, sentMessageRowKt$SentMessageRow$1$3$13, false);
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$14 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE$5;
        lambda$1714021837 = new ComposableLambdaImpl(1714021837, sentMessageRowKt$SentMessageRow$1$3$14, false);
        SentMessageRowKt$SentMessageRow$1$3$1 sentMessageRowKt$SentMessageRow$1$3$15 = SentMessageRowKt$SentMessageRow$1$3$1.INSTANCE$7;
        // The INSTANCE$7 wrapper is stored nowhere, so it is built and then dropped.
        new ComposableLambdaImpl(605113843, sentMessageRowKt$SentMessageRow$1$3$15, false);
    }
}
