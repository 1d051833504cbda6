package org.valnoria.ldssa.ux.search.fragments.magazines
