/*
 * Callback that changes an annotation's tags on a background coroutine and then clears a text
 * state flow. The public constructor that is called fixes classId. The first, taking (impl, util,
 * annotationId), removes a TagId. The second, taking (util, annotationId, impl), adds a
 * TagViewItem and logs a CREATE analytics event. Both branches launch on util.networkUtil as the
 * scope with util.catalogAssetsUtil as the dispatcher. So invoke returns before the repository
 * write finishes, and the flow is reset only once the coroutine completes.
 */
package org.valnoria.ldssa.ui.compose.dialog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.util.PdfUtil

class GetTagSelectionDialogLambda2 private constructor(
    private val impl: MutableStateFlow<String>,
    private val util: PdfUtil,
    private val annotationId: AnnotationId,
    private val classId: Int,
) : (Any?) -> Unit {

    /**
     * Only the parameter order tells the two public constructors apart; this one sets classId to
     * 0, the remove-tag branch.
     */
    constructor(impl: MutableStateFlow<String>, util: PdfUtil, annotationId: AnnotationId) : this(
        impl = impl,
        util = util,
        annotationId = annotationId,
        classId = 0,
    )

    /**
     * Sets classId to 1, which reaches the add-tag else branch.
     */
    constructor(util: PdfUtil, annotationId: AnnotationId, impl: MutableStateFlow<String>) : this(
        impl = impl,
        util = util,
        annotationId = annotationId,
        classId = 1,
    )

    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                // p1 must be a TagId here, or the cast throws on the caller's thread and nothing
                // is launched.
                val tagId = p1 as TagId
                // The repository write runs on the background scope, and the
                // text is cleared only after the tag change completes.
                (util.networkUtil as CoroutineScope).launch(util.catalogAssetsUtil as CoroutineDispatcher) {
                    (util.application as AnnotationRepository).removeTagFromAnnotation(annotationId, tagId)
                    impl.value = ""
                }
            }

            else -> {
                // Any classId other than 0 expects p1 to be a TagViewItem.
                val tagViewItem = p1 as TagViewItem
                (util.networkUtil as CoroutineScope).launch(util.catalogAssetsUtil as CoroutineDispatcher) {
                    (util.application as AnnotationRepository).addTagToAnnotation(annotationId, tagViewItem)
                    impl.value = ""
                    // The event is logged only after the add and the text reset succeed; if
                    // addTagToAnnotation throws, neither later step runs.
                    util.logAnnotationChange(annotationId, AnalyticsAnnotationChangeType.CREATE)
                }
            }
        }
    }
}
