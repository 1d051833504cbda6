package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function3;

/**
 * The program's outlined call of LazyListScope.item with default arguments, which R8 merged under
 * this name (compose has no class of this name).
 */
public final class LazyItemScope$_CC {
    private LazyItemScope$_CC() {
    }

    /**
     * Adds one item with {@code content} to {@code scope}, with no key and no content type (the
     * defaults that the mask {@code defaults} selects; the callers pass no other values).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item$default(LazyListScope scope, Function3 content, int defaults) {
        scope.item(null, null, content);
    }
}
