/*
 * Shows a LinksFragment full-screen in an activity and hands the chosen links back to whatever
 * started it. Intent extras give the fragment's locale, selected text and plain-text flag, and the
 * toolbar title. The arguments are built by LinksDialog.fragmentArgs. While the activity is
 * started it reads events from LinksActivityViewModel. A Finished event with items sets RESULT_OK
 * with the items as JSON and finishes. A Finished event with null items just finishes.
 */
package org.valnoria.ldssa.ux.annotations.links

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldssa.util.tintDrawableForTheme
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.LinksActivityBinding
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.ux.annotations.links.LinksActivityViewModel.Event

@AndroidEntryPoint
class LinksActivity : AppCompatActivity() {

    @Inject
    lateinit var screensRepository: ScreensRepository

    @Inject
    lateinit var json: Json

    private lateinit var binding: LinksActivityBinding

    private val viewModel: LinksActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinksActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // fall back to the locale of the last visible screen
        val locale = intent.extras?.getString("locale")?.let { LocaleIso3(it) } ?: runBlocking { screensRepository.getLastVisibleScreenLocaleOrFallback() }
        // Stays null when the intent has no extras or no such key.
        val sourceSelectedText = intent.extras?.getString("sourceSelectedText")
        // getBoolean already returns false for a missing key; the elvis covers a missing extras
        // bundle.
        val includePlainText = intent.extras?.getBoolean("includeContentPlainText") ?: false

        // Tagged "Links" so the fragment can be found by tag. It goes in
        // binding.fragmentContainer, so inflation and setContentView must come first.
        supportFragmentManager.commit {
            replace(
                binding.fragmentContainer.id,
                LinksFragment().apply {
                    arguments = LinksDialog.fragmentArgs(
                        locale,
                        sourceSelectedText = sourceSelectedText,
                        includeContentPlainText = includePlainText,
                    )
                },
                "Links",
            )
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            title = intent.extras?.getString("title")
            // The done icon is tinted from the theme attribute so it matches the toolbar colours.
            navigationIcon = tintDrawableForTheme(
                this@LinksActivity,
                R.drawable.ic_done_24,
                R.attr.themeStyleColorToolbarActionModeIcon,
            )
        }

        // The channel belongs to the ViewModel, so it outlives recreation of this activity.
        val eventChannel = viewModel.eventChannel
        lifecycleScope.launch {
            // The loop is cancelled when the activity drops below STARTED and restarts on the next
            // start. Events are only consumed while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (event in eventChannel) {
                    when (event) {
                        is Event.Finished -> {
                            if (event.linkResultItems != null) {
                                val intent = Intent().apply {
                                    // The caller reads the list back by decoding this key with the
                                    // same LinkResult list serializer.
                                    putExtra(
                                        "resultLinksJson",
                                        json.encodeToString(ListSerializer(LinkResult.serializer()), event.linkResultItems)
                                    )
                                }
                                // The result must be set before finish() or the caller would not
                                // receive it.
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            } else {
                                // No result is set, so the caller gets Android's default
                                // RESULT_CANCELED.
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
