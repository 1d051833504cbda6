/*
 * Lets the user edit a stored event JSON override: a switch holds the on/off flag and a text field
 * holds the JSON, both loaded from injected Prefs when the screen is built.
 */
package org.valnoria.ldssa.ux.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import org.valnoria.ldssa.databinding.EventJsonActivityBinding
import org.valnoria.ldssa.inject.Injector
import org.valnoria.ldssa.model.prefs.Prefs

class JsonEventActivity : AppCompatActivity() {
    @Inject lateinit var prefs: Prefs

    private lateinit var binding: EventJsonActivityBinding

    /**
     * Injecting at construction means prefs is already set when onCreate reads it.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EventJsonActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored value is applied before the listener is attached, so loading it does not
        // write it back.
        binding.enabledSwitch.isChecked = prefs.overrideEventJsonEnabled
        binding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.overrideEventJsonEnabled = isChecked
        }
        binding.jsonEditText.setText(prefs.overrideEventJson)
    }

    override fun onPause() {
        super.onPause()
        // The JSON text is saved only on pause, while the switch saves on every toggle.
        prefs.overrideEventJson = binding.jsonEditText.text.toString()
    }
}
