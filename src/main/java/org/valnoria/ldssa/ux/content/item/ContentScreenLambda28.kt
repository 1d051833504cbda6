/*
 * Supplies a family of one-argument callbacks selected by `$id`. Nearly all of them only check
 * that their argument has the expected type and then return Unit. A wrong argument type raises
 * ClassCastException at the cast, so each id must only be handed the type its branch names. Branch
 * 4 is the only one that computes a value, a grid span. Branch 5 is reused by
 * ContentScreenLambda32 as an empty semantics block for a drag handle.
 */
package org.valnoria.ldssa.ux.content.item

class ContentScreenLambda28(val `$id`: Int) : Function1<Any?, Any?> {
  /**
   * Ids 0 through 28 each pick their own branch; any other id, including a negative one, lands in
   * the else branch and expects a RelatedContentItem.
   */
  override fun invoke(p1: Any?): Any? = when (`$id`) {
    0 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.ScreenId
      Unit
    }
    1 -> {
      // The nullable cast lets null through, unlike the non-null SubitemId cast in branch 28.
      p1 as org.valnoria.ldssa.shared.model.domain.SubitemId?
      Unit
    }
    2 -> {
      p1 as org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
      Unit
    }
    3 -> {
      p1 as org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
      Unit
    }
    4 -> {
      // The span comes from maxLineSpan of the span scope, so in a grid with 3 cells per line the
      // item gets a span of 3.
      p1 as androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider.LazyGridItemSpanScopeImpl
      // Spans the full line of the grid
      androidx.glance.layout.BoxKt.GridItemSpan(p1.maxLineSpan).let { androidx.compose.foundation.lazy.grid.GridItemSpan(it) }
    }
    5 -> {
      p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
      Unit
    }
    6 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedVideo
      Unit
    }
    7 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedImage
      Unit
    }
    8 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.AnnotationId
      Unit
    }
    9 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.AnnotationId
      Unit
    }
    10 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.AnnotationId
      Unit
    }
    11 -> {
      p1 as org.valnoria.ldssa.shared.model.db.userdata.link.Link
      Unit
    }
    12 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.AnnotationId
      Unit
    }
    13 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.TagId
      Unit
    }
    14 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.AnnotationId
      Unit
    }
    15 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.FolderId
      Unit
    }
    16 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedText
      Unit
    }
    17 -> {
      // Only the list type is checked here; element types are not, because List<*> is erased.
      p1 as kotlin.collections.List<*>
      Unit
    }
    18 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.AnnotationId
      Unit
    }
    19 -> {
      p1 as kotlin.String
      Unit
    }
    20 -> {
      p1 as kotlin.Int
      Unit
    }
    21 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
      Unit
    }
    22 -> {
      p1 as kotlin.String
      Unit
    }
    23 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.content.ContentTextDisplayOptionsData
      Unit
    }
    24 -> {
      p1 as org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings
      Unit
    }
    25 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
      Unit
    }
    26 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
      Unit
    }
    27 -> {
      p1 as org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel.ParagraphAidData
      Unit
    }
    28 -> {
      p1 as org.valnoria.ldssa.shared.model.domain.SubitemId
      Unit
    }
    else -> {
      p1 as org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
      Unit
    }
  }
}
