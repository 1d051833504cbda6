/*
 * Routes one argument into a ContentViewerViewModel: classId picks the type p1 is cast to and the
 * model member that receives it. Most branches write the value into a model flow or call a model
 * method directly. Branches 2, 4, 6, 9 and 10 instead launch a coroutine on viewModelScope, so
 * that work runs asynchronously and is tied to the view model's lifetime. Branches 10 to 12 and
 * the final branch show or dismiss dialogs through dialogUiStateFlow, and every dialog callback
 * here dismisses the dialog before doing its work.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.ext.LdsFileUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.shared.model.webview.StudyPlanCalloutDataDto
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

// classId selects which of the merged lambda bodies runs
class ContentViewerViewModelLambda0(
    val model: ContentViewerViewModel,
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts p1 before touching the model, so an argument of the wrong type throws
     * ClassCastException before any state changes; after the cast, p1 is smart-cast for the rest
     * of the branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                p1 as Annotation
                model.deleteAnnotation(p1)
            }
            1 -> {
                p1 as String
                // Branch 19 performs the same write to findOnPageTextFlow.
                model.findOnPageTextFlow.value = p1
            }
            2 -> {
                p1 as StudyPlanItem
                model.viewModelScope.launch {
                    model.scrollToStudyPlanItem(p1)
                }
            }

            3 -> {
                p1 as Float
                model.showStudyPlanOverlay(p1)
            }

            4 -> {
                p1 as StudyPlanCalloutDataDto
                // The display density is read synchronously on the calling thread, and only the
                // resulting value is passed into the coroutine.
                val density = model.ldsUiUtil.getDeviceDisplayDensity(model.application)
                model.viewModelScope.launch {
                    model.scrollToStudyPlanCallout(p1, density)
                }
            }
            5 -> {
                p1 as SubitemId
                model.selectedSubitemIdFlow.value = p1
            }
            6 -> {
                p1 as Topic
                model.viewModelScope.launch {
                    model.showTopic(p1)
                }
            }
            7 -> {
                p1 as SelectedAnnotationData
                model.setSelectedAnnotationData(p1)
            }
            8 -> {
                p1 as Boolean
                model.isSystemInDarkThemeFlow.value = p1
            }
            9 -> {
                p1 as InlineVideoDto
                model.viewModelScope.launch {
                    model.playInlineVideo(p1)
                }
            }
            10 -> {
                p1 as InlineVideoDto
                // The prompt is loaded on viewModelScope before the dialog is shown. The prompt is
                // needed both in the dialog text and later by downloadInlineVideo.
                model.viewModelScope.launch {
                val downloadPrompt = model.getDownloadVideoPrompt()
                // The inline video's sources are extracted first and then resolved to download
                // info; a null result means there is no downloadable source.
                val videoDownloadInfo = model.videoUtil.getVideoDownloadInfo(model.videoUtil.getSourcesFromInlineVideoDto(p1))
                // When no download info is found, the branch only logs the item and subitem ids
                // and shows no dialog.
                if (videoDownloadInfo == null) {
                    Logger.e { "Failed to find video download url for itemId [${model.itemId.value}] subItemId [${model.subitemId.value}]" }
                } else {
                    // The dialog body is the loaded prompt, then a newline, then the byte count
                    // from savedValue formatted by byteCountToDisplaySize.
                    val dialogText = "$downloadPrompt\n${LdsFileUtil.byteCountToDisplaySize(videoDownloadInfo.savedValue)}"
                    // The string resources are read inside lambdas because stringResource is
                    // composable and can only run during composition; dialogText is computed now
                    // and captured.
                    model.dialogUiStateFlow.showMessageDialog(
                        { stringResource(R.string.soh_spaceBeforeEllipsis) },
                        { dialogText },
                        { stringResource(R.string.soh_download) },
                        null,
                        {
                            // Dismissing first closes the dialog before the download is started.
                            model.dialogUiStateFlow.dismissDialog()

                            // The confirm action reuses the same videoDownloadInfo and prompt that
                            // were used to build the dialog text.
                            model.downloadInlineVideo(p1, videoDownloadInfo, downloadPrompt)
                        },
                        {
                            model.dialogUiStateFlow.dismissDialog()
                        },
                    )
                }
                }
            }
            11 -> {
                // Branches 11 and 12 differ only in the title resource; on confirm, both delete
                // the downloaded video for the given asset id through videoDownloadRepository.
                p1 as VideoAssetId
                model.dialogUiStateFlow.showMessageDialog(
                    { stringResource(R.string.soh_removeDownload) },
                    { stringResource(R.string.ldss_removeDownloadMessage) },
                    { stringResource(R.string.yes) },
                    null,
                    {
                        model.dialogUiStateFlow.dismissDialog()

                        model.videoDownloadRepository.deleteDownloadedVideo(p1)
                    },
                    {
                        model.dialogUiStateFlow.dismissDialog()
                    },
                )
            }
            12 -> {
                p1 as VideoAssetId
                model.dialogUiStateFlow.showMessageDialog(
                    { stringResource(R.string.soh_removeDownloadEpub) },
                    { stringResource(R.string.ldss_removeDownloadMessage) },
                    { stringResource(R.string.yes) },
                    null,
                    {
                        model.dialogUiStateFlow.dismissDialog()

                        model.videoDownloadRepository.deleteDownloadedVideo(p1)
                    },
                    {
                        model.dialogUiStateFlow.dismissDialog()
                    },
                )
            }
            13 -> {
                p1 as NavAction
                model.navigate(p1)
            }
            14 -> {
                p1 as Annotation
                model.deleteAnnotation(p1)
            }
            15 -> {
                p1 as Boolean
                model.pagingEnabledFlow.value = p1
            }
            16 -> {
                p1 as HighlightPopupData
                model.setHighlightPopupVisible(p1)
            }
            17 -> {
                p1 as List<MarkStudyParagraphAidDto>
                model.markStudyParagraphAids = p1
            }
            18 -> {
                p1 as FindOnPageData
                model.findOnPageDataFlow.value = p1
            }
            19 -> {
                p1 as String
                model.findOnPageTextFlow.value = p1
            }
            20 -> {
                p1 as SubitemId
                model.showFindOnPageFlow.value = p1 == model.subitemId
            }
            else -> {
                // This branch handles every classId not listed above, including negative ones; any
                // open dialog is dismissed before the note editor opens.
                p1 as AnnotationId
                model.dialogUiStateFlow.dismissDialog()
                model.editInlineNote(p1)
            }
        }
        // Function1<Any?, Any?> must return a value, so every branch ends by returning Unit.
        return Unit
    }
}
