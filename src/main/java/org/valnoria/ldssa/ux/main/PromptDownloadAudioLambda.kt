/*
 * A no-argument function object that captures uri, the item and subitem ids, the audio asset id,
 * title, audio URI and voice type. When invoked, it passes them to the view model's download
 * manager to download that audio.
 */
package org.valnoria.ldssa.ux.main

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData

internal class PromptDownloadAudioLambda(
    private val model: MainViewModel,
    private val uri: LocaleIso3?,
    private val itemSubitemData: ItemSubitemData,
    private val audioAssetId: AudioAssetId,
    private val subitemTitle: String?,
    private val audioUri: String?,
    private val voiceType: AudioPlaybackVoiceType,
) : () -> Unit {
    override fun invoke() {
        // The ids are read from itemSubitemData when the function runs, not when it is
        // constructed.
        model.downloadManager.downloadAudio(
            uri,
            itemSubitemData.itemId,
            itemSubitemData.subitemId,
            audioAssetId,
            subitemTitle,
            audioUri,
            voiceType,
        )
    }
}
