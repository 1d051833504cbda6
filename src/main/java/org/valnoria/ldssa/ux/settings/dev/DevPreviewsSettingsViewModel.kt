/*
 * Backs a developer settings screen that reads and writes preview and test switches through
 * DevSettingsRepository and seeds patriarchal blessing rows for testing. Repository flows are
 * turned into state flows on viewModelScope for the UI, and a single nullable dialog flow carries
 * whichever radio-choice dialog is open. Each click handler launches one coroutine whose steps run
 * in sequence. The seeding handlers first empty the blessing table through the DAO, then insert
 * fixed sample blessings, downloading a PDF file first when one is needed.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.ktor.client.HttpClient
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okio.FileSystem
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.download.direct.DirectDownloader
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

/**
 * Every handler launches on viewModelScope, so its work is cancelled when the ViewModel is
 * cleared.
 */
@HiltViewModel
class DevPreviewsSettingsViewModel @Inject constructor(
    internal val devSettingsRepository: DevSettingsRepository,
    userDataDatabase: UserDataDatabase,
    scheduler: WorkScheduler,
    private val fileSystem: FileSystem,
    provideGLFileUtil: GLFileUtil,
    private val patriarchalBlessingUtil: PatriarchalBlessingUtil,
    private val httpClient: HttpClient,
) : ViewModel() {
    internal val workScheduler: WorkScheduler = scheduler
    private val glFileUtil: GLFileUtil = provideGLFileUtil

    /**
     * The DAO is read once at construction and shared by the clear, seed and insert paths below.
     */
    val patriarchalBlessingDao = userDataDatabase.patriarchalBlessingDao()

    /**
     * Holds at most one dialog at a time; null means no dialog is shown, and opening a second
     * dialog replaces the first.
     */
    val dialogUiStateFlow = MutableStateFlow<RadioDialogUiState<*>?>(null)

    val testingPatriarchalBlessingFlow = devSettingsRepository.enablePatriarchalBlessingTestingFlow.stateInDefault(viewModelScope, false)

    /**
     * Exposes the display text of the test type rather than the enum, starting from the default
     * type's text until the repository emits.
     */
    val patriarchalBlessingTestFlow = devSettingsRepository.patriarchalBlessingTestTypeFlow.map { it.text }
        .stateInDefault(viewModelScope, PatriarchalBlessingUtil.DEFAULT_TEST_TYPE.text)

    /**
     * Maps the status enum to its name so the UI shows a plain string.
     */
    val patriarchalBlessingStatusTestFlow = devSettingsRepository.patriarchalBlessingStatusTestTypeFlow.map { it.name }
        .stateInDefault(viewModelScope, "PENDING")

    val verticalRelatedContentEnabledFlow = devSettingsRepository.verticalRelatedContentEnabledFlow.stateInDefault(viewModelScope, false)

    /**
     * Reads the current value once with first() so the dialog opens with that entry preselected,
     * rather than following later changes.
     */
    fun onPatriarchalBlessingTestTypeClick() {
        viewModelScope.launch {
            val currentPatriarchalBlessingTestType = devSettingsRepository.patriarchalBlessingTestTypeFlow.first()
            // Lists every PatriarchalBlessingTestType entry; the picked value is passed to the
            // repository setter, and the last two callbacks both reset the flow to null to close
            // the dialog.
            dialogUiStateFlow.value = RadioDialogUiState(
                RadioDialogDataItems(
                    PatriarchalBlessingTestType.entries.map { patriarchalBlessingTest ->
                        RadioDialogDataItem(patriarchalBlessingTest) { patriarchalBlessingTest.text }
                    },
                    currentPatriarchalBlessingTestType,
                ),
                { "Patriarchal Blessing Test Type" },
                { devSettingsRepository.setPatriarchalBlessingTestTypeAsync(it) },
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
            )
        }
    }

    /**
     * Built the same way as the test type dialog, but over PatriarchalBlessingStatusType and
     * labelled by enum name.
     */
    fun onPatriarchalBlessingStatusTestTypeClick() {
        viewModelScope.launch {
            val currentPatriarchalBlessingStatusType = devSettingsRepository.patriarchalBlessingStatusTestTypeFlow.first()
            dialogUiStateFlow.value = RadioDialogUiState(
                RadioDialogDataItems(
                    PatriarchalBlessingStatusType.entries.map { patriarchalBlessingStatus ->
                        RadioDialogDataItem(patriarchalBlessingStatus) { patriarchalBlessingStatus.name }
                    },
                    currentPatriarchalBlessingStatusType,
                ),
                { "Patriarchal Blessing Status Test Type" },
                { devSettingsRepository.setPatriarchalBlessingStatusTestTypeAsync(it) },
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
            )
        }
    }

    /**
     * Delegates to PatriarchalBlessingUtil, unlike the clear handler below, which empties only the
     * DAO table.
     */
    fun onDeletePatriarchalBlessingsClick() {
        viewModelScope.launch {
            patriarchalBlessingUtil.deleteAll()
        }
    }

    /**
     * Empties the blessing table directly through the DAO.
     */
    fun onClearPatriarchalBlessingTestDataClick() {
        viewModelScope.launch {
            patriarchalBlessingDao.deleteAll()
        }
    }

    /**
     * Clearing first means the table ends up holding only the sample PDF blessing.
     */
    fun onTestOnePdfClick() {
        viewModelScope.launch {
            patriarchalBlessingDao.deleteAll()
            downloadTestPdf(PatriarchalBlessingUtil.SAMPLE_DATA_PDF1)
        }
    }

    /**
     * Runs in order, so the second download and insert start only after the first finishes.
     */
    fun onTestTwoPdfsClick() {
        viewModelScope.launch {
            patriarchalBlessingDao.deleteAll()
            downloadTestPdf(PatriarchalBlessingUtil.SAMPLE_DATA_PDF1)
            downloadTestPdf(PatriarchalBlessingUtil.SAMPLE_DATA_PDF2)
        }
    }

    /**
     * Leaves the table empty to cover the case with no blessings.
     */
    fun onTestNoBlessingsClick() {
        viewModelScope.launch {
            patriarchalBlessingDao.deleteAll()
        }
    }

    /**
     * Inserts one text blessing into an empty table, and no file is downloaded.
     */
    fun onTestOneTextClick() {
        viewModelScope.launch {
            patriarchalBlessingDao.deleteAll()
            createTextBlessing(PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1)
        }
    }

    fun onTestTwoTextsClick() {
        viewModelScope.launch {
            patriarchalBlessingDao.deleteAll()
            createTextBlessing(PatriarchalBlessingUtil.SAMPLE_DATA_TEXT1)
            createTextBlessing(PatriarchalBlessingUtil.SAMPLE_DATA_TEXT2)
        }
    }

    /**
     * Mixes types, giving one PDF row and one text row.
     */
    fun onTestPdfAndTextClick() {
        viewModelScope.launch {
            patriarchalBlessingDao.deleteAll()
            downloadTestPdf(PatriarchalBlessingUtil.SAMPLE_DATA_PDF1)
            createTextBlessing(PatriarchalBlessingUtil.SAMPLE_DATA_TEXT2)
        }
    }

    fun onRequestPatriarchalBlessingClick() {
        viewModelScope.launch {
            patriarchalBlessingUtil.requestPatriarchalBlessing()
        }
    }

    /**
     * Saves the switch state, and verticalRelatedContentEnabledFlow then reflects it.
     */
    fun onVerticalRelatedContentClick(checked: Boolean) {
        viewModelScope.launch {
            devSettingsRepository.setVerticalRelatedContentEnabledAsync(checked)
        }
    }

    /**
     * Saves the testing switch, and testingPatriarchalBlessingFlow then reflects it.
     */
    fun onTestingPatriarchalBlessingClick(checked: Boolean) {
        viewModelScope.launch {
            devSettingsRepository.setEnablePatriarchalBlessingTestingAsync(checked)
        }
    }

    // Downloads the test PDF only when it is missing, then stores the blessing entry
    private suspend fun downloadTestPdf(patriarchalBlessing: PatriarchalBlessing) {
        // The local file location is derived from the blessing id, so each sample id maps to its
        // own file.
        val pdfPath = glFileUtil.getPatriarchalBlessingPdf(patriarchalBlessing.id)
        // When the file already exists the download is skipped, but the row is still inserted.
        if (!fileSystem.exists(pdfPath)) {
            val request = DirectDownloadRequest(
                "https://cdn.example/mobile/app/test/pb/pb-test1.pdf",
                fileSystem,
                pdfPath,
            )
            DirectDownloader().download(httpClient, request)
        }
        // Runs only after download returns, so the row is written once the file step has finished;
        // text stays null because a PDF row has no body text.
        patriarchalBlessingDao.insert(
            PatriarchalBlessingEntity(
                id = patriarchalBlessing.id,
                type = PatriarchalBlessingType.PDF,
                date = patriarchalBlessing.date,
                alternativeDate = patriarchalBlessing.alternativeDate,
                patriarchName = patriarchalBlessing.patriarchName,
                text = null,
                1,
            )
        )
    }

    /**
     * Writes a TEXT row that carries the sample's text, and no file is involved.
     */
    private suspend fun createTextBlessing(patriarchalBlessing: PatriarchalBlessing) {
        patriarchalBlessingDao.insert(
            PatriarchalBlessingEntity(
                id = patriarchalBlessing.id,
                type = PatriarchalBlessingType.TEXT,
                date = patriarchalBlessing.date,
                alternativeDate = patriarchalBlessing.alternativeDate,
                patriarchName = patriarchalBlessing.patriarchName,
                text = patriarchalBlessing.text,
                1,
            )
        )
    }
}
