package org.valnoria.mobile.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the fragments that observe their view model's LiveData with the fragment (or its view)
 * as the lifecycle owner, so the observers are removed with it.
 */
abstract class LiveDataObserverFragment : Fragment()
