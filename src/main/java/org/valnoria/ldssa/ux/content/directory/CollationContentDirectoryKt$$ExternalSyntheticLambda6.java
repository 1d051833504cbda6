/*
 * Wraps a click. Invoking it passes the captured ContentDirectoryItem to the captured one-argument
 * callback and returns Unit.
 */
package org.valnoria.ldssa.ux.content.directory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem;

public final /* synthetic */ class CollationContentDirectoryKt$$ExternalSyntheticLambda6 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ ContentDirectoryItem f$1;

    /**
     * Argument order is callback first, then item, which is the reverse of the collation Lambda5
     * constructor.
     */
    public /* synthetic */ CollationContentDirectoryKt$$ExternalSyntheticLambda6(Function1 function1, ContentDirectoryItem contentDirectoryItem, int classId) {
        this.$r8$classId = classId;
        this.f$0 = function1;
        this.f$1 = contentDirectoryItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so classId does not change the result.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(this.f$1);
                return Unit.INSTANCE;
            default:
                this.f$0.invoke(this.f$1);
                return Unit.INSTANCE;
        }
    }
}
