/*
 * Given a flow collector and a unit number, looks up that unit's hymns write permission flow from
 * the use case's unitProgramRepository and forwards every value of it into the collector through
 * emitAll. invoke makes a fresh instance per call, stores the collector and unit number in its
 * fields and starts invokeSuspend at once. invokeSuspend runs as a two-state machine: label 0
 * starts the forwarding, and label 1 finishes after emitAll resumes. Both classId branches run
 * identical steps.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.valnoria.ldssa.shared.model.domain.UnitNumber;

// Re-emits the hymns write permission flow of each unit number received
public final class GetSacramentMeetingCardUiStateUseCase$invoke$$inlined$flatMapLatest$1 extends SuspendLambda
        implements Function3 {
    /**
     * Collector handed over by invoke; it is read once at label 0 and cleared before emitAll, so
     * the suspended instance no longer holds it.
     */
    public FlowCollector L$0;
    /**
     * Unit number handed over by invoke; it is cast to UnitNumber at label 0 and cleared together
     * with L$0.
     */
    public Object L$1;
    /**
     * 0 before the first run, 1 once emitAll has been started; any other value makes invokeSuspend
     * throw.
     */
    public int label;
    public final int classId;
    public final GetSacramentMeetingCardUiStateUseCase useCase;

    public GetSacramentMeetingCardUiStateUseCase$invoke$$inlined$flatMapLatest$1(int classId, Continuation continuation,
            GetSacramentMeetingCardUiStateUseCase useCase) {
        super(3, continuation);
        this.classId = classId;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object collectorArg, Object unitNumberArg, Object continuationArg) {
        // Each call builds a new instance with the same classId and use case, so values from
        // separate calls never share L$0, L$1 or label.
        int id = classId;
        FlowCollector collector = (FlowCollector) collectorArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (id) {
            case 0:
                {
                    GetSacramentMeetingCardUiStateUseCase$invoke$$inlined$flatMapLatest$1 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$$inlined$flatMapLatest$1(0,
                            continuation, useCase);
                    lambda.L$0 = collector;
                    lambda.L$1 = unitNumberArg;
                    // Unit is only a placeholder result for the first run, and throwOnFailure does
                    // not throw on it.
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    GetSacramentMeetingCardUiStateUseCase$invoke$$inlined$flatMapLatest$1 lambda = new GetSacramentMeetingCardUiStateUseCase$invoke$$inlined$flatMapLatest$1(1,
                            continuation, useCase);
                    lambda.L$0 = collector;
                    lambda.L$1 = unitNumberArg;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (classId) {
            case 0:
                {
                    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        // Resumed after emitAll: a failure passed in on resumption is rethrown
                        // here; otherwise the body completes with Unit.
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        FlowCollector collector = L$0;
                        UnitNumber unitNumber = (UnitNumber) L$1;
                        Flow permissionsFlow = useCase.unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber);
                        L$0 = null;
                        L$1 = null;
                        // label is set before the call so that, if emitAll suspends, the
                        // resumption enters the label-1 path instead of starting the forwarding
                        // again.
                        this.label = 1;
                        // emitAll returns COROUTINE_SUSPENDED while it waits, and returning that
                        // marker hands the suspension up to the caller; any other return means the
                        // permission flow has already finished.
                        if (FlowKt.emitAll(collector, permissionsFlow, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        FlowCollector collector = L$0;
                        UnitNumber unitNumber = (UnitNumber) L$1;
                        Flow permissionsFlow = useCase.unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber);
                        L$0 = null;
                        L$1 = null;
                        this.label = 1;
                        if (FlowKt.emitAll(collector, permissionsFlow, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
