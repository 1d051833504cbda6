/*
 * Shared Compose pieces for the sign-in screens: a top header and a bottom button bar. The header
 * shows an optional progress bar above a theme-matched wordmark. The wordmark is fetched through
 * an image loader with short timeouts, and a bundled drawable is drawn when the fetch fails. The
 * bottom bar has a Cancel button, an optional Next button, and the legal text, which it renders
 * through LegalText. LegalText reads a nullable StateFlow and draws nothing while that flow holds
 * null.
 */
package org.valnoria.ldsaccount.ux.okta.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageAsset
import org.valdaza.mobile.commons.image.ImageAssetFormat
import org.valdaza.mobile.commons.image.ImageAssetInterceptor
import org.valnoria.ldssa.R

@Composable
fun LegalText(legalTextFlow: StateFlow<AnnotatedString?>, onClick: () -> Unit, modifier: Modifier) {
    // collectAsState starts from the flow's current value and recomposes this function on every
    // later emission.
    val legalText by legalTextFlow.collectAsState()
    // While the flow holds null, no Text is emitted, so no empty clickable area takes up space.
    legalText?.let {
        Text(
            text = it,
            modifier = modifier.clickable { onClick() },
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Suppress("ComposableNaming")
@Composable
fun SignInTopHeader(
    showProgress: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // When showProgress is false the bar is not composed at all, so the wordmark below moves
        // up by the bar's height.
        if (showProgress) {
            // Inside run, `this` is the full-width modifier, which is then passed to the
            // indicator.
            Modifier.fillMaxWidth().run {
                LinearProgressIndicator(modifier = this)
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        val context = LocalContext.current

        // Short timeouts so the bundled wordmark shows quickly when the network is slow
        val loader = remember {
            // Because of remember, one client and one loader are built per composition and reused
            // across recompositions. Connect and read each fail after 2500 ms.
            val okhttpClient = OkHttpClient.Builder()
                .connectTimeout(2500, TimeUnit.MILLISECONDS)
                .readTimeout(2500, TimeUnit.MILLISECONDS)
                .build()

            // With respectCacheHeaders(false), Coil keeps and reuses cached images even when the
            // server's cache headers would expire them.
            ImageLoader.Builder(context)
                .callFactory(okhttpClient)
                .respectCacheHeaders(false)
                .components {
                    add(ImageAssetInterceptor())
                }
                .build()
        }

        // The asset id comes from a string resource picked by the system dark-theme setting.
        val churchWordmarkImageAssetId = ImageAssetId(
            stringResource(
                if (isSystemInDarkTheme()) R.string.church_wordmark_dark_image_asset_id
                else R.string.church_workmark_image_asset_id
            )
        )

        // The same dark-theme test picks the bundled drawable, so the local image matches the
        // theme of the remote one.
        val churchWordmarkId = if (isSystemInDarkTheme()) R.drawable.church_wordmark_dark else R.drawable.church_wordmark

        // If a request takes longer than 2500 ms to connect, the load fails and the error painter
        // draws the bundled wordmark. Width 150 dp with aspect ratio 2 gives a box 75 dp tall.
        AsyncImage(
            model = ImageAsset(
                imageAssetId = churchWordmarkImageAssetId,
                size = ImageAssetFormat.Webp.confinedWidthHeight
            ),
            fallback = painterResource(id = churchWordmarkId),
            error = painterResource(id = churchWordmarkId),
            contentDescription = null,
            imageLoader = loader,
            modifier = Modifier
                .width(150.dp)
                .aspectRatio(2f)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Suppress("ComposableNaming")
@Composable
fun SigninBottomButtons(
    legalTextFlow: StateFlow<AnnotatedString?>,
    onLegalClick: () -> Unit,
    onNextClick: (() -> Unit)?,
    onCancelClick: () -> Unit,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Cancel is aligned to the start of this row and Next to the end.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            TextButton(
                onClick = { onCancelClick() },
                modifier = Modifier.align(Alignment.CenterStart).testTag("CancelButton"),
                enabled = !isLoading
            ) {
                Text(stringResource(R.string.cancel))
            }
            // When onNextClick is null, the Next button is left out and only Cancel remains in the
            // row.
            onNextClick?.let {
                Button(
                    onClick = { it() },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .testTag("NextButton"),
                    enabled = !isLoading
                ) {
                    Text(stringResource(R.string.next))
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The legal text is centered below the buttons, with 16 dp of space on each side.
        LegalText(legalTextFlow, onLegalClick, modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.height(16.dp))
    }
}
