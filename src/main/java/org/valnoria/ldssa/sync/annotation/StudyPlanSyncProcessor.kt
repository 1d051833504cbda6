/*
 * Moves study plan data both ways between the local repositories and a streamed sync JSON payload.
 * Inbound, processSyncData walks one top-level object and sends each named field to a handler: one
 * removes or replaces stored plans, one saves sort positions, and one handles server error
 * messages. Outbound, writeSyncData writes a "studyPlanData" object holding every dirty plan and
 * dirty sort position, and it records a sync status for each one it sends. The counters keep
 * adding up across calls until reset is called, except sent and receivedSort, which are
 * overwritten when there is data.
 */
package org.valnoria.ldssa.sync.annotation

import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlinx.coroutines.coroutineScope
import org.valnoria.ldssa.model.data.StudyPlanPosition
import org.valnoria.ldssa.model.db.types.AnnotationChangeType
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.SyncItemType
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatus
import org.valnoria.ldssa.model.domain.inlinevalue.StudyPlanId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessageDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.EWSCodedMessagesDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.StudyPlanChangeDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.StudyPlanDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.StudyPlanItemDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.StudyPlanReminderDto
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.StudyPlanScheduleDto
import org.valnoria.mobile.log.CrashLogException

class StudyPlanSyncProcessor(
    val annotationRepository: AnnotationRepository,
    val studyPlanRepository: StudyPlanRepository,
    val gson: Gson
) {
    /**
     * Counters for reporting. received goes up for every incoming change entry, including entries
     * that are later ignored because their id or change type is null.
     */
    var sent = 0
    var received = 0
    var added = 0
    var updated = 0
    var removed = 0
    var sentSort = 0
    var receivedSort = 0
    /**
     * Collects every server message listed under the "studyPlan" key and keeps it until reset.
     */
    private val _errors = mutableListOf<EWSCodedMessageDto>()

    /**
     * Reads one field name and then its value, so the reader ends on the next name or on the
     * closing brace. Only "studyPlanChangesCount" returns a real number; every other branch
     * returns -1.
     */
    private suspend fun processSetField(reader: JsonReader): Int {
        val name = reader.nextName()
        when (name) {
            "studyPlanChangesCount" -> {
                return reader.nextInt()
            }
            "studyPlanChanges" -> changesToDb(reader)
            "sortMap" -> sortChangesToDb(reader)
            "ewsCodedMessages" -> processErrors(reader)
            else -> {
                Logger.w("Skipped value for [$name]")
                // Skipping the unknown value is needed, or the next call to nextName would land on
                // a value token and throw.
                reader.skipValue()
            }
        }
        return -1
    }

    /**
     * The reader must be positioned at the start of an object. The loop stops at the first token
     * that is not a name, and endObject then checks that the object has closed.
     */
    suspend fun processSyncData(reader: JsonReader) {
        coroutineScope {
            reader.beginObject()
            while (reader.peek() == JsonToken.NAME) {
                processSetField(reader)
            }
            reader.endObject()
        }
    }

    private suspend fun changesToDb(reader: JsonReader) {
        reader.beginArray()
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            // Gson reads exactly one array element and moves the reader past it. Each change is
            // written to the database right away, so if a later element throws, the earlier ones
            // are already stored.
            val dto = gson.fromJson(reader, StudyPlanChangeDto::class.java)
            changesToDb(dto)
        }
        reader.endArray()
    }

    private suspend fun processErrors(reader: JsonReader) {
        // The whole value is read at once. Only the message list under the "studyPlan" key is
        // acted on; any other keys are parsed but ignored.
        val ewsCodedMessagesDto = gson.fromJson(reader, EWSCodedMessagesDto::class.java)
        var errorLog = ""
        (ewsCodedMessagesDto?.messagesKeyMap?.get("studyPlan"))?.forEach { dto ->
            _errors.add(dto)
            val id = dto.id
            errorLog += "$dto\n"
            if (id != null) {
                dto.idType?.let {
                    // Finds the plan that owns the reported id, so an error on an item, schedule
                    // or reminder acts on the whole plan. An unknown idType, or an id with no
                    // owning plan, is only logged.
                    val studyPlanId = when (it) {
                        "studyPlan" -> StudyPlanId(id)
                        "studyPlanItem" -> studyPlanRepository.getStudyPlanIdByStudyPlanItemId(id)
                        "studyPlanSchedule" -> studyPlanRepository.getStudyPlanIdByScheduleId(id)
                        "studyPlanReminder" -> studyPlanRepository.getStudyPlanIdByReminderId(id)
                        else -> null
                    }
                    if (studyPlanId != null) {
                        // Flags the plan with updateDirty and deletes the sync status row that
                        // writeSyncData inserted for it.
                        studyPlanRepository.studyPlanDao().updateDirty(studyPlanId)
                        annotationRepository.syncStatusDao()
                            .deleteByIdAndType(studyPlanId, SyncItemType.STUDY_PLAN)
                    }
                }
            }
        }
        // This is logged every time the field appears. If no "studyPlan" messages were present,
        // the logged list is empty.
        Logger.e("Error Syncing Study Plan: $errorLog", CrashLogException())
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

    /**
     * Expects an object that maps plan ids to integer positions. For example, {"a":0,"b":2} gives
     * two StudyPlanPosition entries and sets receivedSort to 2. An empty object returns early and
     * leaves receivedSort unchanged.
     */
    private suspend fun sortChangesToDb(reader: JsonReader) {
        val studyPlanPositionList = mutableListOf<StudyPlanPosition>()
        reader.beginObject()
        while (reader.peek() == JsonToken.NAME) {
            val studyPlanId = reader.nextName()
            val position = reader.nextInt()
            studyPlanPositionList.add(StudyPlanPosition(studyPlanId, position))
        }
        reader.endObject()

        if (studyPlanPositionList.isEmpty()) return

        studyPlanRepository.syncSavePositions(studyPlanPositionList)
        receivedSort = studyPlanPositionList.size
    }

    /**
     * TRASH and DELETE purge the plan. NEW purges the plan and then saves the copy sent by the
     * server, which makes it a replace. An unrecognised type throws and stops the rest of the
     * stream.
     */
    private suspend fun changesToDb(dto: StudyPlanChangeDto) {
        received++
        val studyPlanId = dto.id
        when (dto.changeType) {
            AnnotationChangeType.TRASH, AnnotationChangeType.DELETE -> {
                if (studyPlanId == null) return
                val success = studyPlanRepository.purgeStudyPlan(studyPlanId)
                if (success) {
                    removed++
                }
            }
            AnnotationChangeType.NEW -> {
                if (studyPlanId == null) return
                // The purge result decides the count. If it returns true, the change counts as
                // updated; otherwise it counts as added. If the server sent no studyPlan body, the
                // plan is only purged but is still counted.
                val success = studyPlanRepository.purgeStudyPlan(studyPlanId)
                dto.studyPlan?.also { studyPlanDto ->
                    val studyPlan = studyPlanDto.toStudyPlan()
                    val studyPlanItems = studyPlanDto.toStudyPlanItems()
                    studyPlanRepository.syncSaveStudyPlan(studyPlan, studyPlanItems)
                }
                if (success) {
                    updated++
                } else {
                    added++
                }
            }
            null -> return
            else -> {
                throw IllegalStateException("Unknown change type for studyPlanId: ${studyPlanId.toString()}")
            }
        }
    }

    /**
     * The writer must already be inside an open object, because this method starts by writing a
     * name. The change array and the sort map are each written only when they have data.
     */
    suspend fun writeSyncData(writer: JsonWriter) {
        val studyPlans = studyPlanRepository.studyPlanDao().findAllDirty()
        val dirtyPositions = studyPlanRepository.getAllDirtyStudyPlanPositions()

        Logger.i("study plans change count: ${studyPlans.size}")

        writer.name("studyPlanData").beginObject()

        if (studyPlans.isNotEmpty()) {
            // sent is cleared only when there are plans to send. If nothing is dirty, it keeps its
            // value from the previous run.
            sent = 0
            writer.name("studyPlanChanges").beginArray()

            studyPlans.forEach { studyPlan ->
                val studyPlanId = studyPlan.id
                // An active plan is sent as NEW with its full body. Any other status is sent as
                // TRASH with no body, and the status field is set only for non-active plans.
                var changeType = if (studyPlan.status == AnnotationStatusType.ACTIVE) AnnotationChangeType.NEW else AnnotationChangeType.TRASH
                var status: AnnotationStatusType? = null
                var studyPlanDto: StudyPlanDto? = null

                // The schedule, reminder and items are loaded for every dirty plan, even when the
                // plan is not active and no body is built from them.
                val studyPlanSchedule = studyPlanRepository.studyPlanScheduleDao().findByStudyPlanId(studyPlanId)
                val studyPlanReminder = studyPlanRepository.studyPlanReminderDao().findByStudyPlanId(studyPlanId)
                val studyPlanItems = studyPlanRepository.getStudyPlanItems(studyPlanId)

                status = if (studyPlan.status == AnnotationStatusType.ACTIVE) null else studyPlan.status

                // Item titles and subtitles are cut to 400 characters. Plan and item modification
                // and creation times are copied as they are stored.
                studyPlanDto = if (studyPlan.status == AnnotationStatusType.ACTIVE) StudyPlanDto(
                    id = studyPlan.id,
                    type = studyPlan.type,
                    categoryCode = studyPlan.categoryCode,
                    locale = studyPlan.locale,
                    bookId = studyPlan.bookId,
                    name = studyPlan.name,
                    imageCode = studyPlan.imageRenditions,
                    imageUrl = studyPlan.imageAssetId,
                    position = studyPlan.position,
                    schedule = studyPlanSchedule.takeIf { it != null }?.let { schedule ->
                        StudyPlanScheduleDto(
                            id = schedule.id,
                            studyPlanId = schedule.studyPlanId,
                            startDate = schedule.startDate,
                            endDate = schedule.endDate,
                            daysOfWeek = schedule.daysOfWeek,
                        )
                    },
                    reminder = studyPlanReminder.takeIf { it != null }?.let { reminder->
                        StudyPlanReminderDto(
                            id = reminder.id,
                            studyPlanId = reminder.studyPlanId,
                            enabled = reminder.enabled,
                            startDate = reminder.startDate,
                            time = reminder.time,
                            daysOfWeek = reminder.daysOfWeek,
                        )
                    },
                    items = studyPlanItems?.map { item ->
                        StudyPlanItemDto(
                            id = item.id,
                            studyPlanId = item.studyPlanId,
                            locale = item.locale,
                            bookId = item.bookId,
                            docId = item.docId,
                            title = item.title.take(400),
                            subtitle = item.subtitle?.take(400),
                            imageCode = item.imageRenditions,
                            imageUrl = item.imageAssetId,
                            completed = item.completed,
                            position = item.position,
                            sectionHref = item.startParagraphAid,
                            sectionAnchor = item.endParagraphAid,
                            startDate = item.sectionStartDate,
                            endDate = item.sectionEndDate,
                        )
                    },
                    status = status,
                    modDate = studyPlan.lastModified,
                    originalCreationDate = studyPlan.created,
                ) else null

                // Gson writes each change straight into the open array, so the array grows one
                // element per plan.
                StudyPlanChangeDto(
                    id = studyPlan.id,
                    changeType = changeType,
                    modDate = studyPlan.lastModified,
                    studyPlan = studyPlanDto,
                ).also { dto ->
                    gson.toJson(dto, StudyPlanChangeDto::class.java, writer)
                }

                // Inserts one sync status row per plan sent. processErrors deletes this row when
                // the server reports an error for the plan.
                annotationRepository.syncStatusDao().insert(SyncStatus(studyPlanId, SyncItemType.STUDY_PLAN))

                sent++
            }

            writer.endArray()
        }

        if (dirtyPositions.isEmpty()) {
            // Closing "studyPlanData" here keeps the output balanced when there are no sort
            // positions to write.
            writer.endObject()

            return
        }

        writer.name("sortMap").beginObject()
        val sortItemList = mutableListOf<StudyPlanId>()
        dirtyPositions.forEach { studyPlanPosition ->
            val studyPlanId = studyPlanPosition.studyPlanId
            val position = studyPlanPosition.position
            // Each plan id is written as a name with its position as the value, for example "p1":
            // 3.
            writer.name(studyPlanId).value(position)
            sortItemList.add(StudyPlanId(studyPlanId))
            sentSort++
        }
        // Records sort status for all ids sent in one call, after the loop. sentSort keeps adding
        // up across calls until reset.
        annotationRepository.addSyncSortStatus(sortItemList, SyncItemType.STUDY_PLAN_SORT)
        writer.endObject()

        // Closes the "studyPlanData" object that was opened at the start of the method.
        writer.endObject()
    }
}
