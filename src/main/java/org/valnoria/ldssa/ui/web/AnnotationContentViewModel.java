/*
 * Relays the web view's render-finished callback to a replaceable listener, so assigning that
 * field is how a caller reacts once rendering completes.
 */
package org.valnoria.ldssa.ui.web;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnnotationContentViewModel extends ContentWebViewModel {
    // No-op until a listener is assigned.
    public Function0<Unit> webViewRenderFinishedListener = () -> Unit.INSTANCE;

    @Override
    public final void onWebViewRenderingFinished() {
        webViewRenderFinishedListener.invoke();
    }
}
