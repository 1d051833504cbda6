/*
 * Hosts a Compose screen that opens a link dialog and closes its activity once that dialog is
 * gone. On first composition it reads locale, includeContentPlainText and sourceSelectedText from
 * the current back stack entry's arguments. It keeps the last two in fields and asks
 * AnnotationDialogs.showLinkDialog to fill dialogUiStateFlow, which HandleGLDialogUiState renders.
 * Undeleted LinkViewItems can also be turned into CreateLinkResult values by resolving each
 * subitem to an item id, a shareable URI and, if requested, plain paragraph text, using the two
 * stored fields.
 */
package org.valnoria.ldssa.ux.link

import androidx.activity.compose.LocalActivity
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.toList
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import org.valnoria.ldssa.ui.compose.dialog.LinkViewItem
import org.valnoria.ldssa.util.ContentParagraphUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.links.CreateLinkResult
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@AndroidEntryPoint
class CreateLinkFragment : Hilt_CreateLinkFragment() {

    @Inject
    lateinit var uriUtil: UriUtil

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var contentParagraphUtil: ContentParagraphUtil

    /**
     * Null means no dialog is showing; showLinkDialog fills it, HandleGLDialogUiState reads it,
     * and the finish check waits for it to return to null.
     */
    @get:VisibleForTesting
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    private val viewModel by viewModels<LinkDialogViewModel>()

    /**
     * Both fields keep these defaults until the first launch effect reads the navigation
     * arguments, so results built before then carry no plain text and an empty selected text.
     */
    private var includeContentPlainText = false

    private var sourceSelectedText: String? = null

    /**
     * Held as Compose state so that setting it restarts the effect keyed on it.
     */
    @get:VisibleForTesting
    internal var finishWhenDismissed by mutableStateOf(false)

    @Composable
    override fun ComposeScreen(controller: NavController) {
        CreateLinkScreen(controller)
    }

    @VisibleForTesting
    @Composable
    internal fun CreateLinkScreen(
        controller: NavController,
    ) {
        val activity = LocalActivity.current

        val dialogUiState by dialogUiStateFlow.collectAsStateWithLifecycle()
        LaunchedEffect(dialogUiState, finishWhenDismissed) {
            // close the host activity once the link dialog has been dismissed
            if (dialogUiState == null && finishWhenDismissed) {
                activity?.finish()
            }
        }

        LaunchedEffect(Unit) {
            val args = controller.currentBackStackEntry?.arguments

            val locale = args?.getString("locale")?.let { LocaleIso3(it) }
            // A missing argument bundle and a missing key both give false.
            includeContentPlainText = args?.getBoolean("includeContentPlainText", false) ?: false
            sourceSelectedText = args?.getString("sourceSelectedText")

            AnnotationDialogs.showLinkDialog(
                dialogUiStateFlow,
                locale,
                sourceSelectedText = sourceSelectedText
            )

            // Set only after the dialog has been requested: the flow starts as null, so raising
            // the flag earlier would let the effect finish the activity before anything appears.
            this@CreateLinkFragment.finishWhenDismissed = true
        }

        HandleGLDialogUiState(
            controller,
            dialogUiStateFlow,
        )
    }

    private suspend fun List<LinkViewItem>.createLinkResults(): List<CreateLinkResult> {
        // An undeleted link whose subitem has no item id is skipped; the other links still
        // yield results.
        return filter { !it.deleted }.mapNotNull { linkViewItem ->
            val itemId = catalogRepository.getItemIdBySubitemId(
                locale = linkViewItem.locale,
                subitemId = linkViewItem.subitemId
            ) ?: return@mapNotNull null
            // A null CSV is treated as an empty list of paragraph ids.
            val paragraphAids = linkViewItem.paragraphAidsCsv?.toList() ?: emptyList()
            val shareUri = uriUtil.createShareableUri(
                paragraphAids,
                itemId,
                linkViewItem.locale,
                linkViewItem.subitemId
            )

            // A null URI becomes an empty url, and a missing selection becomes an empty string
            // rather than null.
            CreateLinkResult(
                linkId = linkViewItem.id,
                citation = linkViewItem.name,
                url = shareUri.orEmpty(),
                sourceSelectedText = sourceSelectedText.orEmpty(),
                contentPlainText = getPlainContentText(itemId, linkViewItem),
            )
        }
    }

    private suspend fun getPlainContentText(itemId: ItemId, linkViewItem: LinkViewItem): String? {
        // Returns null without any lookup when the navigation argument asked for no plain text.
        if (!includeContentPlainText) return null

        val paragraphAids = linkViewItem.paragraphAidsCsv?.toList()

        // Blank paragraph text yields null; otherwise HTML markup is stripped from it.
        return contentParagraphUtil.getParagraphs(
            paragraphAids = paragraphAids.orEmpty(),
            itemId = itemId,
            subitemId = linkViewItem.subitemId
        ).takeIf { it.isNotBlank() }?.removeHtml()
    }
}
