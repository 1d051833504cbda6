/*
 * Shows one patriarchal blessing as a PDF and sends the user back if it cannot be had. The
 * blessing id comes from saved state. The first init block builds a fixed uiState from a page
 * count, an overflow menu and flows owned by the use case. The second init block starts a download
 * whose callbacks either hand a file to the use case or raise a message dialog through
 * dialogUiStateFlow. All navigation, including menu actions and dialog confirmation, goes through
 * navDelegate.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Print
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.valnoria.ldssa.R
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valnoria.ldssa.ext.requirePatriarchalBlessingId

@HiltViewModel
class PatriarchalBlessingPdfViewerViewModel @Inject constructor(
    patriarchalBlessingPdfViewerUiStateUseCase: GetPatriarchalBlessingPdfViewerUiStateUseCase,
    private val patriarchalBlessingUtil: PatriarchalBlessingUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav {

    /**
     * Holds the pending navigation action; every ViewModelNav override below forwards to it, so
     * this ViewModel keeps no navigation state of its own.
     */
    private val navDelegate = ViewModelNavImpl()

    /**
     * Read once at construction and reused for the file lookup, the page count, the download and
     * the saved screen state.
     */
    val patriarchalBlessingId = savedStateHandle.requirePatriarchalBlessingId()
    /**
     * Starts as null and is set by showUnavailableDialog; it is passed into uiState so the screen
     * shows whatever dialog is placed here.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    val uiState: PatriarchalBlessingPdfViewerUiState

    init {
        val useCase = patriarchalBlessingPdfViewerUiStateUseCase
        // Menu actions built in the use case take this function, so their navigation lands in
        // navDelegate like the ViewModel's own.
        val navigateAction: (NavAction) -> Unit = ::navigate

        val patriarchalBlessingPdf = useCase.glFileUtil.getPatriarchalBlessingPdf(patriarchalBlessingId)
        // only show the pdf if it has already been saved to disk
        if (patriarchalBlessingPdf.toFile().exists()) {
            useCase.pdfFileFlow.value = patriarchalBlessingPdf
        }

        // Blessing-specific actions come first, then a divider, then the shared app menu items
        // appended by addAll.
        val overflowMenuItems = buildList<AppBarMenuItem> {
            add(AppBarMenuItem.OverflowMenuItem(R.string.print, Icons.Outlined.Print) { useCase.onPrint() })
            add(AppBarMenuItem.OverflowMenuItem(R.string.learn_more, Icons.Outlined.Info) { useCase.onLearnMore(viewModelScope, navigateAction) })
            add(AppBarMenuItem.OverflowMenuItem(R.string.family_blessings, Icons.AutoMirrored.Outlined.OpenInNew) { useCase.onFamilyBlessings(navigateAction) })
            add(AppBarMenuItem.OverflowDivider)
            addAll(useCase.commonMenu.getAppBarMenuOverflowItems({ navigateAction(it) }))
        }

        // The count is taken once, here, from whatever is on disk at construction.
        val pageCount = try {
            // If the file is absent or unreadable, open or the renderer throws, and the catch
            // below turns that into a page count of 0.
            val descriptor = ParcelFileDescriptor.open(patriarchalBlessingPdf.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
            // use closes the descriptor whether or not the renderer succeeds.
            descriptor.use {
                val renderer = PdfRenderer(descriptor)
                val count = renderer.pageCount
                // The renderer is closed before count is returned, so neither it nor the
                // descriptor stays open after init.
                renderer.close()
                count
            }
        } catch (e: Exception) {
            GetPatriarchalBlessingPdfViewerUiStateUseCase.logger.e(e) { "Can't open pdfFile: $patriarchalBlessingPdf" }
            0
        }

        // The flows and callbacks are the use case's own objects, not copies, so changes the use
        // case makes reach the screen directly.
        uiState = PatriarchalBlessingPdfViewerUiState(
            dialogUiStateFlow,
            overflowMenuItems,
            pageCount,
            useCase.pdfFileFlow,
            useCase.printPdfFileFlow,
            useCase.isFullscreenFlow,
            useCase::updatePdfFile,
            useCase::toggleFullScreen,
            useCase.saveScreenStateCallback(patriarchalBlessingId, viewModelScope),
        )
    }

    /**
     * Initializers run top to bottom, so dialogUiStateFlow already exists when a failed download
     * calls showUnavailableDialog. A blessing already on disk is not downloaded again.
     */
    init {
        viewModelScope.launch {
            // updatePdfFile is the success path and the trailing lambda is the failure path, which
            // raises the unavailable dialog.
            patriarchalBlessingUtil.installOrUpdatePdf(patriarchalBlessingId, patriarchalBlessingPdfViewerUiStateUseCase::updatePdfFile) { showUnavailableDialog() }
        }
    }

    // leaves the screen once the user acknowledges the message
    private fun showUnavailableDialog() {
        dialogUiStateFlow.showMessageDialog(
            text = { stringResource(R.string.patriarchal_blessing_unavailable) },
            onConfirm = { popBackStack() },
        )
    }

    /**
     * Exposes the delegate's flow, so the screen observes the same value that resetNavigate
     * clears.
     */
    override val navigationActionFlow: StateFlow<NavAction?>
        get() = navDelegate.navigationActionFlow

    override fun resetNavigate(navAction: NavAction) {
        navDelegate.resetNavigate(navAction)
    }

    override fun navigate(intent: Intent, options: Bundle?, popBackStack: Boolean) {
        navDelegate.navigate(intent, options, popBackStack)
    }

    override fun popBackStack(popToRouteDefinition: NavRouteDefinition?, inclusive: Boolean) {
        navDelegate.popBackStack(popToRouteDefinition, inclusive)
    }

    override fun navigate(
        route: NavRoute,
        popBackStack: Boolean
    ) {
        navDelegate.navigate(route, popBackStack)
    }
}
