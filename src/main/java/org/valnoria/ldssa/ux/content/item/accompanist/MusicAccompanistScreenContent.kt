/*
 * Composable wrapper that renders MusicAccompanistScreen with the given NavController and view
 * model. Every branch of the classId switch makes the identical call, so classId has no effect on
 * the output.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class MusicAccompanistScreenContent(
    private val controller: NavController,
    private val model: MusicAccompanistViewModel,
    private val classId: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (classId) {
            0 -> {
                MusicAccompanistScreen(
                    controller,
                    model
                )
            }

            1 -> {
                MusicAccompanistScreen(
                    controller,
                    model
                )
            }

            else -> {
                MusicAccompanistScreen(
                    controller,
                    model
                )
            }
        }
    }
}
