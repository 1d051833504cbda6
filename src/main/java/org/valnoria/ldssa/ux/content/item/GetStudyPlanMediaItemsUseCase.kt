package org.valnoria.ldssa.ux.content.item

import androidx.media3.common.MediaItem
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.util.MediaUtil

/**
 * The audio playlist of a study plan opened from one of its items: every item of the plan, in the
 * plan's order, as recorded audio, or read by text to speech when the subitem being read has no
 * audio to play.
 */
class GetStudyPlanMediaItemsUseCase(
    private val mediaRepository: MediaRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val mediaUtil: MediaUtil,
) {
    suspend operator fun invoke(
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId,
        studyPlanId: StudyPlanId,
    ): List<MediaItem> {
        val studyPlanItems = studyPlanRepository.getStudyPlanItems(studyPlanId)
        val shouldPlayTextToSpeech = mediaUtil.shouldPlayTextToSpeech(locale, itemId, subitemId)
        return mediaRepository.getStudyPlanAudioPlaylist(locale, itemId, studyPlanItems, shouldPlayTextToSpeech)
    }
}
