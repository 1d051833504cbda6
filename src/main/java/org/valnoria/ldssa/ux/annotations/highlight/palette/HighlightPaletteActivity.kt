/*
 * Shows a palette of highlight colors for one annotation and returns the chosen color and style as
 * the activity result. The annotation arrives as a Serializable extra in the launching Intent, and
 * its first highlight seeds the view model. Injection runs in the init block, so the injected
 * fields are set before onCreate runs. Calling finish() does not close the screen directly: it
 * asks the view model to apply the choice, and the activity closes only when finishActivityEvent
 * emits an id and style pair, which is packed into the result Intent.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Observer
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory
import javax.inject.Inject
import me.eugeniomarletti.extras.intent.IntentExtra
import me.eugeniomarletti.extras.intent.base.Serializable
import me.eugeniomarletti.extras.intent.base.String
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.ActivityHighlightPaletteBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType as HighlightColor
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.ui.activity.BaseActivity
import org.valnoria.ldssa.ui.widget.HighlightColorIndicator
import org.valnoria.ldssa.util.HighlightStyle
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import timber.log.Timber

class HighlightPaletteActivity : BaseActivity() {
    private lateinit var binding: ActivityHighlightPaletteBinding

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var viewModelFactoryFactory: SavedStateViewModelFactory.Factory

    /**
     * Created lazily on first access, so it depends on viewModelFactoryFactory already having been
     * set by the init block.
     */
    private val viewModel: HighlightPaletteViewModel by viewModels { viewModelFactoryFactory.create(this, null) }

    @Inject
    lateinit var highlightUtil: HighlightUtil

    @Inject
    lateinit var annotationRepository: AnnotationRepository

    init {
        // Runs at construction, before any lifecycle callback, so every @Inject field is ready by
        // the time onCreate and the viewModels delegate use them.
        Injector.get().inject(this)
    }

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_highlight_palette)
        // Hands the view model to the layout so the layout's bindings can reach its state.
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must happen before super.onCreate, because fragments restored from saved state are
        // recreated during that call and would otherwise be built without the injected factory.
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        mainToolbar?.navigationIcon = LdsDrawableUtil.tintDrawableForTheme(this, R.drawable.ic_lds_action_done_24dp, R.attr.colorSecondary)
        setTitleSubTitle(R.string.highlight_style)

        // Each indicator is bound to one fixed color, which gives ten buttons for the ten colors
        // listed.
        setupColorButton(binding.redColorIndicator, HighlightColor.RED)
        setupColorButton(binding.orangeColorIndicator, HighlightColor.ORANGE)
        setupColorButton(binding.yellowColorIndicator, HighlightColor.YELLOW)
        setupColorButton(binding.greenColorIndicator, HighlightColor.GREEN)
        setupColorButton(binding.blueColorIndicator, HighlightColor.BLUE)
        setupColorButton(binding.darkBlueColorIndicator, HighlightColor.DARK_BLUE)
        setupColorButton(binding.purpleColorIndicator, HighlightColor.PURPLE)
        setupColorButton(binding.pinkColorIndicator, HighlightColor.PINK)
        setupColorButton(binding.brownColorIndicator, HighlightColor.BROWN)
        setupColorButton(binding.grayColorIndicator, HighlightColor.GRAY)

        // If there is no annotation extra, or the annotation has no first highlight, setInitial is
        // skipped and the view model keeps whatever state it already has.
        with(IntentOptions) { intent.annotation }?.let { annotation ->
            annotation.firstHighlight?.let { highlight ->
                val color = HighlightColor[highlight.color]
                viewModel.setInitial(
                    id = annotation.id,
                    style = HighlightStyle.fromHighlightAnnotationStyle(
                        highlightAnnotationStyleText = highlight.style,
                        highlightColor = color
                    ),
                    color = color
                )
            }
        }

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        viewModel.finishActivityEvent.observe(
            this,
            Observer { pair ->
                if (pair != null) {
                    val (annotationId, highlightStyle) = pair
                    val intent = Intent()
                    with(IntentResultOptions) {
                        intent.annotationId = annotationId
                        intent.highlighColorAndStyle = highlightStyle
                    }
                    setResult(Activity.RESULT_OK, intent)
                    // This calls super.finish() because this class's own finish() is overridden to
                    // call applyAndFinish, and calling it here would start the apply step again
                    // instead of closing.
                    super.finish()
                } else {
                    Timber.i("Cannot post null value to a non-null LiveData")
                }
            }
        )
    }

    private fun setupColorButton(button: HighlightColorIndicator, highlightColor: HighlightColor) {
        button.color = highlightColor
    }

    override fun finish() {
        // The choice is applied first, and closing waits for the finishActivityEvent observer.
        viewModel.applyAndFinish()
    }

    override fun getAnalyticsScreenName(): String {
        return "Highlight Palette"
    }

    object IntentOptions {
        /**
         * This is the input extra read in onCreate, and it must be given a Serializable
         * Annotation.
         */
        var Intent.annotation by IntentExtra.Serializable<Annotation>()
    }

    object IntentResultOptions {
        /**
         * Reading the result without this extra yields an empty string, not null.
         */
        var Intent.annotationId by IntentExtra.String(defaultValue = "")
        var Intent.highlighColorAndStyle by IntentExtra.Serializable<HighlightColorAndStyle>()
    }
}
