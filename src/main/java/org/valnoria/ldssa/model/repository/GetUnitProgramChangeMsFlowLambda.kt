/*
 * Two-argument suspend lambda with two variants chosen by classId; each returns the first value of
 * one dev-settings flow on the repository. invoke casts its arguments, builds a new instance
 * through create, and starts that instance. In invokeSuspend, label 0 starts reading the flow and
 * label 1 returns the value delivered when the coroutine resumes.
 */
package org.valnoria.ldssa.model.repository

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class GetUnitProgramChangeMsFlowLambda(
    val repository: UnitProgramRepository,
    completion: Continuation<Any?>?,
    val classId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return when (classId) {
            // Any classId other than 0 becomes 1. For example, an instance with classId 7 creates
            // a copy with classId 1, and that copy still takes the else branch, so its behaviour
            // does not change.
            0 -> GetUnitProgramChangeMsFlowLambda(repository, completion as Continuation<Any?>, 0)
            else -> GetUnitProgramChangeMsFlowLambda(repository, completion as Continuation<Any?>, 1)
        } as Continuation<Unit>
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Throws ClassCastException unless p1 is a CoroutineScope and p2 a Continuation. The scope
        // goes to create but is not stored.
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (classId) {
            0 -> (create(scope, continuation) as GetUnitProgramChangeMsFlowLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as GetUnitProgramChangeMsFlowLambda).invokeSuspend(Result.success(Unit))
        }
    }

    // classId 0 reads the first fake Firestore sync flag, any other the first unit program server type
    public override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        when (classId) {
            0 -> {
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        val fakeFirestoreSyncEnabledFlow = repository.devSettingsRepository.fakeFirestoreSyncEnabledFlow
                        label = 1
                        // label is set to 1 before the start. If first() suspends, the value
                        // arrives through branch 1; otherwise it is returned directly. first()
                        // throws NoSuchElementException if the flow completes without emitting.
                        return suspend { fakeFirestoreSyncEnabledFlow.first() }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> return `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        `$result`.getOrThrow()
                        val unitProgramServerTypeFlow = repository.devSettingsRepository.unitProgramServerTypeFlow
                        label = 1
                        // Same sequence as variant 0, but reading the server type flow.
                        return suspend { unitProgramServerTypeFlow.first() }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> return `$result`.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
