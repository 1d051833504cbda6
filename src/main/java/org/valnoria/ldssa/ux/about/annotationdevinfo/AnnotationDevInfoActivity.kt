/*
 * Displays info for one annotation: onCreate reads the annotation id from the launching intent,
 * asks the view model to load it, then collects the view model's event channel in lifecycleScope
 * and writes the text of each AnnotationInfoLiveEvent into infoTextView. Injection runs in init so
 * the factory is set before the lazy viewModel is first read.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.eugeniomarletti.extras.ActivityCompanion
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.databinding.ActivityAppInfoBinding
import org.valnoria.ldssa.inject.Injector

class AnnotationDevInfoActivity : AppCompatActivity() {

    /**
     * Links IntentOptions to this activity class so callers can build its launch intent.
     */
    companion object : ActivityCompanion<IntentOptions>(IntentOptions, AnnotationDevInfoActivity::class)

    private lateinit var binding: ActivityAppInfoBinding

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory
    private val viewModel: AnnotationDevInfoViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    init {
        // Runs at construction, before onCreate first touches viewModel.
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val annotationId = with(IntentOptions) { intent.annotationId }
        viewModel.showAnnotationInfo(annotationId = annotationId)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        lifecycleScope.launch {
            // Suspends between events, and lifecycleScope cancels the loop when the activity is
            // destroyed.
            for (event in viewModel.eventChannel) {
                // Any other event type is ignored.
                if (event is AnnotationDevInfoViewModel.Event.AnnotationInfoLiveEvent) binding.infoTextView.text = event.info
            }
        }
    }

    object IntentOptions {
        // Missing extra reads as an empty string
        var Intent.annotationId by IntentExtra.String(defaultValue = "")
    }
}
