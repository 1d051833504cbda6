package org.valnoria.ldssa.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import javax.inject.Inject
import org.valnoria.ldssa.model.repository.ScreensRepository

/**
 * The base of the View fragments of the older versions: reads the screen and language it shows from its
 * arguments, which [getBaseBundle] starts.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var screensRepository: ScreensRepository

    var screenId: String = ""

    var languageId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arguments ->
            screenId = arguments.getString(ARG_SCREEN_ID) ?: screenId
            languageId = arguments.getLong(ARG_LANGUAGE_ID, languageId)
        }
    }

    companion object {
        const val ARG_SCREEN_ID = "screenId"
        const val ARG_LANGUAGE_ID = "languageId"

        /** The arguments every BaseFragment reads; a fragment adds its own to them. */
        fun getBaseBundle(screenId: String, languageId: Long): Bundle = Bundle().apply {
            putString(ARG_SCREEN_ID, screenId)
            putLong(ARG_LANGUAGE_ID, languageId)
        }
    }
}
