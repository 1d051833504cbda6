/*
 * Hosts the shared feedback form. On first creation it asks FeedbackViewModel for extra HTML. When
 * that event arrives, it builds a FeedbackDetail from string resources, fixed app details and the
 * remote support address, and puts a FeedbackFragment in the container. Injection runs in the
 * initializer, so every injected field is set before onCreate reads it.
 */
package org.valnoria.ldssa.ux.about.feedback

import android.os.Bundle
import android.text.format.DateUtils
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.FragmentFactory
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.FeedbackActivityBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.Categories
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.ux.feedback.FeedbackFragment
import timber.log.Timber

class FeedbackActivity : BaseActivity() {
    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory
    /**
     * Created lazily on first access, which is in setupViewModelObservers, after injection has set
     * the factory.
     */
    private val viewModel by viewModels<FeedbackViewModel> { viewModelFactoryFactory.create(this, null) }

    lateinit var binding: FeedbackActivityBinding

    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because fragments restored there are re-created through
        // the fragment manager's factory.
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        setTitleSubTitle(R.string.about_send_feedback)
        supportActionBar?.apply {
            // Shows a close icon instead of the back arrow, and onOptionsItemSelected treats the
            // press as Back.
            setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        setupViewModelObservers()

        // Loads only on first creation. After recreation the restored FeedbackFragment is already
        // in the container, so loading again would replace it.
        if (savedInstanceState == null) {
            viewModel.loadFeedbackHtml()
        }
    }

    override fun bindContentView() {
        binding = FeedbackActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupViewModelObservers() {
        viewModel.feedbackDataReadyEvent.observe(this, {
            // A null value is only logged, so no fragment is shown for it.
            if (it != null) {
                loadFeedbackFragment(it)
            } else {
                Timber.i("Cannot post null value to a non-null LiveData")
            }
        })
    }

    private fun loadFeedbackFragment(customAdditionalDetailsHtml: String) {
        // replace drops whatever fragment is in the container. The tag lets the fragment be looked
        // up later.
        supportFragmentManager
            .beginTransaction()
            .replace(binding.fragmentContainer.id, FeedbackFragment.newInstance(getFeedbackDetails(customAdditionalDetailsHtml)), FeedbackFragment.TAG)
            .commit()
    }

    /**
     * Categories are passed in display order. The support address is read from remoteConfig each
     * time this runs, so the value current when the event arrives is used.
     */
    private fun getFeedbackDetails(customAdditionalDetailsHtml: String): FeedbackDetail {
        val feedbackCategories = Categories(
            arrayListOf(
                getString(R.string.feedback_category_how_do_i),
                getString(R.string.feedback_category_compliment),
                getString(R.string.feedback_category_feature_request),
                getString(R.string.feedback_category_bug),
                getString(R.string.feedback_category_content_issue_or_request),
                getString(R.string.feedback_category_sign_in_and_syncing_issue),
                getString(R.string.feedback_category_other)
            )
        )

        // Version, API level and build time are fixed literals, not read from the installed
        // package.
        // Name, version, API level, version date and package, in that order.
        val appInformation = ApplicationInformation(
            getString(R.string.app_name),
            "5.9.2 (59241.84)",
            59241,
            DateUtils.formatDateTime(this, 1599754556074L, DATE_FORMAT_FLAGS),
            "org.valnoria.ldssa"
        )

        return FeedbackDetail(
            additionalHtml = customAdditionalDetailsHtml,
            applicationInfo = appInformation,
            feedbackEmailAddress = remoteConfig.supportEmailAddress,
            categories = feedbackCategories,
            fileProviderAuthority = getString(R.string.file_provider)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up and close both behave like Back and finish the form. All other items go to the
            // base class.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getAnalyticsScreenName(): String {
        return "Send Feedback View"
    }

    companion object {
        /**
         * Date with year and time, formatted by DateUtils in the device's locale and time zone for
         * the version date.
         */
        const val DATE_FORMAT_FLAGS = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
    }
}
