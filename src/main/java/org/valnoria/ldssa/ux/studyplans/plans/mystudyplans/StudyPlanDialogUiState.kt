package org.valnoria.ldssa.ux.studyplans.plans.mystudyplans

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The study plan dialog of the my-study-plans list, for the plans of [locale]. It confirms no
 * value; dismissing by tapping outside does what dismiss does unless told otherwise.
 */
data class StudyPlanDialogUiState(
    val locale: LocaleIso3,
    override val onConfirm: (Unit) -> Unit,
    override val onDismiss: () -> Unit,
    override val onDismissRequest: () -> Unit = onDismiss,
) : DialogUiState<Unit> {
    override val testTag: String? = null
}
