/*
 * Keeps the local state of createDtoAnnotationListFromAnnotationIds alive across suspension points
 * so the function can resume partway through its work; on resumption invokeSuspend stores the
 * incoming value and calls that same function again with this object.
 */
package org.valnoria.ldssa.ux.content.item.web

import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.webview.WebAnnotationListDto

internal class ContentViewerViewModelCreateDtoAnnotationListContinuation(val model: ContentViewerViewModel, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    /**
     * These fields hold the loop position, the DTO being built and the current id and color type
     * between suspensions.
     */
    var index: Int = 0
    var count: Int = 0
    var dto: WebAnnotationListDto? = null
    var iterator: Iterator<*>? = null
    var annotationId: AnnotationId? = null
    var colorType: MarginIndicatorDisplayType? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        // Flag the continuation as resumed so the state machine picks up where it left off
        this.label = label or Integer.MIN_VALUE
        return model.createDtoAnnotationListFromAnnotationIds(null, this)
    }
}
