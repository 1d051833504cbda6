/*
 * Gathers the search screen's composable lambdas, each wrapping a prebuilt shared instance under a
 * fixed integer key. Fifteen wrappers are public static fields whose names encode their keys. Four
 * more are created in the static block. The bodies come from two sources: instances of
 * SortByDropdownMenuKt$SortByDropdownMenu$1$2 and instances of SearchViewModel$uiState$3$1.
 */
package org.valnoria.ldssa.ux.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$SearchMainScreenKt {
    /**
     * Each field name follows its key: a leading underscore stands for the minus sign, so
     * -64215652 becomes _lambda$_64215652, while a positive key such as 1723245527 gives
     * lambda$1723245527.
     */
    public static final ComposableLambdaImpl _lambda$_64215652 = new ComposableLambdaImpl(-64215652, SortByDropdownMenuKt$SortByDropdownMenu$1$2.INSTANCE$2, false);
    public static final ComposableLambdaImpl _lambda$_1122223660 = new ComposableLambdaImpl(-1122223660, SearchViewModel$uiState$3$1.INSTANCE$3, false);
    public static final ComposableLambdaImpl lambda$1723245527 = new ComposableLambdaImpl(1723245527, SearchViewModel$uiState$3$1.INSTANCE$15, false);
    public static final ComposableLambdaImpl _lambda$_1623232040 = new ComposableLambdaImpl(-1623232040, SearchViewModel$uiState$3$1.INSTANCE$5, false);
    public static final ComposableLambdaImpl _lambda$_674742311 = new ComposableLambdaImpl(-674742311, SearchViewModel$uiState$3$1.INSTANCE$12, false);
    public static final ComposableLambdaImpl lambda$366357821 = new ComposableLambdaImpl(366357821, SearchViewModel$uiState$3$1.INSTANCE$16, false);
    public static final ComposableLambdaImpl _lambda$_1031921024 = new ComposableLambdaImpl(-1031921024, SearchViewModel$uiState$3$1.INSTANCE$1, false);
    public static final ComposableLambdaImpl _lambda$_66358207 = new ComposableLambdaImpl(-66358207, SearchViewModel$uiState$3$1.INSTANCE$11, false);
    public static final ComposableLambdaImpl _lambda$_1953153187 = new ComposableLambdaImpl(-1953153187, SearchViewModel$uiState$3$1.INSTANCE$6, false);
    public static final ComposableLambdaImpl lambda$834162208 = new ComposableLambdaImpl(834162208, SearchViewModel$uiState$3$1.INSTANCE$17, false);
    public static final ComposableLambdaImpl _lambda$_1100044191 = new ComposableLambdaImpl(-1100044191, SearchViewModel$uiState$3$1.INSTANCE$2, false);
    /**
     * This is the second of the two wrappers built on the sort dropdown instances; every other
     * wrapper uses SearchViewModel$uiState$3$1.
     */
    public static final ComposableLambdaImpl _lambda$_1029019809 = new ComposableLambdaImpl(-1029019809, SortByDropdownMenuKt$SortByDropdownMenu$1$2.INSTANCE$1, false);
    public static final ComposableLambdaImpl _lambda$_466452471 = new ComposableLambdaImpl(-466452471, SearchViewModel$uiState$3$1.INSTANCE$10, false);
    public static final ComposableLambdaImpl _lambda$_1531759540 = new ComposableLambdaImpl(-1531759540, SearchViewModel$uiState$3$1.INSTANCE$4, false);
    public static final ComposableLambdaImpl _lambda$_455206131 = new ComposableLambdaImpl(-455206131, SearchViewModel$uiState$3$1.INSTANCE$9, false);

    static {
        // Java runs static initializers in textual order, so this block runs after all fifteen
        // field initializers. Together with the fields, it uses each of
        // SearchViewModel$uiState$3$1.INSTANCE$1 through INSTANCE$17 exactly once.
        new ComposableLambdaImpl(-2064480827, SearchViewModel$uiState$3$1.INSTANCE$7, false);
        new ComposableLambdaImpl(-248355415, SearchViewModel$uiState$3$1.INSTANCE$8, false);
        new ComposableLambdaImpl(1100293549, SearchViewModel$uiState$3$1.INSTANCE$13, false);
        new ComposableLambdaImpl(168933047, SearchViewModel$uiState$3$1.INSTANCE$14, false);
    }
}
