package org.valnoria.ldssa.ux.home.cards.verseoftheday

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

// Content of the verse of the day share button
val lambda251839528: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.share),
    )
  }
