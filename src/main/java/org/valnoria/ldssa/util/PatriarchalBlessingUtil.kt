/*
 * Decides whether the patriarchal blessing feature is on and whether to show it on the home
 * screen, requests a blessing through the service, and manages the downloaded PDF copies. Feature
 * checks come from remote config, a dev testing toggle and pilot unit numbers. canCallServices
 * combines them with sign-in and network checks before requestPatriarchalBlessing calls the
 * service and stores the returned status in the repository. PDFs are fetched by id into the path
 * glFileUtil gives for that id, and installOrUpdatePdf skips the fetch when that file already
 * exists. deleteAll clears stored records and the PDF directory together, while the companion
 * holds sample blessings of both PDF and TEXT types.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import okio.FileSystem
import okio.Path
import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.network.message
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.webservice.patriarchalblessing.PatriarchalBlessingService
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.PatriarchalBlessingStatusDto
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.toDomain
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing
import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.download.direct.DirectDownloader

/**
 * Holds no state of its own beyond the injected collaborators, and each method reads settings with
 * first() at call time, so a result reflects the values current at that moment rather than
 * following later changes.
 */
class PatriarchalBlessingUtil(
    private val fileSystem: FileSystem,
    private val glFileUtil: GLFileUtil,
    private val devSettingsRepository: DevSettingsRepository,
    private val unitProgramRepository: UnitProgramRepository,
    private val remoteConfig: RemoteConfig,
    private val httpClient: HttpClient,
    private val patriarchalBlessingService: PatriarchalBlessingService,
    private val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val authenticationManager: AuthenticationManager,
    private val networkUtil: NetworkUtil,
) {

    /**
     * The user's blessing shown on the home card: the first stored one, or null while there is
     * none.
     */
    val patriarchalBlessingFlow: Flow<PatriarchalBlessing?>
        get() = patriarchalBlessingRepository.getPatriarchalBlessingsFlow().map { it.firstOrNull() }

    /**
     * The user's profile image, where UserPhotoAssetUtil saves it (the file may not exist yet).
     */
    fun getUserPhotoFile(): Path = glFileUtil.getDirectory("user-photo").resolve("profile-image")

    /**
     * Three routes enable the feature, tried in order and short-circuiting: the global remote
     * flag, the dev testing toggle, or the pilot limit flag together with at least one locally
     * stored unit number appearing in the remote test-unit list. For example, with the first two
     * false and the limit flag true, local units {100, 200} against test units {200} share 200,
     * giving true. The unit lookup runs only when the limit flag is true.
     */
    suspend fun isPatriarchalBlessingEnabled(): Boolean {
        return remoteConfig.getBoolean("enablePatriarchalBlessings") ||
            devSettingsRepository.enablePatriarchalBlessingTestingFlow.first() ||
            (remoteConfig.getBoolean("limitPatriarchalBlessingsToPilotUnits") &&
                unitProgramRepository.unitProgramDatabase.unitInfoDao().findAllUnitNumbers().intersect(remoteConfig.getPatriarchalBlessingTestUnitNumbers()).isNotEmpty())
    }

    suspend fun showPatriarchalBlessingOnHome(): Boolean {
        // With the testing toggle on, the answer comes only from the two dev test settings, and
        // neither remote config nor the stored status is consulted.
        if (devSettingsRepository.enablePatriarchalBlessingTestingFlow.first()) {
            val testType = devSettingsRepository.patriarchalBlessingTestTypeFlow.first()
            val statusTestType = devSettingsRepository.patriarchalBlessingStatusTestTypeFlow.first()
            return testType != PatriarchalBlessingTestType.DISABLED &&
                statusTestType != PatriarchalBlessingStatusType.NOT_FOUND
        }

        return if (isPatriarchalBlessingEnabled()) {
            // When no status has been stored, the safe call yields null, which is not NOT_FOUND,
            // so the card shows before any status has been fetched.
            patriarchalBlessingRepository.getPatriarchalBlessingStatusFlow().first()?.status != PatriarchalBlessingStatusType.NOT_FOUND
        } else {
            false
        }
    }

    /**
     * Removes the stored blessing data first and then every file under the PDF directory, so no
     * record is left pointing at a deleted file.
     */
    suspend fun deleteAll() {
        patriarchalBlessingRepository.deleteAllPatriarchalBlessingData()
        fileSystem.deleteRecursively(glFileUtil.getDirectory("patriarchal-blessing-pdf"))
    }

    /**
     * Runs the feature, sign-in and network checks in that order. The first one that fails logs a
     * warning and returns false, so the later checks do not run.
     */
    suspend fun canCallServices(): Boolean {
        if (!isPatriarchalBlessingEnabled()) {
            Logger.w("Patriarchal Blessing feature is not enabled.")
            return false
        }

        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            Logger.w("User is not signed in.")
            return false
        }

        if (!networkUtil.isConnected(true)) {
            Logger.w("Network connection not available.")
            return false
        }

        return true
    }

    suspend fun downloadPdf(patriarchalBlessingId: PatriarchalBlessingId): Boolean {
        // The base URL comes from the dev server-type setting on every call, not only while
        // testing is enabled.
        val baseUrl = devSettingsRepository.patriarchalBlessingServerTypeFlow.first().baseUrl
        // The URL is built by plain concatenation with the id value, so id 6789 ends in
        // "/blessings/6789". The file is written to the same path that installOrUpdatePdf later
        // checks and hands to its caller.
        val downloadResult = DirectDownloader()
            .download(
                client = httpClient,
                request = DirectDownloadRequest(
                    downloadUrl = baseUrl + "/api/pb-blessing-courier/v1/blessings/" + patriarchalBlessingId.value,
                    fileSystem = fileSystem,
                    targetFile = glFileUtil.getPatriarchalBlessingPdf(patriarchalBlessingId),
                ),
            )

        // A failed download is logged with a crash-log exception but not thrown, so callers learn
        // of the failure only from the returned false.
        if (!downloadResult.success) {
            val message = "Failed to download Patriarchal Blessing (code = ${downloadResult.code}, message = ${downloadResult.message})"
            Logger.e(message, CrashLogException(message))
        }

        return downloadResult.success
    }

    /**
     * If the PDF is already present, neither callback runs, so callers must not wait on one to
     * finish their flow.
     */
    suspend fun installOrUpdatePdf(
        patriarchalBlessingId: PatriarchalBlessingId,
        onDownloaded: (filePath: Path) -> Unit,
        onFailed: () -> Unit,
    ) {
        // Converts the okio path to a java.io.File only to test whether it exists. Any file at
        // that path counts as installed, whatever its contents.
        val exists = glFileUtil.getPatriarchalBlessingPdf(patriarchalBlessingId).toFile().exists()
        if (exists) {
            return
        }

        val result = downloadPdf(patriarchalBlessingId)
        if (result) {
            onDownloaded(glFileUtil.getPatriarchalBlessingPdf(patriarchalBlessingId))
        } else {
            onFailed()
        }
    }

    /**
     * Returns false both when the gating checks fail and when the service call fails. Only a
     * successful call stores a new status, which then drives showPatriarchalBlessingOnHome.
     */
    suspend fun requestPatriarchalBlessing(): Boolean {
        if (!canCallServices()) {
            Logger.e("Cannot request patriarchal blessing when not signed in or not connected to the network")
            return false
        }

        // Assigned only in the Success branch. The Failure branch returns, so the value is
        // definitely set by the time it is logged below.
        val statusDto: PatriarchalBlessingStatusDto
        when (val response = patriarchalBlessingService.request()) {
            is ApiResponse.Success -> {
                statusDto = response.data
                patriarchalBlessingRepository.updatePatriarchalBlessingStatus(statusDto.toDomain())
            }
            is ApiResponse.Failure -> {
                Logger.e("Failed to request blessing (${response.message()})")
                return false
            }
        }

        Logger.w("Patriarchal blessing request successful. Status: ${statusDto.status}")
        return true
    }

    companion object {
        /**
         * Filler body text, which the TEXT samples repeat three times to give a long blessing.
         */
        private const val LOREM_IPSUM_SHORT = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Mauris finibus feugiat eleifend. Curabitur placerat elementum velit, quis sollicitudin risus. Phasellus bibendum eros sit amet pulvinar congue. Fusce in maximus leo, hendrerit facilisis tortor. Curabitur lectus ante, maximus ac sagittis \u2028a, varius in erat. Aenean accumsan semper dolor, ut molestie nisi fringilla ut. Maecenas rutrum dui quis tincidunt eleifend. In laoreet at mauris non placerat.\n\nMauris hendrerit pretium efficitur. Mauris commodo nulla ipsum. Fusce a magna vel sem ornare varius ut a quam. Phasellus dapibus sagittis sapien, faucibus gravida ligula venenatis et. Fusce et sem nulla. Nulla pulvinar est eget suscipit interdum. Morbi sagit"

        /**
         * The test type that applies when none has been chosen in dev settings.
         */
        val DEFAULT_TEST_TYPE = PatriarchalBlessingTestType.MY_BLESSING

        /**
         * The PDF samples carry no text, since their content is the downloaded file.
         * alternativeDate is a display string that matches date.
         */
        val SAMPLE_DATA_PDF1 = PatriarchalBlessing(
            id = PatriarchalBlessingId(6789L),
            type = PatriarchalBlessingType.PDF,
            date = LocalDate(1999, 5, 4),
            alternativeDate = "4 May 1999",
            patriarchName = "Hugh B. Mann",
            text = null,
        )

        val SAMPLE_DATA_PDF2 = PatriarchalBlessing(
            id = PatriarchalBlessingId(12345L),
            type = PatriarchalBlessingType.PDF,
            date = LocalDate(2024, 12, 13),
            alternativeDate = "13 December 2024",
            patriarchName = "Hugh B. Mann",
            text = null,
        )

        /**
         * The TEXT samples carry their full body inline and have no file to download.
         */
        val SAMPLE_DATA_TEXT1 = PatriarchalBlessing(
            id = PatriarchalBlessingId(123L),
            type = PatriarchalBlessingType.TEXT,
            date = LocalDate(2008, 5, 4),
            alternativeDate = "4 May 2008",
            patriarchName = "Hugh B. Mann",
            text = LOREM_IPSUM_SHORT + LOREM_IPSUM_SHORT + LOREM_IPSUM_SHORT,
        )

        val SAMPLE_DATA_TEXT2 = PatriarchalBlessing(
            id = PatriarchalBlessingId(456L),
            type = PatriarchalBlessingType.TEXT,
            date = LocalDate(2012, 1, 1),
            alternativeDate = "1 Jan 2012",
            patriarchName = "Mr. Johnson",
            text = LOREM_IPSUM_SHORT + LOREM_IPSUM_SHORT + LOREM_IPSUM_SHORT,
        )
    }
}
