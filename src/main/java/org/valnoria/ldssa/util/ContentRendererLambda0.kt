/*
 * Implements a one-argument function whose behaviour is picked by the constructor's `kind`, and
 * each branch uses the captured `value` in its own way. The branches cover: wrapping a regex match
 * in numbered highlight tags, scheduling nested lazy-list precomposition, returning or comparing
 * ints, setting a semantics traversal index, running two SQLite queries that map rows into
 * `WorkSpec` or `SubitemId` lists, and binding `value` to a statement. The object holds no state
 * beyond its two immutable fields, so calls are independent and can come in any order. Each branch
 * casts its argument to the type it expects, so the caller must pair each `kind` with the matching
 * argument type, or `invoke` throws a `ClassCastException`.
 */
package org.valnoria.ldssa.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Constraints.ContentUriTrigger
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters.byteArrayToSetOfTriggers
import androidx.work.impl.model.WorkTypeConverters.intToBackoffPolicy
import androidx.work.impl.model.WorkTypeConverters.intToNetworkType
import androidx.work.impl.model.WorkTypeConverters.intToOutOfQuotaPolicy
import androidx.work.impl.model.WorkTypeConverters.intToState
import androidx.work.impl.model.WorkTypeConverters.toNetworkRequest
import androidx.work.impl.utils.NetworkRequestCompat
import org.valnoria.ldssa.shared.model.domain.SubitemId

/**
 * Single-argument function whose behaviour is selected by [kind]; [value] is the captured int.
 */
