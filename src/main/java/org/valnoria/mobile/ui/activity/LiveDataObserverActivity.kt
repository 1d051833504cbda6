package org.valnoria.mobile.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that observe their view model's LiveData with the activity as the
 * lifecycle owner, so the observers are removed when the activity is destroyed.
 */
abstract class LiveDataObserverActivity : AppCompatActivity()
