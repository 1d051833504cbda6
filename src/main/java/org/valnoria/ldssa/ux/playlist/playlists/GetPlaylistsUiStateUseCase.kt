package org.valnoria.ldssa.ux.playlist.playlists

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

/**
 * Holds the dependencies and shared flows that the playlist screen's callback classes read and
 * write.
 */
public class GetPlaylistsUiStateUseCase(
  public val settingsRepository: SettingsRepository,
  public val accountUtil: AccountUtil,
  public val mediaManager: MediaManager,
  public val audioTypesBottomSheetFlow: MutableStateFlow<List<AudioPlaybackVoiceType>?>,
  public val selectedAudioTypesFlow: MutableStateFlow<List<AudioPlaybackVoiceType>>,
  public val ioDispatcher: CoroutineDispatcher,
) {
  /**
   * Being a data class, two items are equal only when all six fields match.
   */
  public data class PreparedPlaylistItem(
    public val locale: LocaleIso3,
    public val itemId: ItemId,
    public val subitemId: SubitemId,
    public val mediaUrl: String,
    public val assetId: AudioAssetId,
    public val audioVoiceType: AudioPlaybackVoiceType,
  )
}
