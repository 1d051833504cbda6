/*
 * Hosts AudioSettingsFragment in a single-fragment layout with an up button. Injection runs in the
 * constructor, so prefs and fragmentFactory are ready when onCreate runs. The factory and theme
 * are both set before super.onCreate, which is where fragments saved in the state are rebuilt.
 */
package org.valnoria.ldssa.ux.settings.audio

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.prefs.Prefs

class AudioSettingsActivity : AppCompatActivity() {

    init {
        // This runs at construction, before any lifecycle callback reads the lateinit fields.
        Injector.get().inject(this)
    }

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    @Inject
    lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be in place before super.onCreate restores fragments that take
        // constructor arguments.
        supportFragmentManager.fragmentFactory = fragmentFactory

        setTheme(prefs.appTheme.styleSettings)

        // Initialize the superclass
        super.onCreate(savedInstanceState)

        // Add general single fragment layout
        setContentView(R.layout.activity_general_single_fragment_no_toolbar)

        // Do needed initialization
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // Create the preferences fragment
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_pos1, AudioSettingsFragment::class.java, null)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the activity and consumes the event, while other items go to the superclass.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
