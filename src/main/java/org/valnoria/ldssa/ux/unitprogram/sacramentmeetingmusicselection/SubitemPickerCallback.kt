/*
 * Acts as a four-argument function so it can be handed directly to the subitem picker as its
 * callback. Each call launches a coroutine that records the picked date, subtype and subitem id in
 * the shared refs and opens the music source picker. The fourth String argument is ignored.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.domain.inlinevalue.UnitProgramSubitemId
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType

/**
 * Records the chosen target subitem and opens the music source picker.
 */
internal class SubitemPickerCallback(
    private val scope: CoroutineScope,
    private val useCase: GetSacramentMeetingMusicAdminUseCase,
    private val locale: String,
    private val navigate: (Any) -> Unit,
    private val subTypeRef: Ref.ObjectRef<UnitProgramSubitemSubType?>,
    private val selectedDateRef: Ref.ObjectRef<LocalDate?>,
    private val selectedSubitemIdRef: Ref.ObjectRef<String?>
) : (LocalDate, UnitProgramSubitemId, UnitProgramSubitemSubType, String) -> Unit {

    override fun invoke(
        targetDate: LocalDate,
        subitemId: UnitProgramSubitemId,
        targetSubType: UnitProgramSubitemSubType,
        unused: String
    ) {
        // The refs are set inside this coroutine, not before invoke returns.
        // launchNavigateToSubitemPicker then starts a second coroutine in the same scope for the
        // navigation.
        scope.launch {
            launchNavigateToSubitemPicker(
                useCase,
                scope,
                locale,
                targetDate,
                targetSubType,
                subitemId.value,
                navigate,
                subTypeRef,
                selectedDateRef,
                selectedSubitemIdRef
            )
        }
    }
}
