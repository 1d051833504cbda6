/*
 * Captures StaggeredVerticalGrid's arguments so that Compose can call the grid again with the same
 * values when its scope restarts; the Composer is supplied only when invoke runs.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts StaggeredVerticalGrid with its captured arguments when its scope recomposes.
public class StaggeredVerticalGridExternalSyntheticLambda0(
  private val modifier: Modifier?,
  private val columns: Int,
  private val horizontalSpacingPx: Int,
  private val verticalSpacingPx: Int,
  private val content: ComposableLambda,
  @Suppress("UNUSED_PARAMETER") changed: Int,
  private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The changed value passed to invoke is not forwarded; fixed flags run through
    // updateChangedFlags are used instead, while defaultFlags passes through unchanged.
    StaggeredVerticalGrid(
      modifier,
      columns,
      horizontalSpacingPx,
      verticalSpacingPx,
      content,
      composer,
      updateChangedFlags(24583),
      defaultFlags
    )
  }
}
