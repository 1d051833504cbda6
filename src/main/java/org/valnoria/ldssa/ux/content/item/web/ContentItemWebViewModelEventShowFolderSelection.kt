package org.valnoria.ldssa.ux.content.item.web

class ContentItemWebViewModelEventShowFolderSelection(val annotationId: String) : ContentItemWebViewModel.Event()
