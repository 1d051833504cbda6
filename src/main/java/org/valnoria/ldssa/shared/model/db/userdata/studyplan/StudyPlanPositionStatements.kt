/*
 * Runs one of four position statements for one study plan, chosen by _function, when invoked with
 * a SQLiteConnection. 0 sets the plan's position and clears dirtyPosition. 1 sets position and
 * derives dirtyPosition from the dirty flag, as StudyPlanDao_Impl.updatePosition does. 2 marks the
 * plan's items before position as completed, and any other value deletes the plan's items after
 * position; every branch returns Unit.
 */
package org.valnoria.ldssa.shared.model.db.userdata.studyplan

import androidx.sqlite.SQLiteConnection

import org.valnoria.ldssa.shared.model.domain.StudyPlanId

/**
 * Runs one of the position statements of a study plan; [_function] selects which one.
 */
class StudyPlanPositionStatements(val position: Int, val planId: StudyPlanId, val _function: Int) : (SQLiteConnection) -> Any? {
    /**
     * Takes the same fields with planId first; either argument order gives the same behavior.
     */
    constructor(planId: StudyPlanId, position: Int, _function: Int) : this(position, planId, _function)

    override fun invoke(_connection: SQLiteConnection): Any? = when (_function) {
        0 -> {
            "UPDATE StudyPlan SET position = ?, dirtyPosition = 0 WHERE id = ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, position.toLong())
                        _argIndex = 2
                        _stmt.bindText(_argIndex, planId.value)
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            }
            Unit
        }
        // dirtyPosition becomes 0 if the plan is already dirty, otherwise 1; planId fills both id
        // placeholders.
        1 -> {
            "UPDATE StudyPlan SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM StudyPlan WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, position.toLong())
                        _argIndex = 2
                        _stmt.bindText(_argIndex, planId.value)
                        _argIndex = 3
                        _stmt.bindText(_argIndex, planId.value)
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            }
            Unit
        }
        2 -> {
            "UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = ? AND position < ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        // The comparison is strict less-than: with position 3, items at 0, 1 and 2
                        // are completed and item 3 is left as it is.
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, planId.value)
                        _argIndex = 2
                        _stmt.bindLong(_argIndex, position.toLong())
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            }
            Unit
        }
        else -> {
            "DELETE FROM StudyPlanItem WHERE studyPlanId = ? AND position > ?".let { _sql ->
                _connection.prepare(_sql).let { _stmt ->
                    try {
                        // The comparison is strict greater-than: with position 3, items at 4 and
                        // beyond are deleted and items up to 3 stay.
                        var _argIndex: Int = 1
                        _stmt.bindText(_argIndex, planId.value)
                        _argIndex = 2
                        _stmt.bindLong(_argIndex, position.toLong())
                        _stmt.step()
                    } finally {
                        _stmt.close()
                    }
                }
            }
            Unit
        }
    }
}
