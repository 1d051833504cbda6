/*
 * Zero-argument click callback that passes link data to a one-argument handler. Selector 0 passes
 * the whole Link, and any other selector passes only the link's annotation id.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.valnoria.ldssa.shared.model.db.userdata.link.Link;
import org.valnoria.ldssa.shared.model.domain.AnnotationId;

public final class AidAnnotationItemLinkCardAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;
    public final /* synthetic */ Link f$1;

    public /* synthetic */ AidAnnotationItemLinkCardAction(Function1 function1, Link link, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = link;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.f$0;
        Link link = this.f$1;
        // The selector is set once in the constructor, so each instance always takes the same
        // branch. The handler must accept the type of that branch, either a Link or an
        // AnnotationId.
        switch (this.$r8$classId) {
            case 0:
                function1.invoke(link);
                break;
            default:
                AnnotationId annotationId = link.annotationId;
                function1.invoke(annotationId);
                break;
        }
        return Unit.INSTANCE;
    }
}
