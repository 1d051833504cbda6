/*
 * Shows a progress dialog that the user cannot dismiss by tapping outside or pressing back, while
 * the view model downloads and installs a catalog. onCreateDialog inflates the binding, then
 * starts two coroutines that run only while the fragment is at least STARTED. One maps the
 * downloader's progress flow onto the bar; the other reads events from the view model's channel to
 * pop, navigate and dismiss. The download starts only on first creation, and Cancel goes through
 * the view model before the dialog closes.
 */
package org.valnoria.ldssa.ux.language.installprogress

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.DialogProgressBinding
import org.valnoria.mobile.download.direct.`DirectDownloadProgress$Downloading`

@Deprecated("")
@AndroidEntryPoint
class LanguageInstallProgressDialogFragment : AppCompatDialogFragment() {
    private var _binding: DialogProgressBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used after the inflate in
     * onCreateDialog.
     */
    private val binding get() = _binding!!
    private val viewModel: LanguageInstallProgressDialogViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertBuilder = MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(requireContext().getString(R.string.downloading_x, viewModel.title))

        _binding = DialogProgressBinding.inflate(LayoutInflater.from(context))
        binding.progressDialogProgress.isIndeterminate = true

        // Observe download progress while the dialog is at least started
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.directDownloader.progressFlow.collect { progress ->
                    val downloading = progress as? `DirectDownloadProgress$Downloading`
                    // Any state other than Downloading, or an unknown length, yields 0 here, which
                    // keeps the bar indeterminate.
                    val downloadTotal = downloading?.contentLength ?: 0L
                    binding.progressDialogProgress.let { progressBar ->
                        progressBar.isIndeterminate = downloadTotal < 1
                        // Multiplying before dividing keeps the Long math exact, e.g. 512 of 2048
                        // bytes gives 51200 / 2048 = 25 percent.
                        if (downloading != null && downloadTotal >= 1) progressBar.progress = (downloading.totalBytesRead * 100 / downloadTotal).toInt()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is received once; the loop suspends between events and restarts
                // whenever the fragment returns to STARTED.
                for (event in viewModel.eventChannel) {
                    when (event) {
                        is LanguageInstallProgressDialogViewModel.Event.InstallCompleted -> {
                            if (event.popBackStack) {
                                findNavController().popBackStack()
                            }

                            dismiss()
                        }

                        is LanguageInstallProgressDialogViewModel.Event.InstallFailed -> {
                            dismiss()
                        }

                        is LanguageInstallProgressDialogViewModel.Event.Navigate -> {
                            val navController = findNavController()
                            // Popping first removes the current entry before the new route is
                            // pushed.
                            if (event.popBackStack) {
                                navController.popBackStack()
                            }
                            navController.navigate(route = event.route)

                            dismiss()
                        }
                    }
                }
            }
        }

        // A non-null state means the dialog was recreated, so a download already started is not
        // started again.
        if (savedInstanceState == null) {
            viewModel.downloadAndInstallCatalog()
        }

        return alertBuilder
            .setView(binding.root)
            .setNegativeButton(R.string.cancel) { _, _ ->
                viewModel.cancelDownloadAndInstall()
                // Runs after the cancel request so the view model stops work before the dialog
                // goes away.
                dismiss()
            }
            .create()
    }
}
