/*
 * Zero-argument callback that takes the Annotation wrapped in an AidAnnotation and passes it to a
 * single-annotation view-model handler.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation;
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation;
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationViewModel$$ExternalSyntheticLambda0;

public final class AidAnnotationItemWithAndroidViewAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SingleAnnotationViewModel$$ExternalSyntheticLambda0 f$0;
    public final /* synthetic */ AidAnnotation f$1;

    public /* synthetic */ AidAnnotationItemWithAndroidViewAction(SingleAnnotationViewModel$$ExternalSyntheticLambda0 annotationHandler, AidAnnotation aidAnnotation, int i) {
        this.$r8$classId = i;
        this.f$0 = annotationHandler;
        this.f$1 = aidAnnotation;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SingleAnnotationViewModel$$ExternalSyntheticLambda0 annotationHandler = this.f$0;
        AidAnnotation aidAnnotation = this.f$1;
        // Both branches make the same call. Whatever the selector, for example 0 or 1, the handler
        // receives aidAnnotation.annotation, so the selector has no effect on the outcome.
        switch (this.$r8$classId) {
            case 0:
                // The annotation is read when the callback runs, not when it is built. The handler
                // therefore gets whatever the AidAnnotation holds at click time.
                Annotation annotation = aidAnnotation.annotation;
                annotationHandler.invoke(annotation);
                break;
            default:
                Annotation otherAnnotation = aidAnnotation.annotation;
                annotationHandler.invoke(otherAnnotation);
                break;
        }
        return Unit.INSTANCE;
    }
}
