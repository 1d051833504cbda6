/*
 * Reacts to a changed accompanist sheet-music display option, with classId choosing how the
 * argument is read. Each branch picks the subitem, reloads music file data for the chosen display
 * type on the caller's scope, and saves the setting on the repository's appScope. The MusicXML and
 * PDF branches also report the display type to analytics.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.setAccompanistMusicXmlContentDisplaySettings
import org.valnoria.ldssa.model.repository.setAccompanistPdfContentDisplaySettings
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.model.repository.`SettingsRepository$setContentSheetMusicDisplayTypeAsync$1`
import io.ktor.http.toAnalyticsSheetMusicDisplayType

// classId selects which display-options callback this instance handles.
class DisplayOptionsChangeHandler(
    private val useCase: GetMusicAccompanistUiStateUseCase,
    private val scope: CoroutineScope,
    private val localeIso3: LocaleIso3,
    private val itemId: ItemId,
    private val subitemId: SubitemId,
    private val classId: Int,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        // Any classId other than 0 or 1 takes the PDF branch. The argument must match the type
        // that branch expects, or the cast throws a ClassCastException.
        when (classId) {
            0 -> {
                val sheetMusicDisplayType = any as SheetMusicDisplayType
                // The subitem shown in the current page data wins. The constructor's subitemId is
                // used only when the page data or its subitemId is null.
                val subItemId = useCase.accompanistPageDataFlow.value?.subitemId ?: subitemId
                // Saving runs as a separate coroutine on the repository's appScope, so the reload
                // on the next line starts without waiting for the save to finish.
                useCase.settingsRepository.appScope.launch { `SettingsRepository$setContentSheetMusicDisplayTypeAsync$1`(useCase.settingsRepository, sheetMusicDisplayType, 1)(this) }
                useCase.loadMusicFileData(scope, localeIso3, itemId, subItemId, sheetMusicDisplayType)
            }

            1 -> {
                val data = any as ContentMusicXmlDisplayOptionsData
                val subItemId = useCase.accompanistPageDataFlow.value?.subitemId ?: subitemId
                useCase.loadMusicFileData(scope, localeIso3, itemId, subItemId, data.sheetMusicDisplayType)
                // The data is converted to the MusicXML settings shape before saving. The PDF
                // branch does the same with PDF settings.
                useCase.settingsRepository.appScope.launch { useCase.settingsRepository.setAccompanistMusicXmlContentDisplaySettings(data.toMusicXmlDisplayOptionsSettings()) }
                useCase.analyticsUtil.reportDisplayOptionsSheetMusicDisplayType(data.sheetMusicDisplayType.toAnalyticsSheetMusicDisplayType())
            }

            else -> {
                val data = any as ContentPdfDisplayOptionsData
                val subItemId = useCase.accompanistPageDataFlow.value?.subitemId ?: subitemId
                useCase.loadMusicFileData(scope, localeIso3, itemId, subItemId, data.sheetMusicDisplayType)
                useCase.settingsRepository.appScope.launch { useCase.settingsRepository.setAccompanistPdfContentDisplaySettings(data.toPdfDisplayOptionsSettings()) }
                useCase.analyticsUtil.reportDisplayOptionsSheetMusicDisplayType(data.sheetMusicDisplayType.toAnalyticsSheetMusicDisplayType())
            }
        }
    }
}
