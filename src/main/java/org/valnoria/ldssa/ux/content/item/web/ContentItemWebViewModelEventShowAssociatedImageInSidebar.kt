package org.valnoria.ldssa.ux.content.item.web

class ContentItemWebViewModelEventShowAssociatedImageInSidebar(val itemId: String, val subitemId: String, val mediaId: String) : ContentItemWebViewModel.Event()
