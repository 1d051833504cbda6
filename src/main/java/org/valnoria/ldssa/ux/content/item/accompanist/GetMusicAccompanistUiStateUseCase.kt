/*
 * Builds the state of a sheet-music accompanist page and publishes it through mutable state flows
 * that a screen observes. A page comes either from a MusicXML zip or from a multi-page PDF. The
 * download handlers launch a job on the caller's scope, use the file already on disk or download
 * it on the IO dispatcher, then go to displayMusicXml, publish PDF page data, or fall back to
 * displayUnavailableAccompanistPage. Each published page carries its previous and next neighbours,
 * and the page-click handlers read these back to load the adjacent subitem. The running download
 * jobs are kept so that a new download or a cancel acts on them.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import android.app.Application
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaRestrictionType
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ExtraSheetMusicData
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.ux.content.item.OpenDisplayOptionsData
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode
import org.valnoria.seescore.SeeScoreChurchTypefaceLoader
import org.valnoria.seescore.musicXmlFileExistsInMusicXmlZip

/**
 * Holds no page until a load, download or unavailable call publishes one; callers pass in the
 * coroutine scope, so launched jobs live only as long as that scope.
 */
@Suppress("MaxLineLength")
class GetMusicAccompanistUiStateUseCase(
    val application: Application,
    val fileSystem: FileSystem,
    val analyticsUtil: AnalyticsUtil,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val fileUtil: GLFileUtil,
    val sheetMusicTextUtil: SheetMusicTextUtil,
    val contentRenderer: ContentRenderer,
    internal val contentRepository: ContentRepository,
    internal val catalogRepository: CatalogRepository,
    internal val settingsRepository: SettingsRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Null until the first page is published; while it is null the previous and next click
     * handlers return without loading.
     */
    internal val accompanistPageDataFlow: MutableStateFlow<AccompanistPageData?> = MutableStateFlow(null)
    /**
     * Each flag drives one message; displayMusicXml clears the prompt, unavailable and restricted
     * flags before deciding which, if any, to raise again.
     */
    val showMusicDownloadPromptFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showMusicRestrictedAndUnavailableFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showMusicUnavailableFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * True from the start of a download job until its IO step ends; the cancel handlers also reset
     * it.
     */
    val showMusicDownloadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts closed with MUSIC_XML_NO_OPTIONS; a download started from the display options closes
     * them again with the chosen mode.
     */
    val openDisplayOptionsFlow: MutableStateFlow<OpenDisplayOptionsData> = MutableStateFlow(
        OpenDisplayOptionsData(
            false,
            DisplayOptionMode.MUSIC_XML_NO_OPTIONS
        )
    )
    /**
     * A new download of the same kind cancels the job held here, and the cancel handlers reach it
     * through this field; a finished or cancelled job stays referenced until it is replaced.
     */
    internal var downloadMusicXmlJob: Job? = null
    internal var downloadPdfJob: Job? = null

    /**
     * Both loaders are built when the use case is created, one with useSanSerif false and one with
     * it true.
     */
    internal val serifTypefaceLoader = SeeScoreChurchTypefaceLoader(application, useSanSerif = false)
    internal val sanSerifTypefaceLoader = SeeScoreChurchTypefaceLoader(application, useSanSerif = true)

    /**
     * Checks the subitem's media restriction first, then whether the named entry exists in the
     * zip, raising the restricted or unavailable flag and stopping at the first check that fails.
     * Only when both pass does it build the title, verses and credits and publish a MusicXML page,
     * so a restricted song shows the restricted message even if its file is present.
     */
    internal suspend fun displayMusicXml(
        musicXmlPath: Path,
        fileName: String,
        itemId: ItemId,
        subitemId: SubitemId,
        localeIso3: LocaleIso3,
        previousPageSubitem: SubItemPageData?,
        nextPageSubitem: SubItemPageData?,
        displayOptionMode: DisplayOptionMode?
    ) {
        showMusicDownloadPromptFlow.value = false
        showMusicUnavailableFlow.value = false
        showMusicRestrictedAndUnavailableFlow.value = false

        // A missing DAO or no restriction row counts as unrestricted; only the two restriction
        // types that remove sheet music block the page, so any other restriction still lets it
        // show.
        val mediaRestriction = contentRepository.subitemMediaDao(itemId)?.run {
            findRestrictionTypeBySubitemId(subitemId)
        }?.let {
            when (it) {
                SubitemMediaRestrictionType.NO_SHEET_MUSIC,
                SubitemMediaRestrictionType.NO_WORDS_AND_SHEET_MUSIC -> true
                else -> false
            }
        } ?: false
        if (mediaRestriction) {
            showMusicRestrictedAndUnavailableFlow.value = true
            return
        }

        // The zip existing is not enough: the entry named fileName must be inside it.
        val exists = musicXmlFileExistsInMusicXmlZip(musicXmlPath.toFile(), fileName)
        if (!exists) {
            showMusicUnavailableFlow.value = true
            return
        }

        // Example: number "12" with title "Come" gives the string resource formatted with "12"
        // then "Come"; a null or blank number such as " " gives "Come" alone, and no title row
        // gives an empty title.
        val title = contentRepository.getTitleAndNumber(itemId, subitemId)?.let { titleAndNumber ->
            val number = titleAndNumber.number
            when {
                number.isNullOrBlank() -> {
                    titleAndNumber.title
                }
                else -> {
                    application.getString(
                        R.string.song_title_and_number,
                        number,
                        titleAndNumber.title
                    )
                }
            }
        }.orEmpty()

        // With no content row the HTML is empty, and verses and credits are still extracted from
        // that empty string.
        val html = contentRepository.getContentBySubitemId(itemId, subitemId)?.contentHtml.orEmpty()
        val verses = contentRenderer.extractVersesBelowTheMusic(html)
        val credits = contentRenderer.extractCreditsAndLinks(html)
        val extraSheetMusicData = ExtraSheetMusicData(credits, verses)

        accompanistPageDataFlow.value = AccompanistPageData(
            songTitle = title,
            locale = localeIso3,
            itemId = itemId,
            subitemId = subitemId,
            previousPageSubitem = previousPageSubitem,
            nextPageSubitem = nextPageSubitem,
            displayOptionMode = displayOptionMode,
            musicXmlZipFile = musicXmlPath,
            musicXmlFilenameInZip = fileName,
            musicXmlExtraSheetMusicData = extraSheetMusicData
        )
    }

    /**
     * Raises the unavailable flag and publishes page data with only the title, ids, neighbours and
     * mode, so the previous and next buttons still work on a page that has no file to show.
     */
    internal fun displayUnavailableAccompanistPage(
        localeIso3: LocaleIso3,
        itemId: ItemId,
        contentTitle: String,
        subitemId: SubitemId,
        displayOptionMode: DisplayOptionMode?,
        previousPageSubitem: SubItemPageData?,
        nextPageSubitem: SubItemPageData?
    ) {
        showMusicUnavailableFlow.value = true

        accompanistPageDataFlow.value = AccompanistPageData(
            songTitle = contentTitle,
            locale = localeIso3,
            itemId = itemId,
            subitemId = subitemId,
            previousPageSubitem = previousPageSubitem,
            nextPageSubitem = nextPageSubitem,
            displayOptionMode = displayOptionMode
        )
    }

    /**
     * Returns at once; the work runs in a coroutine on the IO dispatcher in the caller's scope,
     * and that same scope is passed down to the overload that does the loading.
     */
    internal fun loadMusicFileData(
        scope: CoroutineScope,
        localeIso3: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        type: SheetMusicDisplayType?
    ) {
        // Loaded with its neighbours, so the previous and next page buttons can move on from it.
        scope.launch(ioDispatcher) {
            loadMusicFileData(
                itemId = itemId,
                subitemId = subitemId,
                locale = localeIso3,
                sheetMusicDisplayType = type,
                coroutineScope = scope,
            )
        }
    }

    /**
     * Blocks the calling thread until the display-type flow emits its first value, then loads the
     * previous subitem with that type.
     */
    fun onPreviousPageClick(
        scope: CoroutineScope,
        itemId: ItemId,
        localeIso3: LocaleIso3,
        sheetMusicDisplayTypeFlow: Flow<SheetMusicDisplayType?>
    ) {
        // the display type is read before looking at the page currently shown
        val type = runBlocking { sheetMusicDisplayTypeFlow.first() }
        // This returns without loading when the shown page has no previous neighbour.
        val subitemId = accompanistPageDataFlow.value?.previousPageSubitem?.subItem?.id ?: return
        // The item stays the same; only the subitem changes to the neighbour's id.
        loadMusicFileData(scope, localeIso3, itemId, subitemId, type)
    }

    /**
     * Mirrors onPreviousPageClick with the next neighbour, and likewise blocks the caller's thread
     * until the type flow emits.
     */
    fun onNextPageClick(
        scope: CoroutineScope,
        itemId: ItemId,
        localeIso3: LocaleIso3,
        sheetMusicDisplayTypeFlow: Flow<SheetMusicDisplayType?>
    ) {
        // the display type is read before looking at the page currently shown
        val type = runBlocking { sheetMusicDisplayTypeFlow.first() }
        // This returns without loading when the shown page has no next neighbour.
        val subitemId = accompanistPageDataFlow.value?.nextPageSubitem?.subItem?.id ?: return
        loadMusicFileData(scope, localeIso3, itemId, subitemId, type)
    }

    /**
     * The downloading flag is reset here rather than left to the job, because a job cancelled
     * inside its IO step throws out of withContext and never reaches its own reset of the flag.
     */
    fun onCancelPdfDownload(scope: CoroutineScope) {
        scope.launch {
            downloadPdfJob?.cancel()
            showMusicDownloadingFlow.value = false
        }
    }

    /**
     * Same as the PDF cancel, applied to the MusicXML job.
     */
    fun onCancelMusicXmlDownload(scope: CoroutineScope) {
        scope.launch {
            downloadMusicXmlJob?.cancel()
            showMusicDownloadingFlow.value = false
        }
    }

    /**
     * Cancels any MusicXML download still running, then launches one that uses the zip on disk or
     * downloads it. It shows the MusicXML page on success, or the unavailable page with an empty
     * title if neither works.
     */
    fun onDownloadMusicXml(
        itemId: ItemId,
        subitemId: SubitemId,
        displayOptionMode: DisplayOptionMode,
        previousPageSubitem: SubItemPageData?,
        nextPageSubitem: SubItemPageData?,
        fromDisplayOptions: Boolean = false,
        scope: CoroutineScope,
        localeIso3: LocaleIso3,
        fileName: String,
        isSilent: Boolean = true
    ) {
        downloadMusicXmlJob?.cancel()
        downloadMusicXmlJob = scope.launch {
            if (fromDisplayOptions) {
                openDisplayOptionsFlow.value = OpenDisplayOptionsData(false, displayOptionMode)
            }
            showMusicDownloadingFlow.value = true
            val downloaded = withContext(ioDispatcher) {
                // The || short-circuits, so the download runs only when the zip is not already on
                // disk; the zip path depends only on the item, which is why fileName picks the
                // entry for the subitem.
                fileSystem.exists(fileUtil.getContentMusicXmlZipFile(itemId)) || catalogAssetsUtil.downloadMusicXml(LocaleAndItemId(itemId, localeIso3))
            }
            // Cleared before either outcome is shown, so the progress indicator does not stay over
            // the page or the unavailable message.
            showMusicDownloadingFlow.value = false
            if (downloaded) {
                displayMusicXml(
                    musicXmlPath = fileUtil.getContentMusicXmlZipFile(itemId),
                    fileName = fileName,
                    itemId = itemId,
                    subitemId = subitemId,
                    localeIso3 = localeIso3,
                    previousPageSubitem = previousPageSubitem,
                    nextPageSubitem = nextPageSubitem,
                    displayOptionMode = displayOptionMode
                )
                return@launch
            }
            // Reached when the zip is neither on disk nor downloaded.
            displayUnavailableAccompanistPage(
                localeIso3 = localeIso3,
                itemId = itemId,
                contentTitle = "",
                subitemId = subitemId,
                displayOptionMode = displayOptionMode,
                previousPageSubitem = previousPageSubitem,
                nextPageSubitem = nextPageSubitem
            )
        }
    }

    /**
     * Like onDownloadMusicXml, but for a per-subitem PDF that is always of the multi-page media
     * type. It publishes the PDF path directly, without the restriction and title steps of
     * displayMusicXml.
     */
    fun onDownloadPdf(
        itemId: ItemId,
        subitemId: SubitemId,
        displayOptionMode: DisplayOptionMode,
        previousPageSubitem: SubItemPageData?,
        nextPageSubitem: SubItemPageData?,
        fromDisplayOptions: Boolean = false,
        scope: CoroutineScope,
        localeIso3: LocaleIso3,
        contentTitle: String,
        isSilent: Boolean = true
    ) {
        val mediaType = SubitemMediaType.PDF_MULTI_PAGE
        downloadPdfJob?.cancel()
        downloadPdfJob = scope.launch {
            if (fromDisplayOptions) {
                openDisplayOptionsFlow.value = OpenDisplayOptionsData(false, displayOptionMode)
            }
            showMusicDownloadingFlow.value = true
            val uri = withContext(ioDispatcher) {
                val pdfFile = fileUtil.getSubitemPdfFile(itemId, subitemId, mediaType)
                // takeIf yields the PDF path when the file is already on disk or the download
                // reports success, and null otherwise; as with the zip, the download is skipped
                // when the file exists.
                pdfFile.takeIf { fileSystem.exists(it) || catalogAssetsUtil.downloadPdf(LocaleAndItemId(itemId, localeIso3), subitemId, mediaType) }
            }
            showMusicDownloadingFlow.value = false
            // uri holds the file path, not a URI; null means the PDF is neither on disk nor
            // downloaded.
            if (uri != null) {
                accompanistPageDataFlow.value = AccompanistPageData(
                    songTitle = contentTitle,
                    locale = localeIso3,
                    itemId = itemId,
                    subitemId = subitemId,
                    previousPageSubitem = previousPageSubitem,
                    nextPageSubitem = nextPageSubitem,
                    displayOptionMode = displayOptionMode,
                    pdfFile = uri
                )
                return@launch
            }
            // Unlike the MusicXML path, the caller's content title is kept on the unavailable
            // page.
            displayUnavailableAccompanistPage(
                localeIso3 = localeIso3,
                itemId = itemId,
                contentTitle = contentTitle,
                subitemId = subitemId,
                displayOptionMode = displayOptionMode,
                previousPageSubitem = previousPageSubitem,
                nextPageSubitem = nextPageSubitem
            )
        }
    }
}

/** The display-options mode that goes with a display type: PDF types get the PDF options, the rest MusicXML. */
private fun SheetMusicDisplayType.toDisplayOptionMode(): DisplayOptionMode =
    when (this) {
        SheetMusicDisplayType.PDF, SheetMusicDisplayType.PDF_MULTI_PAGE -> DisplayOptionMode.PDF
        else -> DisplayOptionMode.MUSIC_XML
    }
