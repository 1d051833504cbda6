/*
 * Reads the shared Ref holders for date, subtype and subitem id, then passes their current values
 * to the use case along with setters that write back into those same holders.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import java.time.LocalDate
import kotlin.jvm.internal.Ref
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType

/**
 * Reads the current selection state refs and delegates to [GetSacramentMeetingMusicAdminUseCase.onCreateMusicSelection].
 */
internal suspend fun createMusicSelectionFromState(
    useCase: GetSacramentMeetingMusicAdminUseCase,
    musicLocale: String,
    uri: String,
    unitNumber: String,
    selectedDateRef: Ref.ObjectRef<LocalDate?>,
    subTypeRef: Ref.ObjectRef<UnitProgramSubitemSubType?>,
    selectedSubitemIdRef: Ref.ObjectRef<String?>
) {
    // Values are read once here; any change the use case makes goes through the lambdas, so later
    // readers of the refs see it.
    useCase.onCreateMusicSelection(
        locale = musicLocale,
        uri = uri,
        unitNumber = unitNumber,
        targetDate = selectedDateRef.element,
        targetSubType = subTypeRef.element,
        targetSubitemId = selectedSubitemIdRef.element,
        setSubType = { subTypeRef.element = it },
        setSelectedDate = { selectedDateRef.element = it },
        clearSelectedSubitemId = { selectedSubitemIdRef.element = null }
    )
}
