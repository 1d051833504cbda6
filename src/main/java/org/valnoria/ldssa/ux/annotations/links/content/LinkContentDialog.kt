/*
 * Shows a dialog in which the user picks paragraphs of content, rendered in a web view, as the
 * target of a link. The binding is inflated, the toolbar is built, and then coroutines tied to the
 * STARTED state load HTML from the view model, set the toolbar title and consume the view model's
 * event channel. Events mark, unmark and scroll paragraphs through ContentJsInvoker and toggle the
 * save item. On LinkSaved the selection goes out through both the callback and a fragment result
 * before the dialog dismisses.
 */
package org.valnoria.ldssa.ux.annotations.links.content

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.LinkContentDialogBinding
import org.valnoria.ldssa.ui.web.ContentJsInvoker
import org.valnoria.ldssa.ui.web.ContentWebView
import org.valnoria.ldssa.util.tintAllMenuIconsForTheme
import org.valnoria.ldssa.util.tintDrawableForTheme
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

@AndroidEntryPoint
class LinkContentDialog : AppCompatDialogFragment() {

    private val viewModel: LinkContentViewModel by viewModels()
    private var _binding: LinkContentDialogBinding? = null
    /**
     * Throws while _binding is null; it is set at the start of onCreateDialog, so every access
     * must come after that.
     */
    private val binding: LinkContentDialogBinding get() = _binding!!

    /**
     * Resolved on first use, which must follow inflation; later calls reuse that same view
     * instance.
     */
    private val contentWebView: ContentWebView by lazy {
        binding.contentWebViewInclude.contentWebView
    }
    private var saveMenuItem: MenuItem? = null
    /**
     * Defaults to a no-op, so a caller that only listens for the fragment result can leave it
     * unset; it runs before the fragment result is posted.
     */
    var onLinkParagraphsSelected: (LinkSelectedParagraphs) -> Unit = {}

    @Inject
    lateinit var contentJsInvoker: ContentJsInvoker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = layoutInflater

        // The binding must exist before setView, createToolbar and initializeContentView below
        // read it.
        _binding = LinkContentDialogBinding.inflate(layoutInflater)

        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()

        createToolbar()

        // repeatOnLifecycle cancels collection when the dialog drops below STARTED and starts it
        // again on each return, so the content may be loaded again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.contentDataFlow.collect {
                    contentWebView.loadDataWithBaseURL(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // flowOf emits the current linkToTitle once per start, so a later change is not
                // shown until the next restart, and null counts as blank. For example "X" gives
                // the title plus a link_to subtitle built from "X", while "" or "  " gives the
                // title only.
                flowOf(viewModel.linkToTitle.orEmpty()).collect { linkToTitle ->
                    if (linkToTitle.isNotBlank()) {
                        binding.toolbar.run {
                            title = getString(R.string.select_text_to_link)
                            subtitle = this@LinkContentDialog.resources.getString(R.string.link_to, linkToTitle)
                        }
                    } else {
                        binding.toolbar.title = getString(R.string.select_text_to_link)
                    }
                }
            }
        }

        // Event handling is launched before the view model is started below.
        handleEvents(viewModel.eventChannel)

        initializeContentView(true)

        startLinkContentViewModel()

        viewModel.analytics.logScreen("Link Content")

        return dialog
    }

    /**
     * resolveAttribute with resolveRefs true yields the color's resourceId, which paints the web
     * view's background before initView hands it the view model.
     */
    private fun initializeContentView(readOnly: Boolean) {
        val typedValue = TypedValue()
        val activity = requireActivity()
        activity.theme.resolveAttribute(R.attr.themeStyleColorMainContentBackground, typedValue, true)
        contentWebView.setBackgroundColor(activity.getColor(typedValue.resourceId))
        contentWebView.initView(viewModel, readOnly)
    }

    private fun createToolbar() {
        binding.toolbar.apply {
            setNavigationIcon(
                requireContext().tintDrawableForTheme(R.drawable.ic_arrow_back_24, R.attr.themeStyleColorToolbarIconDim)
            )
            setNavigationOnClickListener { _ ->
                dismiss()
            }
            inflateMenu(R.menu.menu_link_content)
            requireContext().tintAllMenuIconsForTheme(menu)
            // Kept so that EnableSave events can toggle it later; if the menu lacks the item it
            // stays null and the ?. calls do nothing.
            saveMenuItem = menu.findItem(R.id.menu_item_save)
            // Save is only possible once at least one paragraph is marked
            val enableMarkIds = viewModel.markedParagraphs.isNotEmpty()
            saveMenuItem?.isEnabled = enableMarkIds
            // Returns true for every item, so every click counts as handled; save only asks the
            // view model, and dismissal waits for LinkSaved.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_item_save -> viewModel.saveMarkedParagraphs()
                }
                true
            }
        }
    }

    private fun handleEvents(eventChannel: ViewModelChannel<LinkContentViewModel.Event>) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is received once; leaving STARTED cancels this loop and returning
                // resumes it.
                for (event in eventChannel) {
                    when (event) {
                        is LinkContentViewModel.Event.LinkSaved -> {
                            onLinkParagraphsSelected(event.selectedParagraphs)
                            // The parent's listener must use the same request key and bundle key
                            // to read the selection.
                            parentFragmentManager.setFragmentResult(
                                "requestLinkContent",
                                bundleOf("selectedParagraphIds" to event.selectedParagraphs)
                            )
                            dismiss()
                        }
                        is LinkContentViewModel.Event.EnableSave -> saveMenuItem?.isEnabled = event.enable
                        is LinkContentViewModel.Event.AddParagraphMarkByAid -> {
                            // removeOthers = true leaves only this aid marked, and scrollTo =
                            // false keeps the current scroll position.
                            contentJsInvoker.markParagraphByAid(
                                contentWebView,
                                event.aid,
                                removeOthers = true,
                                scrollTo = false
                            )
                        }
                        is LinkContentViewModel.Event.RemoveParagraphMarkByAid -> {
                            contentJsInvoker.removeParagraphMarkByAid(
                                contentWebView,
                                event.aid,
                                removeOthers = true,
                                scrollTo = false
                            )
                        }
                        is LinkContentViewModel.Event.MarkParagraphByAids -> {
                            // resetOthers = true makes the given aids the only marked paragraphs.
                            contentJsInvoker.markParagraphByAids(
                                contentWebView,
                                event.aids,
                                resetOthers = true
                            )
                        }
                        is LinkContentViewModel.Event.ScrollToParagraphByAid -> {
                            contentJsInvoker.scrollToParagraphByAid(contentWebView, event.aid)
                        }
                        is LinkContentViewModel.Event.RequestAidFromTapPosition -> {
                            // The aid is returned asynchronously by the callback and passed back
                            // to the view model, which decides what to do with it.
                            contentJsInvoker.getAidForPosition(
                                webView = contentWebView,
                                xPos = event.xPos,
                                yPos = event.yPos
                            ) { aid ->
                                viewModel.handleAidFromTapPosition(aid)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startLinkContentViewModel() {
        // The view model receives a Context, not necessarily the activity itself.
        val activity = requireContext()
        viewModel.start(activity)
    }
}