class ContentRendererLambda0(
    val value: Int,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Ignores the `state` argument and fixes `kind` to 1, so this object always takes the
     * nested-prefetch branch and `value` becomes the first index to precompose.
     */
    constructor(state: LazyListState, value: Int) : this(value, 1)

    /**
     * Selects a branch by `kind`; every kind outside 0 to 7 falls through to the statement-binding
     * branch rather than failing, so a wrong kind shows up only as a cast error on the argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // `value` becomes the number in the match class, so `value` 3 with a match of "cat"
            // yields "</mark>cat<mark class=match3>"; the match text is inserted unescaped.
            0 -> {
                // Closes the previous highlight and opens a numbered match highlight around the matched text
                val matcher = p1 as MatchResult
                "</mark>${matcher.value}<mark class=match$value>"
            }

            1 -> {
                p1 as NestedPrefetchScope
                Snapshot.withoutReadObservation { }
                var itemCount = p1.nestedPrefetchItemCount
                // A count of -1 is handled as no count given and replaced by a default of two
                // items, while any other count, including 0, is used as is.
                if (itemCount == -1) {
                    itemCount = 2
                }
                // Precomposes a contiguous run of indices starting at `value`; with `value` 5 and
                // the default count of 2, indices 5 and 6 are scheduled, and a count of 0
                // schedules nothing.
                for (i in 0 until itemCount) {
                    p1.schedulePrecomposition(value + i)
                }
                Unit
            }
            // The cast only checks that the argument is an `Int`; its number is discarded and the
            // captured `value` is returned for every input.
            2 -> {
                p1 as Int
                value
            }
            3 -> {
                p1 as SemanticsPropertyReceiver
                // The index is offset by one from `value`, so `value` 0 gives 1.0; the property is
                // set on the receiver and nothing is returned.
                p1.traversalIndex = value + 1f
                Unit
            }
            4 -> {
                p1 as SemanticsPropertyReceiver
                // Same as kind 3 but with an offset of 12, so `value` 3 gives a traversal index of
                // 15.0.
                p1.traversalIndex = value + 12f
                Unit
            }
            5 -> {
                p1 as Int
                // Returns the distance between `value` and the argument whatever their order; with
                // `value` 10 and argument 4, or argument 16, the result is 6.
                Math.abs(value - p1)
            }
            // Returns rows with state 0 and `schedule_requested_at` of -1, oldest
            // `last_enqueue_time` first. The number of rows is capped at `value` minus the count
            // of rows that already have a schedule request, no content URI triggers and a state
            // outside 2, 3 and 5. MAX with 0 keeps the cap from going negative: with `value` 20
            // and 15 such rows, at most 5 come back, and with 25 such rows none do.
            6 -> {
                p1 as SQLiteConnection
                val _sql =
                    "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))"
                val _stmt: SQLiteStatement = p1.prepare(_sql)
                // The `finally` closes the prepared statement even when binding, a column lookup
                // or row mapping throws, so the statement is never left open.
                try {
                    var _argIndex = 1
                    // `value` fills the only placeholder, the `?` inside the LIMIT subquery.
                    _stmt.bindLong(_argIndex, value.toLong())
                    // Column positions are looked up by name once, before the row loop; each
                    // lookup throws if the `SELECT *` result lacks that column, so the query fails
                    // early instead of reading the wrong columns.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfWorkerClassName: Int =
                        getColumnIndexOrThrow(_stmt, "worker_class_name")
                    val _columnIndexOfInputMergerClassName: Int =
                        getColumnIndexOrThrow(_stmt, "input_merger_class_name")
                    val _columnIndexOfInput: Int = getColumnIndexOrThrow(_stmt, "input")
                    val _columnIndexOfOutput: Int = getColumnIndexOrThrow(_stmt, "output")
                    val _columnIndexOfInitialDelay: Int =
                        getColumnIndexOrThrow(_stmt, "initial_delay")
                    val _columnIndexOfIntervalDuration: Int =
                        getColumnIndexOrThrow(_stmt, "interval_duration")
                    val _columnIndexOfFlexDuration: Int =
                        getColumnIndexOrThrow(_stmt, "flex_duration")
                    val _columnIndexOfRunAttemptCount: Int =
                        getColumnIndexOrThrow(_stmt, "run_attempt_count")
                    val _columnIndexOfBackoffPolicy: Int =
                        getColumnIndexOrThrow(_stmt, "backoff_policy")
                    val _columnIndexOfBackoffDelayDuration: Int =
                        getColumnIndexOrThrow(_stmt, "backoff_delay_duration")
                    val _columnIndexOfLastEnqueueTime: Int =
                        getColumnIndexOrThrow(_stmt, "last_enqueue_time")
                    val _columnIndexOfMinimumRetentionDuration: Int =
                        getColumnIndexOrThrow(_stmt, "minimum_retention_duration")
                    val _columnIndexOfScheduleRequestedAt: Int =
                        getColumnIndexOrThrow(_stmt, "schedule_requested_at")
                    val _columnIndexOfRunInForeground: Int =
                        getColumnIndexOrThrow(_stmt, "run_in_foreground")
                    val _columnIndexOfOutOfQuotaPolicy: Int =
                        getColumnIndexOrThrow(_stmt, "out_of_quota_policy")
                    val _columnIndexOfPeriodCount: Int =
                        getColumnIndexOrThrow(_stmt, "period_count")
                    val _columnIndexOfGeneration: Int = getColumnIndexOrThrow(_stmt, "generation")
                    val _columnIndexOfNextScheduleTimeOverride: Int =
                        getColumnIndexOrThrow(_stmt, "next_schedule_time_override")
                    val _columnIndexOfNextScheduleTimeOverrideGeneration: Int =
                        getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation")
                    val _columnIndexOfStopReason: Int =
                        getColumnIndexOrThrow(_stmt, "stop_reason")
                    val _columnIndexOfTraceTag: Int = getColumnIndexOrThrow(_stmt, "trace_tag")
                    val _columnIndexOfBackoffOnSystemInterruptions: Int =
                        getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions")
                    val _columnIndexOfRequiredNetworkType: Int =
                        getColumnIndexOrThrow(_stmt, "required_network_type")
                    val _columnIndexOfRequiredNetworkRequestCompat: Int =
                        getColumnIndexOrThrow(_stmt, "required_network_request")
                    val _columnIndexOfRequiresCharging: Int =
                        getColumnIndexOrThrow(_stmt, "requires_charging")
                    val _columnIndexOfRequiresDeviceIdle: Int =
                        getColumnIndexOrThrow(_stmt, "requires_device_idle")
                    val _columnIndexOfRequiresBatteryNotLow: Int =
                        getColumnIndexOrThrow(_stmt, "requires_battery_not_low")
                    val _columnIndexOfRequiresStorageNotLow: Int =
                        getColumnIndexOrThrow(_stmt, "requires_storage_not_low")
                    val _columnIndexOfTriggerContentUpdateDelay: Int =
                        getColumnIndexOrThrow(_stmt, "trigger_content_update_delay")
                    val _columnIndexOfTriggerMaxContentDelay: Int =
                        getColumnIndexOrThrow(_stmt, "trigger_max_content_delay")
                    val _columnIndexOfContentUriTriggers: Int =
                        getColumnIndexOrThrow(_stmt, "content_uri_triggers")
                    val _result: MutableList<WorkSpec> = mutableListOf()
                    // `step()` advances one row per call and returns false after the last one, so
                    // each result row becomes exactly one `WorkSpec`.
                    while (_stmt.step()) {
                        val _item: WorkSpec
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpState: WorkInfo.State
                        // SQLite integers are read as Long, narrowed to Int and then passed to the
                        // converter that maps the stored number to a `WorkInfo.State`.
                        _tmpState = intToState(_stmt.getLong(_columnIndexOfState).toInt())
                        val _tmpWorkerClassName: String
                        _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName)
                        val _tmpInputMergerClassName: String
                        _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName)
                        val _tmpInput: Data
                        val _tmpInputBlob: ByteArray
                        _tmpInputBlob = _stmt.getBlob(_columnIndexOfInput)
                        // The input and output columns hold serialized blobs, and
                        // `Data.fromByteArray` turns each back into a `Data` object.
                        _tmpInput = Data.fromByteArray(_tmpInputBlob)
                        val _tmpOutput: Data
                        val _tmpOutputBlob: ByteArray
                        _tmpOutputBlob = _stmt.getBlob(_columnIndexOfOutput)
                        _tmpOutput = Data.fromByteArray(_tmpOutputBlob)
                        val _tmpInitialDelay: Long
                        _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay)
                        val _tmpIntervalDuration: Long
                        _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration)
                        val _tmpFlexDuration: Long
                        _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration)
                        val _tmpRunAttemptCount: Int
                        _tmpRunAttemptCount = _stmt.getLong(_columnIndexOfRunAttemptCount).toInt()
                        val _tmpBackoffPolicy: BackoffPolicy
                        _tmpBackoffPolicy = intToBackoffPolicy(_stmt.getLong(_columnIndexOfBackoffPolicy).toInt())
                        val _tmpBackoffDelayDuration: Long
                        _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration)
                        val _tmpLastEnqueueTime: Long
                        _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime)
                        val _tmpMinimumRetentionDuration: Long
                        _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration)
                        val _tmpScheduleRequestedAt: Long
                        _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt)
                        val _tmpRunInForeground: Boolean
                        // Flags are stored as integers: 0 reads as false and any other number as
                        // true.
                        _tmpRunInForeground = _stmt.getLong(_columnIndexOfRunInForeground).toInt() != 0
                        val _tmpOutOfQuotaPolicy: OutOfQuotaPolicy
                        _tmpOutOfQuotaPolicy = intToOutOfQuotaPolicy(_stmt.getLong(_columnIndexOfOutOfQuotaPolicy).toInt())
                        val _tmpPeriodCount: Int
                        _tmpPeriodCount = _stmt.getLong(_columnIndexOfPeriodCount).toInt()
                        val _tmpGeneration: Int
                        _tmpGeneration = _stmt.getLong(_columnIndexOfGeneration).toInt()
                        val _tmpNextScheduleTimeOverride: Long
                        _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride)
                        val _tmpNextScheduleTimeOverrideGeneration: Int
                        _tmpNextScheduleTimeOverrideGeneration = _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                        val _tmpStopReason: Int
                        _tmpStopReason = _stmt.getLong(_columnIndexOfStopReason).toInt()
                        // `trace_tag` may be NULL, so it is checked with `isNull` before reading,
                        // and NULL stays null instead of being read as text.
                        val _tmpTraceTag: String?
                        if (_stmt.isNull(_columnIndexOfTraceTag)) {
                            _tmpTraceTag = null
                        } else {
                            _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag)
                        }
                        // This is a three-state value: NULL stays null, 0 becomes false and any
                        // other integer becomes true.
                        val _tmpBackoffOnSystemInterruptions: Boolean?
                        val _tmpBackoffOnSystemInterruptionsInt: Int?
                        if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                            _tmpBackoffOnSystemInterruptionsInt = null
                        } else {
                            _tmpBackoffOnSystemInterruptionsInt = _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                        }
                        _tmpBackoffOnSystemInterruptions = _tmpBackoffOnSystemInterruptionsInt?.let { it != 0 }
                        val _tmpRequiredNetworkType: NetworkType
                        _tmpRequiredNetworkType = intToNetworkType(_stmt.getLong(_columnIndexOfRequiredNetworkType).toInt())
                        val _tmpRequiredNetworkRequestCompat: NetworkRequestCompat
                        val _tmpRequiredNetworkRequestBlob: ByteArray
                        _tmpRequiredNetworkRequestBlob = _stmt.getBlob(_columnIndexOfRequiredNetworkRequestCompat)
                        // The network request column is a blob, decoded with the
                        // `WorkTypeConverters` helper into a `NetworkRequestCompat`.
                        _tmpRequiredNetworkRequestCompat = toNetworkRequest(_tmpRequiredNetworkRequestBlob)
                        val _tmpRequiresCharging: Boolean
                        _tmpRequiresCharging = _stmt.getLong(_columnIndexOfRequiresCharging).toInt() != 0
                        val _tmpRequiresDeviceIdle: Boolean
                        _tmpRequiresDeviceIdle = _stmt.getLong(_columnIndexOfRequiresDeviceIdle).toInt() != 0
                        val _tmpRequiresBatteryNotLow: Boolean
                        _tmpRequiresBatteryNotLow = _stmt.getLong(_columnIndexOfRequiresBatteryNotLow).toInt() != 0
                        val _tmpRequiresStorageNotLow: Boolean
                        _tmpRequiresStorageNotLow = _stmt.getLong(_columnIndexOfRequiresStorageNotLow).toInt() != 0
                        val _tmpTriggerContentUpdateDelay: Long
                        _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay)
                        val _tmpTriggerMaxContentDelay: Long
                        _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay)
                        val _tmpContentUriTriggers: Set<ContentUriTrigger>
                        val _tmpContentUriTriggersBlob: ByteArray
                        _tmpContentUriTriggersBlob = _stmt.getBlob(_columnIndexOfContentUriTriggers)
                        // The content URI triggers are also stored as one blob and are decoded
                        // into a set.
                        _tmpContentUriTriggers = byteArrayToSetOfTriggers(_tmpContentUriTriggersBlob)
                        // Nine separate columns are gathered into a single `Constraints` value,
                        // because `WorkSpec` takes its constraints as one argument.
                        val _tmpConstraints: Constraints
                        _tmpConstraints =
                            Constraints(_tmpRequiredNetworkRequestCompat,
                                _tmpRequiredNetworkType,
                                _tmpRequiresCharging,
                                _tmpRequiresDeviceIdle,
                                _tmpRequiresBatteryNotLow,
                                _tmpRequiresStorageNotLow,
                                _tmpTriggerContentUpdateDelay,
                                _tmpTriggerMaxContentDelay,
                                _tmpContentUriTriggers)
                        // Arguments are positional, so their order must match the `WorkSpec`
                        // constructor parameter by parameter; swapping two values of the same type
                        // would compile but store them in the wrong fields.
                        _item =
                            WorkSpec(_tmpId,_tmpState,_tmpWorkerClassName,_tmpInputMergerClassName,_tmpInput,_tmpOutput,_tmpInitialDelay,_tmpIntervalDuration,_tmpFlexDuration,_tmpConstraints,_tmpRunAttemptCount,_tmpBackoffPolicy,_tmpBackoffDelayDuration,_tmpLastEnqueueTime,_tmpMinimumRetentionDuration,_tmpScheduleRequestedAt,_tmpRunInForeground,_tmpOutOfQuotaPolicy,_tmpPeriodCount,_tmpGeneration,_tmpNextScheduleTimeOverride,_tmpNextScheduleTimeOverrideGeneration,_tmpStopReason,_tmpTraceTag,_tmpBackoffOnSystemInterruptions)
                        _result.add(_item)
                    }
                    // The list is empty when no row matches the limit or the filter.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Returns the ids of subitems at position `value` or later that have a linked
            // `nav_item` with both dates set, in position order. Because of the join, a subitem
            // with several such `nav_item` rows appears once for each of them.
            7 -> {
                p1 as SQLiteConnection
                val _sql = """
        SELECT subitem.id 
        FROM subitem 
        JOIN nav_item ON nav_item.subitem_id = subitem.id 
        WHERE subitem.position >= ? 
        AND nav_item.startDate IS NOT NULL 
        AND nav_item.endDate IS NOT NULL ORDER BY subitem.position
    """
                val _stmt = p1.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, value.toLong())
                    val _result = mutableListOf<SubitemId>()
                    while (_stmt.step()) {
                        val _item: SubitemId
                        // Only one column is selected, so the id is read by index 0 instead of by
                        // name.
                        val _tmp: String?
                        if (_stmt.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getText(0)
                        }
                        val _tmpAgg =
                            _tmp?.let {
                                SubitemId(
                                    it
                                )
                            }
                        // A NULL id throws `IllegalStateException` and ends the whole query,
                        // though the statement is still closed by the `finally`.
                        checkNotNull(_tmpAgg) { "Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.SubitemId', but it was NULL." }
                        _item = _tmpAgg
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // Binds `value` to the first placeholder and returns Unit without stepping or
                // closing the statement, which stays with the caller.
                p1 as SQLiteStatement
                p1.bindLong(1, value.toLong())
                Unit
            }
        }
    }
}
