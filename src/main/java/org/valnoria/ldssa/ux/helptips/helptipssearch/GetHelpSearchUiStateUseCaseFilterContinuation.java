/*
 * Holds the suspended state of an emit call on a SearchViewModelMapCollector. When the coroutine
 * resumes, invokeSuspend stores the resumed value and calls emit again with this same object, so
 * emit can read label and result and continue from where it stopped.
 */
package org.valnoria.ldssa.ux.helptips.helptipssearch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.valnoria.ldssa.ux.search.SearchViewModelMapCollector;

public final class GetHelpSearchUiStateUseCaseFilterContinuation extends ContinuationImpl {
    /**
     * Records the point at which emit suspended; resuming sets its sign bit.
     */
    public int label;
    public Object result;
    public final SearchViewModelMapCollector collector;

    public GetHelpSearchUiStateUseCaseFilterContinuation(SearchViewModelMapCollector collector, Continuation<Object> completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed so emit picks up its saved state
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
