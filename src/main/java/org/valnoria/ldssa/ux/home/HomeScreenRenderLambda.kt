/*
 * Draws HomeScreen with the navigation controller and two view models stored at construction. It
 * takes the composer from the first argument and ignores the second.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.main.MainViewModel

public class HomeScreenRenderLambda(
  public val navController: NavController?,
  public val mainViewModel: MainViewModel,
  public val homeViewModel: HomeViewModel,
  unused: Int,
  public val classId: Int,
) : Function2<Any?, Any?, Any?> {
  public override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as ComposerImpl
    // Both branches make the same call, so classId does not change what happens, and the unused
    // constructor argument is dropped.
    when (classId) {
      0 ->
        HomeScreen(navController, mainViewModel, homeViewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
      else ->
        HomeScreen(navController, mainViewModel, homeViewModel, composer, AnchoredGroupPath.updateChangedFlags(1))
    }
    return Unit
  }
}
