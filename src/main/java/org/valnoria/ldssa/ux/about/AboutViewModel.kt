package org.valnoria.ldssa.ux.about

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository

/**
 * Holds the dev settings repository but exposes no state or actions of its own.
 */
@HiltViewModel
class AboutViewModel @Inject constructor(
    private val devSettingsRepository: DevSettingsRepository,
) : ViewModel()
