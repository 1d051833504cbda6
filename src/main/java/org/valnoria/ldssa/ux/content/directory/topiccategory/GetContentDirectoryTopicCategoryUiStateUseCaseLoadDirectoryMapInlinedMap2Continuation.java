/*
 * Same resume step as the first map continuation, for a second map stage of the directory map
 * load. On resumption it stores the delivered outcome in result and sets label's top bit. It then
 * re-enters collector.emit with a null value and itself as the continuation, and returns emit's
 * result unchanged.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.valnoria.ldssa.ux.search.SearchViewModelSpecialInlinedMap12;

public final class GetContentDirectoryTopicCategoryUiStateUseCaseLoadDirectoryMapInlinedMap2Continuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SearchViewModelSpecialInlinedMap12 collector;

    public GetContentDirectoryTopicCategoryUiStateUseCaseLoadDirectoryMapInlinedMap2Continuation(SearchViewModelSpecialInlinedMap12 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
