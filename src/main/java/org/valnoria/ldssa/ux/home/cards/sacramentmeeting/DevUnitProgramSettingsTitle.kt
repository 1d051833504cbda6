/*
 * Returns a fixed English title rather than reading a string resource.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import androidx.compose.runtime.Composable

@Composable
fun devUnitProgramSettingsTitle(): String = "Dev Unit Program Settings"
