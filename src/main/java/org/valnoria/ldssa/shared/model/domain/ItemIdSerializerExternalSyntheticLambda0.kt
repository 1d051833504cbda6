package org.valnoria.ldssa.shared.model.domain

// Several small lambda bodies merged into one class; classId selects which one runs. Each one
// rebuilds an id from the raw value that its KeyValueSerializer decoded (a String, or a Long for
// the ids that hold a long).
class `ItemIdSerializer$$ExternalSyntheticLambda0`(private val classId: Int) : Function1<Any?, Any?> {
  override fun invoke(p0: Any?): Any? {
    return when (classId) {
      9 -> AiSearchConversationId(p0 as String)
      10 -> AiSearchMessageId(p0 as String)
      11 -> AiSearchThreadId(p0 as String)
      12 -> AnnotationId(p0 as String)
      13 -> AnnotationSetId(p0 as String)
      14 -> BannerId(p0 as String)
      15 -> CustomCollectionId(p0 as String)
      16 -> CustomCollectionItemId(p0 as String)
      18 -> FeaturedStudyPlanId(p0 as String)
      19 -> FolderId(p0 as String)
      20 -> HelpTipButtonId(p0 as String)
      21 -> HelpTipCollectionId(p0 as String)
      22 -> HelpTipId(p0 as String)
      23 -> HelpTipRootId(p0 as String)
      24 -> ItemCategoryId(p0 as Long)
      25 -> ItemSourceId(p0 as Long)
      26 -> LangBcp47(p0 as String)
      27 -> LanguageId(p0 as Long)
      28 -> LinkId(p0 as String)
      29 -> LocaleIso2(p0 as String)
      else -> throw IllegalArgumentException("Unknown classId $classId")
    }
  }
}
