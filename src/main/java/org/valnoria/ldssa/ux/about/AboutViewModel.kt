package org.valnoria.ldssa.ux.about

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

/**
 * Holds the dev settings repository, through which the about screen toggles developer mode.
 */
@HiltViewModel
class AboutViewModel @Inject constructor(
    val devSettingsRepository: DevSettingsRepository,
) : ViewModel()
