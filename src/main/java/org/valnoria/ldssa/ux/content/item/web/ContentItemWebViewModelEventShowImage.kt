package org.valnoria.ldssa.ux.content.item.web

class ContentItemWebViewModelEventShowImage(val imageId: String) : ContentItemWebViewModel.Event()
