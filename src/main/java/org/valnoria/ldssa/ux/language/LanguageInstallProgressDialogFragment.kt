/*
 * Shows a progress dialog while one language downloads and installs, then routes the user
 * according to the outcome. A caller builds arguments with newArgBundle, and onActivityCreated
 * reads them, stores the post action on the view model and starts the install. The view model
 * reports progress and one of three outcome events. On completion the fragment either restarts at
 * the catalog root in the new language or runs the post action. On cancellation it runs the post
 * action. On failure it replaces itself with an error alert whose OK button runs the post action.
 * The view binding is created in onCreateDialog, which runs before the observers that use it are
 * registered.
 */
package org.valnoria.ldssa.ux.language

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.DialogProgressBinding
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.intent.InternalIntents
import timber.log.Timber

class LanguageInstallProgressDialogFragment(
    private val viewModelFactoryFactory: SavedStateViewModelFactory.Factory,
    private val internalIntents: InternalIntents,
    private val downloadManager: GLDownloadManager,
) : AppCompatDialogFragment() {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes of the dialog.
     */
    private val viewModel by viewModels<LanguageInstallProgressDialogViewModel> { viewModelFactoryFactory.create(this, null) }

    /**
     * Assigned in getContentView during onCreateDialog; the observers registered later in
     * onActivityCreated read it.
     */
    private lateinit var binding: DialogProgressBinding

    /**
     * A missing title argument throws here, before any install starts.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(
                arguments?.getString(ARG_TITLE)?.let { requireContext().getString(R.string.downloading_x, it) }
                    ?: throw IllegalStateException("Title is required")
            )
            .setView(getContentView())
            .setNegativeButton(R.string.cancel) { _, _ ->
                viewModel.cancelInstallLanguage()
            }
            .show()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Don't attempt the install if there is no network
        if (!downloadManager.networkUsable()) {
            dismiss()
            return
        }

        setupLiveDataObservers()

        // Retrieve the language information from the arguments
        val args = requireArguments()
        val languageId = args.getLong(ARG_LANGUAGE_ID)
        val title = args.getString(ARG_TITLE) ?: throw IllegalStateException("Title is required")
        val sourceUri = args.getString(ARG_SOURCE_URI) ?: throw IllegalStateException("SourceUri is required")
        val screenId = args.getString(ARG_SCREEN_ID) ?: throw IllegalStateException("ScreenId is required")
        // Defaults to switching language when the key is absent, the same default
        // LanguageInstallData uses.
        val switchToLanguage = args.getBoolean(ARG_SWITCH_TO_LANGUAGE, true)
        // handlePostAction reads this value later; if the key is absent the cast throws, so
        // arguments should come from newArgBundle, which always writes one.
        viewModel.postAction = args.getSerializable(ARG_POST_ACTION) as LanguageInstallPostAction
        viewModel.installLanguage(LanguageInstallData(languageId, title, sourceUri, screenId, switchToLanguage))
    }

    private fun setupLiveDataObservers() {
        viewModel.progressLiveData.observe(this, Observer { asset ->
            if (asset != null) {
                // The first update replaces the indeterminate bar with a determinate one; for
                // example, progress 30 with max 120 shows a quarter filled.
                binding.progressDialogProgress.isIndeterminate = false
                binding.progressDialogProgress.max = asset.maxProgress
                binding.progressDialogProgress.progress = asset.progress
                binding.progressDialogMessage.text = asset.userMessage
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
        viewModel.installCompleteEvent.observe(this, Observer { languageData ->
            if (languageData != null) {
                // finishAffinity closes this task's activities, so the user continues only in the
                // catalog root opened for the new language.
                if (languageData.switchToLanguage) {
                    startActivity(
                        internalIntents.createLanguageChangeCatalogRootIntent(
                            requireActivity(),
                            languageData.screenId,
                            languageData.languageId,
                            languageData.sourceUri
                        )
                    )
                    activity?.finishAffinity()
                } else {
                    // handlePostAction already ignores NONE, so this check only skips a call that
                    // would do nothing.
                    if (viewModel.postAction != LanguageInstallPostAction.NONE) {
                        handlePostAction(languageData)
                    }
                }
                // Dismissed after every completed install, once any navigation has been started.
                dismiss()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
        viewModel.installCancelledEvent.observe(this, Observer { languageData ->
            if (languageData != null) {
                // Nothing is dismissed here because the alert closes itself when its negative
                // button is clicked.
                handlePostAction(languageData)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
        viewModel.installFailedEvent.observe(this, Observer { languageData ->
            if (languageData != null) {
                showInstallError(languageData)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun getContentView(): View {
        // Inflated without a parent because the dialog builder hosts the view; the bar stays
        // indeterminate until the first progress update.
        binding = DialogProgressBinding.inflate(LayoutInflater.from(context), null, false)
        binding.progressDialogProgress.isIndeterminate = true
        return binding.root
    }

    private fun showInstallError(languageData: LanguageInstallData) {
        // The activity is captured before dismiss so the OK callback can still navigate after this
        // fragment is detached.
        val activity = requireActivity()
        dismiss()
        MaterialAlertDialogBuilder(activity)
            .setTitle(activity.getString(R.string.downloading_x, languageData.title))
            .setMessage(activity.getString(R.string.download_failed_x, languageData.title))
            .setPositiveButton(R.string.ok) { _, _ ->
                handlePostAction(activity, languageData)
            }
            .show()
    }

    private fun handlePostAction(languageData: LanguageInstallData) {
        // requireActivity throws if the fragment is no longer attached, so this overload only
        // suits callbacks that run while it still is.
        handlePostAction(requireActivity(), languageData)
    }

    private fun handlePostAction(activity: FragmentActivity, languageData: LanguageInstallData) {
        // NONE falls through to the empty branch, so no screen opens.
        when (viewModel.postAction) {
            LanguageInstallPostAction.ROOT_CATALOG -> internalIntents.showCatalogRoot(
                activity,
                languageData.screenId
            )
            LanguageInstallPostAction.BOOKMARK -> internalIntents.showBookmarks(activity, languageData.screenId)
            else -> {}
        }
    }

    companion object {
        const val TAG = "LanguageInstallProgressDialogFragment"

        const val ARG_LANGUAGE_ID = "languageId"
        const val ARG_TITLE = "title"
        const val ARG_SOURCE_URI = "sourceUri"
        const val ARG_SCREEN_ID = "screenId"
        const val ARG_SWITCH_TO_LANGUAGE = "switchToLanguage"
        const val ARG_POST_ACTION = "postAction"

        /**
         * Builds the bundle that onActivityCreated reads; the post action is always written, so
         * the cast there finds a value.
         */
        fun newArgBundle(
            languageId: Long,
            title: String,
            sourceUri: String,
            screenId: String,
            switchToLanguage: Boolean = true,
            postAction: LanguageInstallPostAction = LanguageInstallPostAction.NONE
        ): Bundle {
            val args = Bundle()
            args.putLong(ARG_LANGUAGE_ID, languageId)
            args.putString(ARG_TITLE, title)
            args.putString(ARG_SOURCE_URI, sourceUri)
            args.putString(ARG_SCREEN_ID, screenId)
            args.putBoolean(ARG_SWITCH_TO_LANGUAGE, switchToLanguage)
            args.putSerializable(ARG_POST_ACTION, postAction)
            return args
        }
    }
}
