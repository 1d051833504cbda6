/*
 * Builds a feedback report and passes it either to an email app or to a background upload job.
 * sendFeedback writes a diagnostic text (description, sender, system info, permission states, app
 * info) to a uniquely named file in the cache directory. It exposes that file through a
 * FileProvider URI and adds it after the user's own attachments. When the caller supplies a
 * recipient, the message goes through a share chooser; otherwise stored credentials are decrypted
 * and a network-constrained FeedbackWorker job is enqueued. The private helpers format the system
 * section, the HTML body and the storage sizes.
 */
package org.valnoria.mobile.about.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.Html
import android.util.Patterns
import android.webkit.WebView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import co.touchlab.kermit.Logger

import java.io.File
import java.util.Locale
import java.util.regex.Pattern

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer

import org.valdaza.mobile.commons.util.EncryptUtil
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valdaza.mobile.commons.util.LdsStorageUtil
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.work.FeedbackWorker

/**
 * Holds per-application helpers; one instance can serve repeated sendFeedback calls because each
 * call builds its own text, file and attachment list.
 */
class FeedbackUtil(val application: Application) {

    /**
     * Lazy, so the preference data source is only created the first time the worker path reads
     * credentials or the base URL.
     */
    private val aboutRemoteConfigPrefs by lazy { AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application) }

    private val deviceUtil = LdsDeviceUtil(application)
    private val ldsStorageUtil = LdsStorageUtil()

    private val encryptUtil = EncryptUtil()

    @OptIn(ExperimentalUuidApi::class)
    suspend fun sendFeedback(
        feedbackDetail: FeedbackDetail,
        senderPersonal: String,
        senderAddress: String,
        subject: String,
        message: String?,
        previousAttachments: List<AttachmentItem>?,
        newAttachments: ArrayList<AttachmentItem>?,
        sendToAddress: String?,
        launchEmail: (Intent) -> Unit,
    ): Boolean {
        // Shadows the property as a plain Context, which is the type the extension helper and
        // permission checks below take.
        val application: Context = application

        // This builder becomes the attached diagnostic file, not the message body; the shorter
        // body is built separately as finalText.
        val textSb = StringBuilder()
            .apply {
                // A null message leaves out the whole Description section, header included.
                if (message != null) {
                    append(formatHeader("Description"))
                        .appendLine()
                        .appendLine(message)
                        .appendLine()
                }
            }
            .apply {
                append(formatHeader("User Info"))
                    .appendLine()
                    .appendLine("Feedback Name: $senderPersonal")
                    .appendLine("Email: $senderAddress")
                    .appendLine()
            }
            .apply {
                val permissions: List<PermissionDetail> = feedbackDetail.feedbackContentPermissions
                val customAdditionalDetailsHtml: String? = feedbackDetail.customAdditionalDetailsHtml
                val applicationInformation = feedbackDetail.applicationInformation

                // System info is written before permissions and app information, so the file
                // always lists those sections in that order.
                appendSystemInfo(application)

                if (permissions.isNotEmpty()) {
                    append(formatHeader("Permissions"))
                        .apply {
                            permissions.forEach {
                                appendLine()
                                append(it.name)
                                append(": ")
                                // checkSelfPermission only returns granted or denied, so the Unset
                                // branch is a fallback for any other code.
                                when (ContextCompat.checkSelfPermission(application, it.permissionValue)) {
                                    PackageManager.PERMISSION_GRANTED -> append("true")
                                    PackageManager.PERMISSION_DENIED -> append("false")
                                    else -> append("Unset")
                                }
                            }
                            appendLine()
                        }
                        .appendLine()
                }

                // Custom details arrive as HTML and are converted to styled text, whose plain
                // characters are appended; a null value appends nothing.
                append(formatHeader("Application Information"))
                    .appendLine()
                    .appendLine("""Version: 7.5.2-(752036.2528246)
Version Code: 752036
Build Time: ${applicationInformation.buildTime}
Package: org.valnoria.ldssa
Install Source: ${deviceUtil.installSource}""")
                    .appendLine()
                    .append(customAdditionalDetailsHtml?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "")
            }

        val customDir = File(application.cacheDir, "feedback")
        // A failure to create the directory is only logged, and the write below runs regardless.
        if (!customDir.exists()) {
            if (!customDir.mkdirs()) {
                Logger.e { "Failed to create feedback cache directory: ${customDir.absolutePath}" }
            }
        }

        // The random UUID prefix keeps each submission's file distinct on disk, while the
        // attachment itself is always named app_data.txt.
        val appDataFile = File(customDir, "${Uuid.random()}_app_data.txt")
        appDataFile.outputStream().use { outputStream ->
            outputStream.write(textSb.toString().toByteArray())
        }

        val attachments: MutableList<Attachment> = mutableListOf()
        // Previous attachments come before new ones, and both carry their URI string with no
        // file-path value.
        previousAttachments?.forEach { attachment -> attachments.add(Attachment(attachment.name, attachment.uri.toString(), null)) }
        newAttachments?.forEach { attachment -> attachments.add(Attachment(attachment.name, attachment.uri.toString(), null)) }

        val fileProviderAuthority = feedbackDetail.fileProviderAuthority
        // The diagnostic file is added last and is the only attachment with a third value, the
        // plain file URI, alongside the content URI from the FileProvider authority.
        attachments.add(Attachment("app_data.txt", FileProvider.getUriForFile(application, fileProviderAuthority, appDataFile).also { uri ->
            application.grantUriPermission(application.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.toString(), Uri.fromFile(appDataFile).toString()))

        val finalSubject = "Gospel Library: Android: 7.5.2-(752036.2528246): $subject"

        // A null or blank caller address falls back to the configured feedback address, which then
        // also decides the domain below.
        val finalSendToAddress = if (sendToAddress.isNullOrBlank()) feedbackDetail.feedbackEmail else sendToAddress
        val domain = Pattern.compile("@(.*$)").matcher(finalSendToAddress).let { if (it.find()) it.group(1) else null }
        val finalFromAddress = "noReply@$domain"
        val finalFromPersonal = "Gospel Library".replace(" ", "")
        val finalBounceBackAddress = "$finalFromPersonal@bounce.$domain"
        // The body repeats only the message and the OS and app version; the full diagnostics
        // travel in the attached file.
        val finalText = StringBuilder()
            .append(message.orEmpty())
            .appendLine()
            .appendLine()
            .appendLine("Android version: ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})")
            .appendLine("App Version: 7.5.2-(752036.2528246)")
            .appendLine()
            .toString()

        // The branch is chosen on the caller's argument, not the resolved address, so a configured
        // fallback address always takes the worker path.
        if (!sendToAddress.isNullOrBlank()) {
            val finalHtml = finalText.toEmailHtml()
            // Each attachment contributes its content URI; for user attachments that is the URI
            // they were given with.
            val uris = attachments.map { it.fileProviderUri.toUri() }
                .let { ArrayList(it) }

            val sendIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(sendToAddress))
                putExtra(Intent.EXTRA_SUBJECT, finalSubject)
                type = "*/*"

                @Suppress("DEPRECATION")
                putExtra(Intent.EXTRA_TEXT, Html.fromHtml(finalHtml))

                if (uris.isNotEmpty()) {
                    putExtra(Intent.EXTRA_STREAM, uris)
                }
            }
            // The chooser has an empty title; the function returns true once the intent is passed
            // on, regardless of whether the user sends it.
            launchEmail(Intent.createChooser(sendIntent, ""))

            return true
        } else {
            // The job waits until any network connection is available before running.
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // A null decryption result becomes an empty string and is treated the same as a
            // missing value. The diagnostic file written above stays in the cache when this
            // returns false.
            val feedbackServiceUsername = encryptUtil.decrypt(aboutRemoteConfigPrefs.feedbackUsernameFlow.first()).orEmpty()
            if (feedbackServiceUsername.isBlank()) {
                Logger.e { "Missing feedbackServiceUsername. (Be sure to call FeedbackUtil.setupFeedbackLane(...) BEFORE showing Feedback UI)" }
                return false
            }

            val feedbackServicePassword = encryptUtil.decrypt(aboutRemoteConfigPrefs.feedbackPasswordFlow.first()).orEmpty()
            if (feedbackServicePassword.isBlank()) {
                Logger.e { "Missing feedbackServicePassword. (Be sure to call FeedbackUtil.setupFeedbackLane(...) BEFORE showing Feedback UI)" }
                return false
            }

            // Every value is passed as a string in the work input. Attachments are serialized to
            // JSON with the worker's own serializer, so the worker can decode them with the same
            // format.
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<FeedbackWorker>()
                .setConstraints(constraints)
                .setInputData(workDataOf(
                    "KEY_USERNAME" to feedbackServiceUsername,
                    "KEY_PASSWORD" to feedbackServicePassword,
                    "KEY_BASE_URL" to aboutRemoteConfigPrefs.feedbackUrlFlow.first(),

                    "KEY_EMAIL" to finalSendToAddress,
                    "KEY_FROM_ADDRESS" to finalFromAddress,
                    "KEY_BOUNCE_BACK" to finalBounceBackAddress,
                    "KEY_REPLY_TO" to senderAddress,
                    "KEY_SUBJECT" to finalSubject,
                    "KEY_TEXT" to finalText,
                    "KEY_HTML" to finalText.toEmailHtml(),
                    "KEY_FROM_PERSONAL" to "Gospel Library",
                    "KEY_ATTACHMENTS" to FeedbackWorker.json.encodeToString(ListSerializer(Attachment.serializer()), attachments),

                    "KEY_SENDER_ADDRESS" to senderAddress,
                    "KEY_SENDER_PERSONAL" to senderPersonal,
                ))
                .build()

            // Enqueueing does not wait for the upload; true here means only that the job was
            // scheduled.
            WorkManager.getInstance(application).enqueue(oneTimeWorkRequest)

            return true
        }
    }

    /**
     * The same check of the sender's address as the feedback form's submit.
     */
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Appends one line per device or runtime detail and returns the same builder, so it can sit in
     * the apply chain of sendFeedback.
     */
    @Suppress("DEPRECATION")
    private fun StringBuilder.appendSystemInfo(application: Context): StringBuilder {
        // Only the night bits of uiMode are compared; if resources or configuration is null the
        // safe-call chain yields null and the result is UNKNOWN.
        @SuppressLint("InlinedApi")
        val osTheme: String = when (application.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> "DARK"
            Configuration.UI_MODE_NIGHT_NO -> "LIGHT"
            Configuration.UI_MODE_NIGHT_UNDEFINED -> "No Mode set"
            else -> "UNKNOWN"
        }

        // Both the legacy network info and the newer capabilities are reported, each with its own
        // text when nothing is active.
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        append(formatHeader("System Info"))
            .appendLine()
            .append("Device locale: ${Locale.getDefault().displayLanguage}")
            .appendLine()
            .append("Android version: ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})")
            .appendLine()
            .append("Device manufacturer: ${Build.MANUFACTURER}")
            .appendLine()
            .append("Device brand: ${Build.BRAND}")
            .appendLine()
            .append("Device model: ${Build.MODEL}")
            .appendLine()
            .append("Device device: ${Build.DEVICE}")
            .appendLine()
            .append("Device display: ${deviceUtil.getDisplaySizeText(application)}")
            .appendLine()
            .append("Screen density: ${application.resources.displayMetrics.density}")
            .apply {
                appendLine()
                append("OS Theme: ")
                append(osTheme)
            }
            .appendLine()
            .append("Kernel: ${System.getProperty("os.version")}")
            .appendLine()
            .append("WebView implementation: ${getCurrentWebViewInfo(application, deviceUtil)}")
            .appendLine()
            .append("Internal Storage: ${formatStorage(LdsStorageUtil.getTotalInternalStorageSize(), StatFs(Environment.getDataDirectory().path).availableBytes)}")
            .appendLine()
            .append("External Storage: ${formatStorage(LdsStorageUtil.getTotalExternalStorageSize(), LdsStorageUtil.getAvailableExternalStorageSize())}")
            .appendLine()
            .append("Network: ")
            .append(
                connectivityManager.activeNetworkInfo
                    ?.let { networkInfo ->
                        with (networkInfo) {
                            "$typeName $subtypeName $detailedState ${extraInfo ?: ""}"
                        }
                    } ?: "Unknown"
            )
            .appendLine()
            .append("Network details: ")
            .append(connectivityManager.activeNetwork
                ?.let { network -> connectivityManager.getNetworkCapabilities(network)?.toString() ?: "No Network Capabilities" }
                ?: "No Active Network")
            .appendLine()

        // Ends the section with an empty line, separating it from the Permissions header that may
        // follow.
        return appendLine()
    }

    /**
     * The empty strings on both sides leave the header text unchanged, so each section title is
     * written as plain text.
     */
    private fun formatHeader(header: String): String = "" + header + ""

    /**
     * '&' must be escaped first; otherwise the '&' in "&lt;" and "&gt;" would be escaped again.
     * For example, "a<b\nc" becomes "a&lt;b<br/>c" inside html/body tags.
     */
    private fun String.toEmailHtml(): String =
        replace("&", "&amp;") // All tags are escaped
            .replace("<", "&lt;")
            .replace(">", "&gt;")

            .replace("\n", "<br/>")

            .run { "<html><body>$this</body></html>" }

    /**
     * These helpers use no instance state, so they can be called without a FeedbackUtil.
     */
    companion object {
        /**
         * The deviceUtil argument is not used; the package is only looked up on API 26 and later,
         * and older devices report Unknown.
         */
        fun getCurrentWebViewInfo(context: Context, deviceUtil: LdsDeviceUtil): String {
            val webViewPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WebView.getCurrentWebViewPackage() else null
            return webViewPackage?.let { "${it.packageName} ${it.versionName}" } ?: "Unknown"
        }

        /**
         * Integer division truncates to whole mebibytes and prints available before total;
         * 5,368,709,120 available of 68,719,476,736 bytes gives "5120 MB/65536 MB".
         */
        fun formatStorage(totalBytes: Long, availableBytes: Long): String {
            val sb = StringBuilder()
            sb.append(availableBytes / (1024 * 1024)).append(" MB")
            sb.append("/")
            sb.append(totalBytes / (1024 * 1024)).append(" MB")
            return sb.toString()
        }
    }
}
