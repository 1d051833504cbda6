/*
 * Holds function-typed callbacks that the content web view can invoke, each routing work to the
 * owning ContentItemWebFragment, its view model or navigation. The highlight callback builds and
 * shows a selection dialog, and the image callback navigates to an image viewer. The two study
 * plan callbacks launch their suspend work in the view model scope, so the caller returns at once.
 */
package org.valnoria.ldssa.ux.content.item.web

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.webview.content.dto.ImageDto
import org.valnoria.ldssa.model.webview.content.dto.StudyPlanCalloutDataDto
import org.valnoria.ldssa.ux.annotations.highlight.selection.HighlightSelection
import org.valnoria.ldssa.ux.annotations.highlight.selection.HighlightSelectionAdapter
import org.valnoria.ldssa.ux.image.ImageViewerRoute

class ContentItemWebCallbacks(
    private val fragment: ContentItemWebFragment,
) {

    /**
     * Lists the given highlights in a dialog. Picking one dismisses the dialog and then passes
     * that annotation to the view model, while Cancel only closes it. The adapter's click listener
     * is set after create() because it has to capture the dialog instance.
     */
    val onSelectHighlightSwatch: (List<HighlightSelection>) -> Unit = { highlightInfoList ->
        @SuppressLint("InflateParams")
        val view = fragment.layoutInflater.inflate(R.layout.dialog_highlight_selection, null, false)

        val recyclerView = view.findViewById<RecyclerView>(R.id.chooseHighlightRecyclerView)
        val linearLayoutManager = LinearLayoutManager(fragment.requireActivity())
        recyclerView.layoutManager = linearLayoutManager
        val adapter = HighlightSelectionAdapter(fragment.highlightUtil)
        recyclerView.adapter = adapter
        adapter.submitList(highlightInfoList)

        val dialog = MaterialAlertDialogBuilder(fragment.requireActivity())
            .setTitle(R.string.choose_item)
            .setView(view)
            .setNegativeButton(R.string.cancel, null)
            .create()

        adapter.onAnnotationClickListener = { annotation ->
            dialog.dismiss()
            fragment.viewModel.onAnnotationSelected(annotation)
        }

        fragment.analytics.logScreen("Highlight Selection")
        dialog.show()
    }

    val onSelectImage: (ImageDto) -> Unit = { image ->
        fragment.findNavController().navigate(
            ImageViewerRoute.createRoute(image.imageRenditions, image.title)
        )
    }

    /**
     * Density is read on the calling thread and then passed with the data into the coroutine, so
     * the view model gets the pixel scale together with the reported callout data.
     */
    val updateStudyPlanCalloutData: (StudyPlanCalloutDataDto) -> Unit = { data ->
        val density = fragment.viewModel.uiUtil.getDeviceDisplayDensity(fragment.viewModel.application)
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.onStudyPlanCalloutDataReported(data, density)
        }
    }

    val updateStudyPlanOverlayListHeight: (Float) -> Unit = { height ->
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.showStudyPlanOverlay(height)
        }
    }
}
