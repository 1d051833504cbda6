/*
 * Hosts the catalog screen in a Hilt-injected fragment, passing its NavController straight to the
 * CatalogScreen composable.
 */
package org.valnoria.ldssa.ux.catalog

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CatalogFragment : Hilt_CatalogFragment() {

    @Composable
    override fun ComposeScreen(controller: NavController) {
        CatalogScreen(controller)
    }
}
