package org.valnoria.ldssa.ux.content.directory.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.content.ContentDirectoryCategoryScreenType
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl

@HiltViewModel
class ContentDirectoryCategoryChildViewModel @Inject constructor(
    settingsRepository: SettingsRepository,
    remoteConfig: RemoteConfig,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * The last tab index reads 0 until the saved tab index preference emits. The tab list is fixed when
     * the view model is built, so a later change to enableTopicCategories shows only in a new
     * instance; when the flag is off, no tabs are offered.
     */
    val uiState = ContentDirectoryCategoryChildUiState(
        settingsRepository.devicePreferenceDataSource.lastContentDirectoryCategoryTabIndexPref.flow
            .stateInDefault(viewModelScope, 0),
        MutableStateFlow(
            if (remoteConfig.getBoolean("enableTopicCategories")) ContentDirectoryCategoryScreenType.entries
            else emptyList()
        ).stateInDefault<List<ContentDirectoryCategoryScreenType>>(viewModelScope, emptyList()),
        { selectedIndex: Int ->
            viewModelScope.launch {
                settingsRepository.devicePreferenceDataSource.lastContentDirectoryCategoryTabIndexPref.setValue(selectedIndex)
            }
        }
    )
}
