package org.valnoria.mobile.about.ux.about

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.valnoria.mobile.about.AboutDeviceUtil
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.adapter.AboutAdapter
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.PrivacyTerms
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.databinding.AboutFragmentBinding
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valnoria.mobile.about.util.DrawableUtil
import org.valnoria.mobile.about.ux.about.tv.AboutTvPrivacyTermsActivity
import timber.log.Timber

class AboutFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException, so
     * onActivityCreated depends on onCreateView having run first.
     */
    private lateinit var binding: AboutFragmentBinding

    /**
     * Lazy because requireContext throws until the fragment is attached; the first access happens
     * from the options menu.
     */
    private val aboutPrefs: AboutPrefs by lazy { AboutPrefs(requireContext()) }

    private var adapter: AboutAdapter? = null
    private var logoResId: Int = 0
    /**
     * A value of 0 means no tint, so a colour whose int is 0 cannot be used as a tint.
     */
    private var logoTintColor = 0

    private val viewModel: AboutViewModel by viewModels()

    private var devModeListener: DevModeListener? = null
    /**
     * Click counters live as long as this instance and are never reset; they only grow while a
     * DevModeListener is set.
     */
    private var devCount = 0
    private var devLongCount = 0

    init {
        // Without this, the host never calls onCreateOptionsMenu and the info item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made for each view, so items observed earlier reach it only through the
        // LiveData observer that setupObservers adds.
        adapter = AboutAdapter(viewModel)
        binding.aboutRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.aboutRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down; the next view gets its own adapter in
        // onViewCreated.
        binding.aboutRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Validate theme has required attributes
        if (savedInstanceState == null) {
            val theme = binding.root.context.getTheme()
            validateTheme(theme)
        }

        // Arguments are set only by newInstance, so a fragment created any other way fails here.
        val bundle = arguments
            ?: throw IllegalStateException("Missing arguments bundle for about fragment. Please use newInstance() to instantiate this fragment...")
        bindLayoutArguments(bundle)
        initLogo()

        setupObservers()
    }

    private fun validateTheme(theme: Resources.Theme, attrs: List<ThemeAttribute> = listOf(
        ThemeAttribute(R.attr.aboutCopyrightColor, "aboutCopyrightColor"),
        ThemeAttribute(R.attr.aboutSubtitleColor, "aboutSubtitleColor"),
        ThemeAttribute(R.attr.aboutTitleColor, "aboutTitleColor")
    )
    ) {
        val typedValue = TypedValue()
        // Resolves each attribute with reference resolving on, and keeps the ones the theme lacks.
        val failedThemeChecks = attrs.filterNot { theme.resolveAttribute(it.attr, typedValue, true) }
        // Throws on the first missing attribute, so only one name is reported even when several
        // are absent.
        for (failedCheck in failedThemeChecks) {
            throw Resources.NotFoundException("Couldn't find attribute \"${failedCheck.attrName}\" in theme")
        }
    }

    private fun bindLayoutArguments(bundle: Bundle) {
        // The logo id is mandatory; newInstance always writes it, either from the Builder or from
        // its default drawable.
        if (!bundle.containsKey(ARG_LOGO_RES_ID))
            throw IllegalStateException("Required Bundle value with key 'ARG_LOGO_RES_ID' was not found for 'logoResId'")
        logoResId = bundle.getInt(ARG_LOGO_RES_ID)

        // The tint is optional here; newInstance writes 0 when no tint was set, and initLogo then
        // skips tinting.
        if (bundle.containsKey(ARG_LOGO_TINT))
            logoTintColor = bundle.getInt(ARG_LOGO_TINT)
    }

    private fun initLogo() {
        binding.aboutLogo.setImageResource(logoResId)
        binding.aboutLogo.setOnClickListener { onDevClick() }
        binding.aboutLogo.setOnLongClickListener { onDevLongClick() }
        // Tinting goes through ImageViewCompat so the tint list also applies on older platform
        // versions.
        if (logoTintColor != 0) {
            ImageViewCompat.setImageTintList(binding.aboutLogo, ColorStateList.valueOf(logoTintColor))
        }
    }

    private fun setupObservers() {
        viewModel.copyright.observe(viewLifecycleOwner, Observer {
            // If there is no year, fallback on the raw custom copyright that was setup in the builder
            it?.let { copyright ->
                val year = copyright.year
                val customCopyright = copyright.customCopyright
                // With year 2024 the formatted string resource gets "2024"; with a null year the
                // custom text is shown, which may itself be null and leave the view empty.
                binding.aboutCopyright.text = year?.let { y -> getString(R.string.about_iri_copyright, y.toString()) } ?: customCopyright
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        })

        viewModel.aboutAdapterItems.observe(viewLifecycleOwner, Observer {
            it?.let { items ->
                adapter?.setAdapterItems(items)
            } ?: Timber.i("Cannot post null value to a non-null LiveData")
        })

        // Events are taken from the channel one at a time; launchWhenStarted pauses the loop below
        // STARTED, and the loop ends when the channel closes or the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (event in viewModel.eventChannel) {
                when (event) {
                    is AboutViewModel.Event.OnTermsClicked -> onTermsClicked(event.termsUrl)
                    is AboutViewModel.Event.OnPrivacyClicked -> onPrivacyClicked(event.privacyUrl)
                    is AboutViewModel.Event.OnAcknowledgementsClicked -> onAcknowledgementsClicked(event.filename)
                }
            }
        }
    }

    private fun onTermsClicked(url: String) {
        // After detach the context is null and the click is dropped; on TV the URL opens in an
        // in-app activity, elsewhere in whatever handles ACTION_VIEW.
        context?.let {
            startActivity(
                if (AboutDeviceUtil.isTv(it)) {
                    AboutTvPrivacyTermsActivity.getIntent(it, url)
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
            )
        }
    }

    private fun onPrivacyClicked(url: String) {
        context?.let {
            startActivity(
                if (AboutDeviceUtil.isTv(it)) {
                    AboutTvPrivacyTermsActivity.getIntent(it, url)
                } else {
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
            )
        }
    }

    /**
     * Uses requireActivity, so unlike the terms and privacy handlers it throws if the fragment is
     * not attached.
     */
    private fun onAcknowledgementsClicked(filename: String) =
        startActivity(AcknowledgmentsWebViewActivity.getIntent(requireActivity(), filename))

    /**
     * Every launch from this fragment goes through here, so a device with no handler for the
     * intent (for example no browser) gets a toast instead of a crash.
     */
    override fun startActivity(intent: Intent) {
        try {
            super.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Failed to launch $intent")
            context?.let {
                Toast.makeText(it, R.string.not_available, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.about_menu, menu)
        context?.let {
            DrawableUtil.tintAllMenuIconsForTheme(
                context = it,
                menu = menu,
                aboutThemeAttribute = R.attr.aboutMenuIconsTint
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.about_info -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.app_id)
                    .setMessage(aboutPrefs.appInstanceId)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .setNegativeButton(R.string.copy) { _, _ ->
                        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip label is the app id string, and the clip holds the same
                        // instance id the dialog shows.
                        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_id), aboutPrefs.appInstanceId))
                    }
                    .show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    @Deprecated(message = "Migrate to use Church Mobile Dev")
    fun setDevModeListener(devModeListener: DevModeListener) {
        this.devModeListener = devModeListener
    }

    private fun onDevClick() {
        // If no listener is set, the safe call skips the argument, so the counter does not
        // advance; the first click with a listener sends 1.
        devModeListener?.onClick(++devCount)
    }

    private fun onDevLongClick(): Boolean {
        // Without a listener this returns false, so the long press is not consumed.
        return devModeListener?.onLongClick(++devLongCount) ?: false
    }

    /**
     * Collects optional settings and hands them to newInstance; each setter returns the builder so
     * calls can be chained, and unset values stay null.
     */
    class Builder constructor(private val logoResId: Int = R.drawable.church_name) {
        private var logoTint: Int? = null

        private var licenseJsonAssetFilename: String? = null

        private var privacyTerms: PrivacyTerms? = null

        private var copyright: String? = null

        fun setPrivacyAndTerms(privacy: Privacy, terms: Terms): Builder {
            privacyTerms = PrivacyTerms(privacy, terms)
            return this
        }

        fun setLogoTint(tint: Int): Builder {
            logoTint = tint
            return this
        }

        fun setCopyright(copyright: String): Builder {
            this.copyright = copyright
            return this
        }

        fun setAcknowledgmentsLicenseJson(licenseJsonAssetFilename: String): Builder {
            this.licenseJsonAssetFilename = licenseJsonAssetFilename
            return this
        }

        fun build(): AboutFragment {
            return newInstance(copyright, logoResId, logoTint, privacyTerms, licenseJsonAssetFilename)
        }
    }

    @Deprecated(message = "Migrate to use Church Mobile Dev")
    interface DevModeListener {
        /**
         * Called with the running count of taps on the logo, starting at 1.
         */
        fun onClick(count: Int)
        fun onLongClick(count: Int): Boolean
    }

    /**
     * attrName is used only to build the error message in validateTheme.
     */
    private data class ThemeAttribute(@param:AttrRes val attr: Int, val attrName: String)

    companion object {
        /**
         * JvmField exposes TAG to Java callers as a plain static field.
         */
        @JvmField
        val TAG: String = AboutFragment::class.java.simpleName

        const val ARG_LOGO_RES_ID = "ARG_LOGO_RES_ID"
        const val ARG_LOGO_TINT = "ARG_LOGO_TINT"
        const val ARG_PRIVACY_TERMS = "ARG_PRIVACY_TERMS"
        const val ARG_COPYRIGHT = "ARG_COPYRIGHT"
        const val ARG_LICENSE_JSON_ASSET_FILENAME = "ARG_LICENSE_JSON_ASSET_FILENAME"

        internal fun newInstance(copyright: String?, @DrawableRes logoResId: Int, @ColorInt logoTint: Int?, privacyTerms: PrivacyTerms?,
                        licenseJsonAssetFilename: String?): AboutFragment {
            return AboutFragment().apply {
                val bundle = Bundle()
                bundle.putInt(ARG_LOGO_RES_ID, logoResId)
                // A null tint is stored as 0, the value initLogo treats as no tint.
                bundle.putInt(ARG_LOGO_TINT, logoTint ?: 0)
                bundle.putString(ARG_LICENSE_JSON_ASSET_FILENAME, licenseJsonAssetFilename)
                bundle.putString(ARG_COPYRIGHT, copyright)
                // PrivacyTerms must be Serializable to be stored this way; a null value is stored
                // as null under the key.
                bundle.putSerializable(ARG_PRIVACY_TERMS, privacyTerms)
                arguments = bundle
            }
        }
    }
}
