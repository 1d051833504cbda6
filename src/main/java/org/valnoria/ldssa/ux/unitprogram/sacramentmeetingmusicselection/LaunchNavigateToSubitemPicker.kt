/*
 * Stores the chosen subtype, date and subitem id in the shared Ref holders, then launches
 * navigation to the music source picker, so a later create step can read which subitem the picked
 * music is for.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType

internal fun launchNavigateToSubitemPicker(
    useCase: GetSacramentMeetingMusicAdminUseCase,
    scope: CoroutineScope,
    locale: String,
    targetDate: LocalDate,
    targetSubType: UnitProgramSubitemSubType,
    targetSubitemId: String,
    navigate: (Any) -> Unit,
    subTypeRef: Ref.ObjectRef<UnitProgramSubitemSubType?>,
    selectedDateRef: Ref.ObjectRef<LocalDate?>,
    selectedSubitemIdRef: Ref.ObjectRef<String?>
) {
    // Written before the launch, so the refs already hold the target by the time the picker opens.
    subTypeRef.element = targetSubType
    selectedDateRef.element = targetDate
    selectedSubitemIdRef.element = targetSubitemId

    scope.launch {
        useCase.navigateToMusicSourceSelectionPicker(
            locale = locale,
            unitProgramSubitemSubType = targetSubType,
            navigate = navigate
        )
    }
}
