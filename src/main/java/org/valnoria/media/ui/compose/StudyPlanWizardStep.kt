/*
 * StudyPlanWizardStep wraps a wizard page's content in AppTheme and places
 * StudyPlanWizardBottomNav under it. The nav is a row with an optional text-style left button and
 * an optional filled right button. The step defaults to Back and Next labels with both buttons
 * enabled; only the left button's visibility has no default and must be chosen by each caller.
 */
package org.valnoria.media.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.AppTheme

@Composable
fun StudyPlanWizardBottomNav(showLeftButton: Boolean,
                             showRightButton: Boolean,
                             leftButtonText: String,
                             rightButtonText: String,
                             leftButtonEnabled: Boolean,
                             rightButtonEnabled: Boolean,
                             onLeftButtonClick: () ->Unit,
                             onRightButtonClick: () -> Unit,
) {

	Row(
		modifier = Modifier.padding(16.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		if (showLeftButton) {
			TextButton(onClick = onLeftButtonClick, enabled = leftButtonEnabled) {
				Text(leftButtonText)
			}
		}
		// The weighted spacer takes all free width, so the right button stays at the end even when
		// the left one is hidden.
		Spacer(Modifier.fillMaxWidth().weight(1f))
		if (showRightButton) {
			Button(onClick = onRightButtonClick, enabled = rightButtonEnabled) {
				Text(rightButtonText)
			}
		}
	}
}

@Composable
fun StudyPlanWizardStep(showLeftButton: Boolean,
                        showRightButton: Boolean = true,
                        leftButtonText: String = stringResource(R.string.back),
                        rightButtonText: String = stringResource(R.string.next),
                        leftButtonEnabled: Boolean = true,
                        rightButtonEnabled: Boolean = true,
                        onLeftButtonClick: () ->Unit,
                        onRightButtonClick: () -> Unit,
                        content: @Composable () -> Unit,
) {
	AppTheme {
        Column {
            // Content comes first, so the buttons sit below the page, at the bottom of this Column
            // rather than of the screen.
            content()
            StudyPlanWizardBottomNav(
                showLeftButton = showLeftButton,
                showRightButton = showRightButton,
                leftButtonText = leftButtonText,
                rightButtonText = rightButtonText,
                leftButtonEnabled = leftButtonEnabled,
                rightButtonEnabled = rightButtonEnabled,
                onLeftButtonClick = { onLeftButtonClick.let { it() } },
                onRightButtonClick = { onRightButtonClick.let { it() } },
            )
        }
	}
}
