/*
 * NavHostFragment whose child fragment manager creates and restores fragments through an injected
 * FragmentFactory.
 */
package org.valnoria.ldssa.inject

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject

class InjectorNavHostFragment : NavHostFragment() {

    @Inject protected lateinit var fragmentFactory: FragmentFactory

    override fun onAttach(context: Context) {
        // Injection must happen here, because onCreate, which runs after onAttach, reads
        // fragmentFactory.
        Injector.get().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set the child fragment factory before super.onCreate()
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }
}
