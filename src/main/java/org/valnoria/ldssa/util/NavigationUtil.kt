package org.valnoria.ldssa.util

class NavigationUtil
