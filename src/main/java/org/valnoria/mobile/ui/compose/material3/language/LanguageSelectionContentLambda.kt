/*
 * Holds composable content as lambda values on a singleton object, so each lambda is created once
 * and callers receive the same instance every time. The icon and text lambdas are small slots for
 * the screen's search field and selected rows. The preview builds a complete
 * LanguageSelectionUiState from fixed sample data and passes it to LanguageSelectionContent, so
 * that screen renders without any live data source.
 */
package org.valnoria.mobile.ui.compose.material3.language

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R

// Composable content shared by the language selection screen and its preview
object LanguageSelectionContentLambda {
    /**
     * A null content description marks the search glyph as decorative, so accessibility services
     * do not announce it apart from the field it sits in.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Search, contentDescription = null)
    }

    /**
     * The label is resolved from string resources during composition, so it follows the app's
     * current locale.
     */
    val findByNameText: @Composable () -> Unit = {
        Text(stringResource(R.string.uikit_find_by_name))
    }

    /**
     * Each state value is a fresh MutableStateFlow. The first starts as null and the filter text
     * is empty. The item map has a DOWNLOADED list and an ALL list that repeats those languages
     * plus Afrikaans, with English the only selected entry in both. The callbacks are empty, so
     * typing or tapping in the preview changes no state.
     */
    val preview: @Composable () -> Unit = {
        LanguageSelectionContent(
            LanguageSelectionUiState(
                MutableStateFlow(null),
                filterText = MutableStateFlow(""),
                languageFilterItems = MutableStateFlow(
                    mapOf(
                        LanguageItemType.DOWNLOADED to listOf(
                            LanguageItemImpl(
                                nativeDescription = "Shquip",
                                languageDescription = "Albanian",
                                isSelected = false
                            ),
                            LanguageItemImpl(
                                nativeDescription = "English",
                                languageDescription = "English",
                                isSelected = true
                            ),
                            LanguageItemImpl(
                                nativeDescription = "Suomi",
                                languageDescription = "Finnish",
                                isSelected = false
                            ),
                        ),
                        LanguageItemType.ALL to listOf(
                            LanguageItemImpl(
                                nativeDescription = "Afrikaans",
                                languageDescription = "Afrikaans",
                                isSelected = false
                            ),
                            LanguageItemImpl(
                                nativeDescription = "Shquip",
                                languageDescription = "Albanian",
                                isSelected = false
                            ),
                            LanguageItemImpl(
                                nativeDescription = "English",
                                languageDescription = "English",
                                isSelected = true
                            ),
                            LanguageItemImpl(
                                nativeDescription = "Suomi",
                                languageDescription = "Finnish",
                                isSelected = false
                            ),
                        )
                    )
                ),
                onFilterTextChange = {
                },
                onFindLanguageInfoClick = {
                },
                onSelectLanguageClick =  {
                },
            )
        )
    }

    // Check mark centered in a box of the minimum touch target size
    val selectedIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(LocalViewConfiguration.current.minimumTouchTargetSize),
            contentAlignment = Alignment.Center
        ) {
            // The box size comes from the current view configuration, so the check mark sits
            // centered in the space a touch target would take. Its null content description leaves
            // it unannounced by accessibility services.
            Icon(Icons.Outlined.CheckCircle, contentDescription = null)
        }
    }
}
