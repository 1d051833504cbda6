/*
 * Shows a feedback form (name, email, category, description) with image attachments and hands
 * submission to FeedbackViewModel. The host is expected to create it through newInstance, which
 * stores a FeedbackDetail in the arguments. onViewCreated binds the views, checks the
 * remote-config credentials and the theme attributes, and fills the category dropdown from those
 * arguments. It also prefills the sender name and email from AboutPrefs. The attach menu item
 * opens a picker whose PNG and JPEG results go to the view model, and the submit item validates
 * the form, saves the sender details and submits. Observers registered in onCreate react to
 * attachment changes and to the success event.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast

import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout

import org.valnoria.ldssa.util.MimeTypeUtil.MediaType
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil
import org.valnoria.mobile.about.util.MimeTypeUtil

import timber.log.Timber

class FeedbackFragment : Fragment() {
    /**
     * These are lazy so requireActivity and requireContext run only on first use, after the
     * fragment is attached; they would throw if used before attach.
     */
    private val feedbackUtil: FeedbackUtil by lazy { FeedbackUtil(requireActivity().application) }
    private val mimeTypeUtil: MimeTypeUtil by lazy { MimeTypeUtil(requireContext().contentResolver) }
    private val aboutPrefs: AboutPrefs by lazy { AboutPrefs(requireContext()) }

    lateinit var attachmentsFlexboxLayout: FlexboxLayout
    private lateinit var feedbackCategoryDropdown: TextInputLayout
    private lateinit var feedbackCategoryDropdownTextView: AutoCompleteTextView
    private lateinit var feedbackNameTextInputEditText: EditText
    private lateinit var feedbackEmailTextInputEditText: EditText
    private lateinit var feedbackDescriptionEditText: EditText
    private lateinit var feedbackEmailTextInputLayout: TextInputLayout
    private lateinit var feedbackDescriptionTextInputLayout: TextInputLayout

    /**
     * Only bindArguments sets this, and onViewCreated reads it for the adapter. A fragment created
     * without ARG_FEEDBACK_DETAIL therefore fails with an uninitialized lateinit access.
     */
    private lateinit var feedbackCategories: ArrayList<String>
    /**
     * viewModels() scopes the model to this fragment, so attachments and feedbackDetail survive a
     * view or configuration recreation.
     */
    internal val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the attach and submit menu items would not be shown.
        setHasOptionsMenu(true)
        activity?.setTitle(R.string.feedback_title)

        // The fragment itself is the lifecycle owner here, not the view, and registration happens
        // once per fragment instance, so recreating the view adds no duplicate observers.
        setupObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.feedback_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        attachmentsFlexboxLayout = view.requireViewById(R.id.attachmentsFlexboxLayout)
        feedbackCategoryDropdown = view.requireViewById(R.id.feedbackCategoryDropdown)
        feedbackCategoryDropdownTextView = view.requireViewById(R.id.feedbackCategoryDropdownTextView)
        feedbackNameTextInputEditText = view.requireViewById(R.id.feedbackNameTextInputEditText)
        feedbackEmailTextInputEditText = view.requireViewById(R.id.feedbackEmailTextInputEditText)
        feedbackDescriptionEditText = view.requireViewById(R.id.feedbackDescriptionEditText)
        feedbackEmailTextInputLayout = view.requireViewById(R.id.feedbackEmailTextInputLayout)
        feedbackDescriptionTextInputLayout = view.requireViewById(R.id.feedbackDescriptionTextInputLayout)

        // This check runs before any field is filled, so a missing configuration throws at once
        // instead of failing later at submit time.
        verifyFeedbackIsSetup()

        // The theme is checked only on first creation; a restored instance skips the check.
        if (savedInstanceState == null) {
            validateTheme(requireActivity().theme)
        }

        // bindArguments must run before the adapter below is built, because it is what sets
        // feedbackCategories.
        arguments?.let { bindArguments(it) }

        // Fill the name/email fields with previous values the user may have entered
        feedbackNameTextInputEditText.setText(aboutPrefs.feedbackSenderName)
        feedbackEmailTextInputEditText.setText(aboutPrefs.feedbackSenderEmail)

        // The adapter offers the category strings as dropdown options, and whatever text ends up
        // in the field is what gets validated and submitted.
        val arrayAdapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item, feedbackCategories)
        feedbackCategoryDropdownTextView.setAdapter(arrayAdapter)
    }

    /**
     * Throws IllegalStateException if any one of the base URL, username or password is blank,
     * meaning empty or whitespace only.
     */
    private fun verifyFeedbackIsSetup() {
        val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(requireContext())
        if (aboutRemoteConfigPrefs.feedbackBaseUrl.isBlank()
                || aboutRemoteConfigPrefs.feedbackUsername.isBlank()
                || aboutRemoteConfigPrefs.feedbackPassword.isBlank()) {
            throw IllegalStateException("You must call FeedbackRemoteConfigSync.setup() with your app's and username and password BEFORE using the FeedbackFragment. If you have, please verify you've provided a valid feedback base url, username, and/or password.")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.feedback_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // Tinting runs after inflation so the new menu icons take the theme's
        // feedbackMenuIconsTint attribute.
        context?.let { DrawableUtil.tintAllMenuIconsForTheme(it, menu, R.attr.feedbackMenuIconsTint) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.feedback_attach -> {
                getImageFromGallery()
            }
            R.id.feedback_submit -> {
                // When validation fails the errors are shown on the fields and nothing is saved or
                // submitted.
                if (feedbackFormValidation()) {
                    val senderName = feedbackNameTextInputEditText.text.toString()
                    val senderEmail = feedbackEmailTextInputEditText.text.toString()
                    // Name and email are stored only after validation passes, and they prefill the
                    // form the next time it opens.
                    aboutPrefs.feedbackSenderName = senderName
                    aboutPrefs.feedbackSenderEmail = senderEmail
                    viewModel.submitFeedback(senderName = senderName, senderEmail = senderEmail, senderCategory = feedbackCategoryDropdownTextView.text.toString(), senderDescriptionText = feedbackDescriptionEditText.text.toString())
                }
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    /**
     * Adds the picked images as attachments; only PNG and JPEG images are accepted.
     *
     * @param requestCode identifies the request that started the picker
     * @param resultCode  determines if an operation was successful or not
     * @param data        contains the URI(s) of the picked image(s)
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With multiple selection the picked URIs arrive in clipData, while a single pick may come
        // only in data.data. For that reason clipData is checked first.
        when(requestCode) {
            SELECT_IMAGE_INTENT -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val clipData = data.clipData
                    val uri = data.data
                    if (clipData != null) {
                        for (i in 0 until (clipData.itemCount)) {
                            val clipDataItem = clipData.getItemAt(i)
                            val clipUri = clipDataItem.uri
                            // The first item that is not PNG or JPEG shows a toast and returns.
                            // Items before it stay attached and later items are dropped, whatever
                            // their type. For example, picking [png, gif, jpeg] adds only the png.
                            when (mimeTypeUtil.getMimeType(clipUri.toString())) {
                                MediaType.PNG.mimeType,
                                MediaType.JPEG.mimeType -> viewModel.addAttachment(clipUri)
                                else -> {
                                    Toast.makeText(activity, getString(R.string.feedback_form_attachment_failed), Toast.LENGTH_LONG).show()
                                    return
                                }
                            }
                        }
                    } else if (uri != null) {
                        when (mimeTypeUtil.getMimeType(uri.toString())) {
                            MediaType.PNG.mimeType,
                            MediaType.JPEG.mimeType -> viewModel.addAttachment(uri)
                            else -> {
                                Toast.makeText(activity, getString(R.string.feedback_form_attachment_failed), Toast.LENGTH_LONG).show()
                                return
                            }
                        }
                    }
                }
            }

            else -> if (resultCode == Activity.RESULT_CANCELED) Toast.makeText(activity, getText(R.string.feedback_unable_to_load_image), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each pair holds a theme attribute id and the name shown in the exception if that attribute
     * does not resolve.
     */
    private fun validateTheme(theme: Resources.Theme, attrs: List<Pair<Int, String>> = listOf(
            Pair(R.attr.feedbackHintColor, "feedbackHintColor"),
            Pair(R.attr.feedbackTextColor, "feedbackTextColor"),
            Pair(R.attr.feedbackTextInputLayoutColor, "feedbackTextInputLayoutColor"),
            Pair(R.attr.feedbackMenuIconsTint, "feedbackAttachFileTint"),
            Pair(R.attr.feedbackAttachmentBackgroundColor, "feedbackAttachmentBackgroundColor"),
            Pair(R.attr.feedbackAttachmentColor, "feedbackAttachmentColor"),
            Pair(R.attr.feedbackAttachmentTextColor, "feedbackAttachmentTextColor")
    )) {
        val outValue = TypedValue()
        val failedResolveAtttrs = ArrayList<Pair<Int, String>>()
        // Every attribute is checked, but only the first failure is thrown as
        // Resources.NotFoundException.
        attrs.forEach {
            // With resolveRefs set to true, resolveAttribute returns false when the theme does not
            // define the attribute.
            if (!theme.resolveAttribute(it.first!!, outValue, true)) {
                failedResolveAtttrs.add(it)
            }
        }

        failedResolveAtttrs.firstOrNull()?.let {
            throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme")
        }
    }

    private fun setupObservers() {
        viewModel.attachmentListLiveData.observe(this, AttachmentListObserver(this))
        // Only a true value counts. The toast formats the application name from feedbackDetail,
        // and onBackPressed then leaves the form.
        viewModel.onFeedbackSuccessEvent.observe(this, Observer<Boolean> {
            if (it == true) {
                Toast.makeText(activity, resources.getString(R.string.feedback_submit_success, viewModel.feedbackDetail?.applicationInformation?.name), Toast.LENGTH_LONG).show()
                activity?.onBackPressed()
            }
        })
    }

    /**
     * The three checks run independently, so every invalid field shows its error in one pass.
     * Turning isErrorEnabled off clears an error left from an earlier attempt.
     */
    private fun feedbackFormValidation(): Boolean {
        var isValid = true

        if (feedbackUtil.isEmailValid(feedbackEmailTextInputEditText.text.toString())) {
            feedbackEmailTextInputLayout.isErrorEnabled = false
        } else {
            feedbackEmailTextInputLayout.error = resources.getString(R.string.feedback_email_reminder)
            isValid = false
        }

        // Check drop down menu
        if (feedbackCategoryDropdownTextView.text.isBlank()) {
            feedbackCategoryDropdown.error = resources.getString(R.string.feedback_category_reminder)
            isValid = false
        } else {
            feedbackCategoryDropdown.isErrorEnabled = false
        }

        // isNullOrEmpty, unlike the category check, lets a whitespace-only description through.
        if (!feedbackDescriptionEditText.text.isNullOrEmpty()) {
            feedbackDescriptionTextInputLayout.isErrorEnabled = false

            // The elvis operator binds tighter than >, so the length is compared with the limit. A
            // description of 1,000 characters passes and one of 1,001 fails.
            if (feedbackDescriptionEditText.text?.length ?: 0 > FEEDBACK_DESC_MAX_LENGTH) {
                feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_length_error)
                isValid = false
            } else {
                feedbackDescriptionTextInputLayout.isErrorEnabled = false
            }
        } else {
            feedbackDescriptionTextInputLayout.error = resources.getString(R.string.feedback_description_error)
            isValid = false
        }

        return isValid
    }

    internal fun showAttachmentInGallery(uri: Uri) {
        // The viewer is sent the read-URI grant so it can open the content URI. If no app handles
        // the intent, the failure is logged and a toast is shown.
        val myIntent = Intent()
        myIntent.action = Intent.ACTION_VIEW
        myIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        myIntent.setDataAndType(Uri.parse(uri.toString()), "image/*")
        try {
            startActivity(myIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Failed to launch $myIntent")
            context?.let { Toast.makeText(it, R.string.not_available, Toast.LENGTH_LONG).show() }
        }
    }

    /**
     * Intent for retrieving image(s) from the device's media gallery. This is called when
     * the attach menu item is selected.
     */
    private fun getImageFromGallery() {
        val intent = Intent()
        intent.type = ("image/*")
        intent.action = (Intent.ACTION_GET_CONTENT)
        // Multiple selection makes the picker return several images through clipData, which
        // onActivityResult handles first.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE_INTENT)
    }

    private fun bindArguments(args: Bundle) {
        if (args.containsKey(ARG_FEEDBACK_DETAIL)) {
            // The cast throws if the stored value is not a FeedbackDetail. Categories are reduced
            // to their values to fill the dropdown.
            val feedbackDetail = args.getSerializable(ARG_FEEDBACK_DETAIL) as FeedbackDetail
            viewModel.feedbackDetail = feedbackDetail
            feedbackCategories = feedbackDetail.categories.mapTo(ArrayList()) { it.value }
        }
    }

    companion object {
        val TAG: String = FeedbackFragment::class.java.simpleName
        private const val ARG_FEEDBACK_DETAIL = "ARG_FEEDBACK_DETAIL"
        /**
         * This is the maximum number of description characters feedbackFormValidation accepts.
         */
        private const val FEEDBACK_DESC_MAX_LENGTH = 1_000
        /**
         * This is the request code that onActivityResult matches to recognise the picker's result.
         */
        private const val SELECT_IMAGE_INTENT = 100
        fun newInstance(feedbackDetail: FeedbackDetail): FeedbackFragment {
            val fragment = FeedbackFragment()
            val args = Bundle().apply { putSerializable(ARG_FEEDBACK_DETAIL, feedbackDetail) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Pairs an attachment's display name with its content URI.
     */
    data class AttachmentBubbleTextView(val name: String, val uri: Uri)
}
