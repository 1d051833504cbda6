/*
 * Synchronizes study plans with the sync service: it sends local changes and applies the server's
 * response through the study plan repository. writeSyncData loads each dirty plan together with
 * its schedule, reminder and items. It writes the plan as a NEW change, or as a TRASH change when
 * the plan is not active, and follows the changes with a sortMap of dirty positions.
 * processSyncData reads the response object field by field through processSetField, which routes
 * changes, sort positions and coded error messages to their handlers. An error marks the owning
 * plan dirty again and deletes its sync status row. The counters used for the result summary
 * persist until reset() is called.
 */
package org.valnoria.ldssa.shared.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import kotlin.time.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.valnoria.ldssa.sync.formatSyncResultItem
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.mobile.ext.now
import org.valnoria.ldssa.shared.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanreminder.StudyPlanReminder
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.shared.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanPosition
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessageDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.EWSCodedMessagesDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.StudyPlanChangeDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.StudyPlanDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.StudyPlanItemDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.StudyPlanReminderDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.StudyPlanScheduleDto

/**
 * Carries counters and collected errors across a sync run, so formatResult reports only what this
 * same instance read and wrote.
 */
class StudyPlanSyncProcessor(
    private val annotationRepository: AnnotationRepository,
    private val studyPlanRepository: StudyPlanRepository,
    private val gson: Gson,
    private val json: Json,
) {
    /**
     * Public counter of plan changes written; it is zeroed only by reset() and by writeSyncData
     * when dirty plans exist.
     */
    var sent = 0
    private var received = 0
    private var added = 0
    private var updated = 0
    private var removed = 0
    /**
     * Incremented for each sort entry written and zeroed only by reset(), so repeated writes add
     * up.
     */
    var sentSort = 0
    /**
     * Replaced, not incremented, by the size of each non-empty sortMap received.
     */
    private var receivedSort = 0
    /**
     * Collects every coded message under the studyPlan key; formatResult reports only how many
     * there are.
     */
    private val _errors = mutableListOf<EWSCodedMessageDto>()

    /**
     * Handles one field of the study plan sync response.
     * Returns the change count when the field is the count, otherwise -1.
     */
    internal suspend fun processSetField(reader: JsonReader): Int {
        var count = -1
        // The order of fields in the response does not matter; each branch consumes its own value,
        // so the next nextName call lands on a name.
        when (val name = reader.nextName()) {
            "sortMap" -> sortChangesToDb(reader)
            "studyPlanChanges" -> changesToDb(reader)
            "studyPlanChangesCount" -> count = reader.nextInt()
            "ewsCodedMessages" -> processErrors(reader)
            else -> {
                // Unrecognized fields are logged and skipped whole, nested arrays and objects
                // included.
                Logger.w("Skipped value for [$name]")
                reader.skipValue()
            }
        }
        return count
    }

    suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Each change object is read into a Gson tree and written back out as text, because
            // the DTO is decoded with kotlinx serialization rather than Gson.
            val itemSyncString = gson.fromJson<JsonElement>(reader, JsonElement::class.java).toString()
            val change = json.decodeFromString<StudyPlanChangeDto>(itemSyncString)
            changesToDb(change)
        }
        // The loop stops at the first token that is not an object, and endArray throws if that
        // token is anything but the closing bracket.
        reader.endArray()
    }

    suspend fun processErrors(reader: JsonReader) {
        // The whole ewsCodedMessages value is consumed here, whichever keys it holds.
        val itemSyncString = gson.fromJson<JsonElement>(reader, JsonElement::class.java).toString()
        val errors = json.decodeFromString<EWSCodedMessagesDto>(itemSyncString)
        var errorStr = ""
        // Messages under other keys are ignored: this processor neither counts nor logs them.
        errors.messagesKeyMap?.get("studyPlan")?.forEach { error ->
            _errors.add(error)
            errorStr += "$error\n"

            // A message without an id is still counted and logged, but no plan is marked dirty
            // again.
            val id = error.id ?: return@forEach
            // Each idType is traced back to its owning plan: items and schedules through their
            // DAOs, reminders through the repository. A null lookup or an unknown type skips the
            // message.
            val studyPlanId = when (error.idType) {
                "studyPlan" -> StudyPlanId(id)
                "studyPlanItem" -> studyPlanRepository.userDataDatabase.studyPlanDao().getStudyPlanIdByItemId(StudyPlanItemId(id))
                "studyPlanSchedule" -> studyPlanRepository.userDataDatabase.studyPlanScheduleDao().getStudyPlanIdByScheduleId(StudyPlanScheduleId(id))
                "studyPlanReminder" -> studyPlanRepository.getStudyPlanIdByReminderId(StudyPlanReminderId(id))
                else -> null
            } ?: return@forEach

            // Marks the plan dirty again and deletes the STUDY_PLAN sync status row that
            // writeSyncData inserted, which undoes the record that the plan was sent.
            studyPlanRepository.userDataDatabase.studyPlanDao().updateDirty(studyPlanId)
            annotationRepository.userDataDatabase.syncStatusDao().deleteByIdAndType(studyPlanId, SyncItemType.STUDY_PLAN)
        }

        // Runs once per call, only when "studyPlan" has messages.
        if (errorStr.isNotEmpty()) Logger.e("Error Syncing Study Plan: $errorStr", CrashLogException())
    }

    fun reset() {
        sent = 0
        received = 0
        added = 0
        updated = 0
        removed = 0
        sentSort = 0
        receivedSort = 0
        _errors.clear()
    }

    suspend fun sortChangesToDb(reader: JsonReader) {
        // Expects an object that maps plan ids to integer positions, such as {"p1": 0, "p2": 1}; a
        // non-integer value makes nextInt throw.
        reader.beginObject()
        val positions = mutableListOf<StudyPlanPosition>()
        while (reader.peek() == JsonToken.NAME) {
            val studyPlanId = StudyPlanId(reader.nextName())
            val position = reader.nextInt()
            positions.add(StudyPlanPosition(studyPlanId, position))
        }
        reader.endObject()

        // All positions go to the repository in one call; an empty object saves nothing and leaves
        // receivedSort as it was.
        if (positions.isNotEmpty()) {
            studyPlanRepository.syncSavePositions(positions)
            receivedSort = positions.size
        }
    }

    @Throws(IOException::class)
    suspend fun writeSyncData(jsonWriter: JsonWriter) {
        // Dirty plans and dirty positions are both read before any JSON is written.
        val changes = studyPlanRepository.userDataDatabase.studyPlanDao().getAllDirtyStudyPlans()
        val sortPositions = studyPlanRepository.getAllDirtyStudyPlanPositions()
        Logger.i("study plans change count: ${changes.size}")

        // studyPlanData is always written; inside it, only the keys that have content appear.
        jsonWriter.name("studyPlanData")
        jsonWriter.beginObject()

        if (changes.isNotEmpty()) {
            // When there are no dirty plans, sent keeps its previous value.
            sent = 0
            jsonWriter.name("studyPlanChanges")
            jsonWriter.beginArray()
            changes.forEach { studyPlan ->
                val studyPlanId = studyPlan.id
                val changeType: AnnotationChangeType
                val dto: StudyPlanDto?

                val studyPlanSchedule = studyPlanRepository.userDataDatabase.studyPlanScheduleDao().getByStudyPlanId(studyPlanId)
                // The schedule, reminder and items are loaded for every dirty plan, including
                // plans that go out as TRASH and never use them.
                val studyPlanReminder = studyPlanRepository.userDataDatabase.studyPlanReminderDao().getByStudyPlanId(studyPlanId)
                val studyPlanItems = studyPlanRepository.getStudyPlanItems(studyPlanId)

                // Only ACTIVE plans carry a payload, sent as NEW; any other status is sent as
                // TRASH with a null studyPlan.
                if (studyPlan.status == AnnotationStatusType.ACTIVE) {
                    changeType = AnnotationChangeType.NEW
                    // Item titles and subtitles are cut to 400 characters, and plan names are sent
                    // whole. Days of week are sent in their database string form; incoming ones
                    // are parsed with parseDbString.
                    dto = StudyPlanDto(
                        id = studyPlan.id,
                        type = studyPlan.type,
                        categoryCode = studyPlan.categoryCode,
                        locale = studyPlan.locale,
                        bookId = studyPlan.bookId,
                        name = studyPlan.name,
                        imageRenditions = studyPlan.imageRenditions?.imageRenditions,
                        imageAssetId = studyPlan.imageAssetId,
                        sort = studyPlan.position,
                        studyPlanSchedule = studyPlanSchedule?.let { schedule ->
                            StudyPlanScheduleDto(
                                id = schedule.id,
                                studyPlanId = schedule.studyPlanId,
                                startDate = schedule.startDate,
                                endDate = schedule.endDate,
                                daysOfWeek = schedule.daysOfWeek.toDbString(),
                            )
                        },
                        studyPlanReminder = studyPlanReminder?.let { reminder ->
                            StudyPlanReminderDto(
                                id = reminder.id,
                                studyPlanId = reminder.studyPlanId,
                                enabled = reminder.enabled,
                                startDate = reminder.startDate,
                                time = reminder.time,
                                daysOfWeek = reminder.daysOfWeek.toDbString(),
                            )
                        },
                        studyPlanItems = studyPlanItems?.map { item ->
                            StudyPlanItemDto(
                                id = item.id,
                                studyPlanId = item.studyPlanId,
                                locale = item.locale,
                                bookId = item.bookId,
                                docId = item.docId,
                                title = item.title.take(400),
                                subtitle = item.subtitle?.take(400),
                                imageRenditions = item.imageRenditions?.imageRenditions,
                                imageAssetId = item.imageAssetId,
                                completed = item.completed,
                                sort = item.position,
                                startPid = item.startParagraphAid,
                                endPid = item.endParagraphAid,
                                sectionStartDate = item.sectionStartDate,
                                sectionEndDate = item.sectionEndDate,
                            )
                        },
                        timestamp = studyPlan.lastModified,
                        created = studyPlan.created,
                    )
                } else {
                    changeType = AnnotationChangeType.TRASH
                    dto = null
                }

                // The change timestamp is the plan's lastModified, whether the plan is trashed or
                // active.
                val changeDto = StudyPlanChangeDto(
                    id = studyPlanId,
                    changeType = changeType,
                    timestamp = studyPlan.lastModified,
                    studyPlan = dto,
                )
                // Encoded with kotlinx serialization and spliced into the Gson stream as raw JSON
                // through jsonValue.
                val encoded = json.encodeToString(changeDto)
                jsonWriter.jsonValue(encoded)
                // This row records the plan as sent; processErrors deletes it if the server
                // reports an error for the plan.
                annotationRepository.userDataDatabase.syncStatusDao().insert(SyncStatus(studyPlanId.value, SyncItemType.STUDY_PLAN))

                sent++
            }
            jsonWriter.endArray()
        }

        if (sortPositions.isNotEmpty()) {
            jsonWriter.name("sortMap")
            jsonWriter.beginObject()
            val ids = mutableListOf<StudyPlanId>()
            // Example: plan p at position 4 writes "p": 4 and adds p to the ids recorded under
            // STUDY_PLAN_SORT in one call after the loop.
            sortPositions.forEach { pc ->
                val studyPlanId = pc.studyPlanId
                val sort = pc.position
                jsonWriter.name(studyPlanId.value)
                jsonWriter.value(sort)
                ids.add(studyPlanId)
                sentSort++
            }
            annotationRepository.addSyncSortStatus(ids, SyncItemType.STUDY_PLAN_SORT)
            jsonWriter.endObject()
        }

        jsonWriter.endObject()
    }

    /**
     * received is incremented before any check, so changes that are skipped or that throw are
     * still counted.
     */
    private suspend fun changesToDb(change: StudyPlanChangeDto) {
        received++

        val studyPlanId = change.id
        val changeType = change.changeType ?: return
        // For NEW, dupe is the purge result: true counts the change as updated, false as added.
        // DELETE and TRASH return early, and any other type throws IllegalStateException, which
        // stops reading the rest of the changes array.
        val dupe = when (changeType) {
            AnnotationChangeType.NEW,
            -> {
                studyPlanId ?: return
                // NEW purges the id before the incoming copy is saved below.
                studyPlanRepository.purgeStudyPlan(studyPlanId)
            }
            AnnotationChangeType.DELETE,
            AnnotationChangeType.TRASH,
            -> {
                studyPlanId ?: return
                // Removals save nothing; removed counts only the purges that return true.
                if (studyPlanRepository.purgeStudyPlan(studyPlanId)) {
                    removed++
                }
                return
            }
            else -> error("Unknown change type for studyPlanId: $studyPlanId")
        }

        // Missing fields fall back to defaults: CHECKLIST type, an empty name, position 0, the
        // current instant for created and lastModified, and ACTIVE status.
        change.studyPlan?.let { item ->
            val studyPlan = StudyPlan(
                id = item.id,
                type = item.type ?: StudyPlanType.CHECKLIST,
                categoryCode = item.categoryCode,
                locale = item.locale,
                bookId = item.bookId,
                name = item.name ?: "",
                imageRenditions = ImageRenditions(item.imageRenditions),
                imageAssetId = item.imageAssetId,
                position = item.sort ?: 0,
                created = item.created ?: Clock.System.now(),
                lastModified = item.timestamp ?: Clock.System.now(),
                status = item.status ?: AnnotationStatusType.ACTIVE,
            )
            // The schedule and reminder are set on the plan object itself, so syncSaveStudyPlan
            // receives them through studyPlan rather than as separate arguments. A schedule
            // without startDate starts today.
            item.studyPlanSchedule?.let { dto ->
                studyPlan.schedule = StudyPlanSchedule(
                    id = dto.id,
                    studyPlanId = dto.studyPlanId,
                    startDate = dto.startDate ?: LocalDate.now(),
                    endDate = dto.endDate,
                    // A missing selection selects all seven days
                    daysOfWeek = dto.daysOfWeek?.let { SelectedDaysOfWeek.parseDbString(it) } ?: SelectedDaysOfWeek(true, true, true, true, true, true, true),
                )
            }
            // A reminder without startDate starts today, and one without time takes the current
            // time of day in the system time zone; a change received at 14:05 local time gets a
            // 14:05 reminder.
            item.studyPlanReminder?.let { dto ->
                studyPlan.reminder = StudyPlanReminder(
                    id = dto.id,
                    studyPlanId = dto.studyPlanId,
                    enabled = dto.enabled,
                    startDate = dto.startDate ?: LocalDate.now(),
                    time = dto.time ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time,
                    daysOfWeek = dto.daysOfWeek?.let { SelectedDaysOfWeek.parseDbString(it) } ?: SelectedDaysOfWeek(true, true, true, true, true, true, true),
                )
            }
            // Items default to an empty title, not completed and position 0; startPid and endPid
            // map to the paragraph aid fields.
            val studyPlanItems = item.studyPlanItems?.map { dto ->
                StudyPlanItem(
                    id = dto.id,
                    studyPlanId = dto.studyPlanId,
                    locale = dto.locale,
                    bookId = dto.bookId,
                    docId = dto.docId,
                    title = dto.title ?: "",
                    subtitle = dto.subtitle,
                    imageRenditions = ImageRenditions(dto.imageRenditions),
                    imageAssetId = dto.imageAssetId,
                    completed = dto.completed ?: false,
                    position = dto.sort ?: 0,
                    startParagraphAid = dto.startPid,
                    endParagraphAid = dto.endPid,
                    sectionStartDate = dto.sectionStartDate,
                    sectionEndDate = dto.sectionEndDate,
                )
            }

            // The items list stays null when the payload has no studyPlanItems.
            studyPlanRepository.syncSaveStudyPlan(studyPlan, studyPlanItems)
        }

        // A NEW change with no studyPlan payload is still counted here, even though nothing was
        // saved.
        if (dupe) {
            updated++
        } else {
            added++
        }
    }

    /**
     * Reads this processor's object of the sync response, one field at a time.
     */
    suspend fun processSyncData(reader: JsonReader) {
        // The count that processSetField returns for studyPlanChangesCount is discarded here.
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            processSetField(reader)
        }
        reader.endObject()
    }

    /**
     * sentSort and receivedSort are not part of the summary; only the change counters and the
     * number of errors are.
     */
    internal fun formatResult(): String =
        formatSyncResultItem("Study Plans", sent, received, added, updated, removed, _errors.size)
}
