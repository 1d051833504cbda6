/*
 * Builds and stores a study plan from sections that each hold a date range and a list of content
 * refs. The plan row is written first. Each ref that resolves is downloaded, looked up and stored
 * as one study plan item with its section's dates, while refs that fail are skipped. Any reminder
 * is saved last.
 */
package org.valnoria.ldssa.model.repository

import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.studyplan.dto.StudyPlanSectionDto

/**
 * Items and the reminder take studyPlan.id directly, so the plan passed in must already carry the
 * id it is stored under.
 */
internal suspend fun StudyPlanRepository.createStudyPlanFromSectionsTransaction(
    studyPlan: StudyPlan,
    studyPlanSectionDtoList: List<StudyPlanSectionDto>,
    locale: LocaleIso3
) {
    studyPlanDao().insert(studyPlan)

    studyPlanSectionDtoList.forEach { studyPlanSectionDto ->
        val startDate = studyPlanSectionDto.startDate
        val endDate = studyPlanSectionDto.endDate
        studyPlanSectionDto.refs.forEachIndexed { index, ref ->
            val itemSubitemUri = uriUtil.findItemIdSubitemIdByUri(
                languageCode = locale,
                uri = ref
            ) ?: return@forEachIndexed

            val localeAndItemId = LocaleAndItemId(locale, itemSubitemUri.itemId)
            // The item has to be installed before its navigation and paragraph data can be read
            // below. A failed install only logs a warning and skips this ref.
            val downloadedItem = catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId)
            if (!downloadedItem) {
                Logger.w("Unable to download book for study plan section creation [${localeAndItemId.itemId}, ${localeAndItemId.locale}]")
                return@forEachIndexed
            }

            // Skips the ref when the item has no navigation DAO or the subitem is not found in it.
            val navItem = contentRepository.navItemDao(itemSubitemUri.itemId)?.findBySubitemId(itemSubitemUri.subitemId) ?: return@forEachIndexed
            val itemImageAssetId = contentRepository.getItemImageAssetId(itemSubitemUri.itemId)?.value
            val itemImageRenditions = contentRepository.getItemImageRenditions(itemSubitemUri.itemId)

            // fall back to all paragraphs of the subitem when the uri does not point at specific paragraphs
            val aids = uriUtil.findAidsByUri(
                itemId = itemSubitemUri.itemId,
                subitemId = itemSubitemUri.subitemId,
                uri = ref,
                forceMetaDataCheck = true,
                includeImages = true
            ).ifEmpty {
                contentRepository.getAllParagraphMetadataBySubitemIds(itemSubitemUri.itemId, listOf(itemSubitemUri.subitemId))
                    .map { ParagraphAid(it.paragraphAid) }
            }

            // Uses a citation built from the paragraphs found above, or the navigation item's
            // internal title when no citation can be made.
            val title = citationUtil.createCitationText(
                userLanguage = locale,
                itemId = itemSubitemUri.itemId,
                subitemId = itemSubitemUri.subitemId,
                paragraphAids = aids
            ) ?: navItem.internalTitle

            // sortOrder is the ref's position within its own section, so it restarts at 0 for each
            // section and keeps gaps where refs were skipped. For example, three refs with the
            // second unresolved give orders 0 and 2.
            val studyPlanItem = StudyPlanItem(
                studyPlanId = studyPlan.id,
                locale = studyPlan.locale,
                itemId = itemSubitemUri.itemId,
                subitemId = itemSubitemUri.subitemId,
                title = title,
                subtitle = navItem.subtitle,
                imageRenditions = navItem.imageRenditions ?: itemImageRenditions,
                imageAssetId = navItem.imageAssetId ?: itemImageAssetId,
                sortOrder = index,
                firstParagraphAid = aids.firstOrNull()?.value,
                lastParagraphAid = aids.lastOrNull()?.value,
                startDate = startDate,
                endDate = endDate
            )
            studyPlanItemDao().insert(studyPlanItem)
        }
    }

    // The copy ties the reminder to this plan's id.
    studyPlan.reminder?.let { studyPlanReminder ->
        saveReminder(studyPlanReminder.copy(studyPlanId = studyPlan.id))
    }
}
