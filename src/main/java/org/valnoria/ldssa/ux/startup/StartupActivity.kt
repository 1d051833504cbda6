/*
 * Shows a startup screen with a progress bar and message while StartupViewModel runs startup, then
 * reacts to the view model's events by opening the welcome screen, launching the main app, showing
 * an error dialog or closing. Dependencies are injected during construction, and onCreate wires
 * the progress bar and observers before anything starts. Before the view model starts, a
 * download-directory check runs that can ask for storage permissions. The permission result either
 * re-enters that same gated path or finishes the activity.
 */
package org.valnoria.ldssa.ux.startup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.databinding.ActivityStartupBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.util.GLFileUtil
import org.valnoria.ldssa.util.ScreenLauncherUtil
import org.valnoria.mobile.ui.activity.LiveDataObserverActivity
import timber.log.Timber

class StartupActivity : LiveDataObserverActivity() {

    // when true, startup waits on a dialog so a debugger can be attached
    private var debugStartup = false;
    private lateinit var binding: ActivityStartupBinding

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var screenLauncherUtil: ScreenLauncherUtil

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    @Inject
    lateinit var fileUtil: GLFileUtil

    @Inject
    lateinit var prefs: Prefs

    /**
     * Created lazily on first access, which happens in setupViewModelObservers; by then the init
     * block has already set viewModelFactoryFactory.
     */
    internal val viewModel by viewModels<StartupViewModel> { viewModelFactoryFactory.create(this, null) }

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.splash_status_bar_background)

        setupProgressBar()
        // Observers are registered before startup so that events the view model emits during
        // startup reach this activity.
        setupViewModelObservers()

        // With debugStartup set, the pause dialog's OK calls viewModel.startup() directly, so
        // canDownloadToFilesystem is not consulted on that path.
        if (debugStartup) {
            devPauseStartup()
        } else {
            startup()
        }
    }

    private fun setupViewModelObservers() {
        // Every observer below ignores a null value and only logs it.
        viewModel.onShowWelcomeScreenEvent.observe(this, {
            if (it != null) {
                internalIntents.showWelcomeScreen(this, it)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.onShowMainAppEvent.observe(this, {
            if (it != null) {
                screenLauncherUtil.showStartupScreen(this)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        // The dialog cannot be dismissed by back or outside taps, so the user must press a button.
        // OK hands the same display object back to the view model; a retryable error also gets an
        // Exit button that finishes the activity.
        viewModel.onStartupErrorEvent.observe(this, { startupErrorDisplay ->
            if (startupErrorDisplay != null) {
                val dialog = MaterialDialog(this)
                    .title(R.string.app_name)
                    .message(text = startupErrorDisplay.message)
                    .positiveButton(R.string.ok) { viewModel.onErrorMessageOKClicked(startupErrorDisplay) }

                if (startupErrorDisplay.retryAble) {
                    dialog.negativeButton(R.string.exit) { finish() }
                }
                dialog.cancelable(false)
                dialog.show()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.startupProgressLiveData.observe(this, { startupProgress ->
            if (startupProgress != null) {
                // The bar's mode, max and progress are all replaced on every update, so the setup
                // values are only defaults.
                binding.startupProgressBar.apply {
                    isIndeterminate = startupProgress.indeterminate
                    max = startupProgress.maxProgress
                    progress = startupProgress.progress
                }
                binding.messageTextView.text = startupProgress.userMessage
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })

        viewModel.onCloseAppEvent.observe(this, {
            if (it != null) {
                finish()
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        analytics.onNewIntent(this, intent)
    }

    private fun setupProgressBar() {
        val progressBarDrawable = IndeterminateHorizontalProgressDrawable(this)
        progressBarDrawable.useIntrinsicPadding = false
        binding.startupProgressBar.indeterminateDrawable = progressBarDrawable
        // This is only the starting max; each progress update overwrites it with its own
        // maxProgress.
        binding.startupProgressBar.max = 9
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the storage request is handled. If the first result (write access) is granted,
        // startup() runs again and repeats the filesystem check; empty or denied results finish
        // the activity.
        when (requestCode) {
            STORAGE_PERMISSION_REQUEST -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startup()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Returns true at once when a previous run cached success in prefs, or after a successful test
     * write, which is then cached. Otherwise it returns false and either requests permissions (the
     * result callback continues) or shows an error dialog whose OK finishes the activity. Example:
     * first launch, test write fails, no permission, so a request is made and false stops startup
     * for now.
     */
    private fun canDownloadToFilesystem(): Boolean {
        if (prefs.initialFilesytemChecked) {
            return true
        }

        if (fileUtil.testWriteToDownloadDirectory()) {
            prefs.initialFilesytemChecked = true
            return true
        }

        if (!hasExternalStoragePermission()) {
            requestExternalStoragePermission()
        } else {
            Timber.e("Failed to create download directory.")
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.download_dir_error)
                .setPositiveButton(R.string.ok) { _, _ -> finish() }
                .show()
        }

        return false
    }

    private fun requestExternalStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            STORAGE_PERMISSION_REQUEST
        )
    }

    private fun hasExternalStoragePermission(): Boolean {
        val writePermissionCheck = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readPermissionCheck = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // Both read and write must be granted; either one missing triggers a new request.
        return writePermissionCheck == PackageManager.PERMISSION_GRANTED && readPermissionCheck == PackageManager.PERMISSION_GRANTED
    }

    private fun startup() {
        // Stops here when the check returned false, because permission handling or the error
        // dialog now drives what happens next.
        if (!canDownloadToFilesystem()) {
            return
        }

        viewModel.startup()
    }

    private fun devPauseStartup() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.app_name)
            .setMessage("Paused for debugger attachment")
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.startup() }
            .show()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the result of
         * requestExternalStoragePermission.
         */
        private const val STORAGE_PERMISSION_REQUEST = 10
    }
}
