/*
 * Click handler for one category option. It captures the shared SearchFiltersUiState and a
 * SearchCategory, and each call passes that category to setSelectedCategoryFilter and returns
 * Unit.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.ldssa.search.SearchCategory;
import org.valnoria.ldssa.ux.search.advancedsearchfilters.SearchFiltersUiState;

public final class CategoryFilterBottomSheetContentKt$CategoryFilterBottomSheetContent$1$1$1$1$1 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ SearchFiltersUiState $searchFiltersUiState;
    public final /* synthetic */ SearchCategory $category;

    public /* synthetic */ CategoryFilterBottomSheetContentKt$CategoryFilterBottomSheetContent$1$1$1$1$1(SearchFiltersUiState searchFiltersUiState, SearchCategory searchCategory, int i) {
        this.$r8$classId = i;
        this.$searchFiltersUiState = searchFiltersUiState;
        this.$category = searchCategory;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of $r8$classId does not change what
        // happens.
        switch (this.$r8$classId) {
            case 0:
                // The callback's own return value is discarded, and this handler always returns
                // Unit.
                this.$searchFiltersUiState.setSelectedCategoryFilter.invoke(this.$category);
                return Unit.INSTANCE;
            default:
                this.$searchFiltersUiState.setSelectedCategoryFilter.invoke(this.$category);
                return Unit.INSTANCE;
        }
    }
}
