package io.ktor.util

import android.view.LayoutInflater
import android.view.ViewGroup

/*
 * The layout inflater lookup of the program's list adapters, merged by R8 under this package.
 */

/** The layout inflater of this view group's context, for inflating its item views. */
fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)
