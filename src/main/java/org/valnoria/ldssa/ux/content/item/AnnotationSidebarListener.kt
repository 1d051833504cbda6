package org.valnoria.ldssa.ux.content.item

// Does nothing with the annotation id or the second argument.
internal val AnnotationSidebarListener = { annotationIdArg: Long, _: String ->
}
