package org.valnoria.ldssa.ux.content.item.web

/**
 * Not a data class, so two events with the same flag are still unequal.
 */
class ContentItemWebViewModelEventDetermineTopicChipGroupPosition(val isCurrentStudyPlan: Boolean) : ContentItemWebViewModel.Event()
