/*
 * Implements a single one-argument function that picks its behaviour from an integer tag fixed at
 * construction. On each call, invoke casts the argument to the type that tag expects, passes it to
 * the wrapped function f0, and returns Unit. Tag 21 is the one branch that changes the value
 * first: it wraps the incoming background in a PdfDisplayOptionsData. The branches differ in how
 * they handle a null f0: some skip the call, others throw.
 */
package io.ktor.client.plugins

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The primary constructor takes the tag and the wrapped function unchanged; the secondary
 * constructor always fixes the tag to 21.
 */
internal /* synthetic */ class ExternalSyntheticLambda0(
    classId: Int,
    f0: Function1<*, *>?,
) : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Tags 0 to 26 have their own branches, and any other value
     * falls through to the String branch.
     */
    private val classId: Int
    /**
     * Nullable. Safe-call branches do nothing when it is null, but a plain cast of null to a
     * non-null function type throws NullPointerException.
     */
    private val f0: Function1<*, *>?

    constructor(
        f0: Function1<*, *>?,
        data: org.valnoria.mobile.ui.compose.material3.displayoptions.data.PdfDisplayOptionsData,
    ) : this(21, f0)

    /**
     * An argument of the wrong runtime type fails the cast with ClassCastException. The generic
     * casts on f0 are unchecked, so a mismatched parameter type only fails inside f0 itself.
     */
    override fun invoke(p0: Any?): Any? {
        // Every branch returns Unit whatever f0 does, so callers never see a result from the
        // wrapped function.
        when (classId) {
            0 -> {
                val it = (p0 as DefaultRequest.DefaultRequestBuilder)

                (f0 as Function1<DefaultRequest.DefaultRequestBuilder, Unit>).invoke(it)
                return Unit
            }
            1 -> {
                val it = (p0 as String)
                (f0 as Function1<String, Unit>).invoke(it)
                return Unit
            }
            2 -> {
                val it = (p0 as String)
                (f0 as Function1<String, Unit>).invoke(it)
                return Unit
            }
            // Tags 3, 4, 10 and 12 treat f0 as optional and skip the call when it is null. Tag 18
            // casts to a non-null function instead, so a null f0 throws there.
            3 -> {
                val it = (p0 as Int)
                (f0 as Function1<Int, Unit>?)?.invoke(it)
                return Unit
            }
            4 -> {
                val it = (p0 as Int)
                (f0 as Function1<Int, Unit>?)?.invoke(it)
                return Unit
            }
            5 -> {
                val it = (p0 as org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem)

                (f0 as Function1<org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem, Unit>)
                    .invoke(it)
                return Unit
            }
            6 -> {
                val it = (p0 as org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem)

                (f0 as Function1<org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem, Unit>)
                    .invoke(it)
                return Unit
            }
            7 -> {
                val it = (p0 as org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem)

                (f0 as Function1<org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem, Unit>)
                    .invoke(it)
                return Unit
            }
            8 -> {
                val it = (p0 as org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem)

                (f0 as Function1<org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem, Unit>)
                    .invoke(it)
                return Unit
            }
            9 -> {
                val it = (p0 as String)

                (f0 as Function1<String, Unit>).invoke(it)
                return Unit
            }
            10 -> {
                val it = (p0 as Int)
                (f0 as Function1<Int, Unit>?)?.invoke(it)
                return Unit
            }
            11 -> {
                val it = (p0 as Boolean)

                (f0 as Function1<Boolean, Unit>).invoke(it)
                return Unit
            }
            12 -> {
                val it = (p0 as Int)
                (f0 as Function1<Int, Unit>?)?.invoke(it)
                return Unit
            }
            13 -> {
                val it = (p0 as org.valnoria.ldssa.ux.main.NavBarItem)

                (f0 as Function1<org.valnoria.ldssa.ux.main.NavBarItem, Unit>)
                    .invoke(it)
                return Unit
            }
            14 -> {
                val it = (p0 as org.valnoria.ldssa.ux.main.NavBarItem)

                (f0 as Function1<org.valnoria.ldssa.ux.main.NavBarItem, Unit>)
                    .invoke(it)
                return Unit
            }
            15 -> {
                val it = (p0 as String)

                (f0 as Function1<String, Unit>).invoke(it)
                return Unit
            }
            16 -> {
                val it = (p0 as String)

                (f0 as Function1<String, Unit>).invoke(it)
                return Unit
            }
            17 -> {
                // Tags 17, 23 and 24 are the Boolean branches that tolerate a null f0; tags 11 and
                // 20 require it to be set.
                val it = (p0 as Boolean)
                (f0 as Function1<Boolean, Unit>?)?.invoke(it)
                return Unit
            }
            18 -> {
                val it = (p0 as Int)

                (f0 as Function1<Int, Unit>).invoke(it)
                return Unit
            }
            19 -> {
                val it = (p0 as org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek)

                (f0 as Function1<org.valnoria.ldssa.model.db.types.schedule.SelectedDaysOfWeek, Unit>)
                    .invoke(it)
                return Unit
            }
            20 -> {
                val it = (p0 as Boolean)

                (f0 as Function1<Boolean, Unit>).invoke(it)
                return Unit
            }
            21 -> {
                // For example, with background b, f0 receives PdfDisplayOptionsData(b, false). The
                // second field is always false here, whatever was passed to the secondary
                // constructor.
                val it = (p0 as org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground)

                (f0 as Function1<org.valnoria.mobile.ui.compose.material3.displayoptions.data.PdfDisplayOptionsData, Unit>)
                    .invoke(
                        org.valnoria.mobile.ui.compose.material3.displayoptions.data.PdfDisplayOptionsData(
                            it,
                            false,
                        ),
                    )
                return Unit
            }
            22 -> {
                val it = (p0 as String)

                (f0 as Function1<String, Unit>).invoke(it)
                return Unit
            }
            23 -> {
                val it = (p0 as Boolean)
                (f0 as Function1<Boolean, Unit>?)?.invoke(it)
                return Unit
            }
            24 -> {
                val it = (p0 as Boolean)
                (f0 as Function1<Boolean, Unit>?)?.invoke(it)
                return Unit
            }
            25 -> {
                val it = (p0 as TextFieldValue)

                (f0 as Function1<TextFieldValue, Unit>).invoke(it)
                return Unit
            }
            26 -> {
                val it = (p0 as TextFieldValue)

                (f0 as Function1<TextFieldValue, Unit>).invoke(it)
                return Unit
            }
            else -> {
                // Catch-all for any tag not listed above. The argument must still be a String, but
                // f0 may be null, in which case nothing is called.
                val it = (p0 as String)
                (f0 as Function1<String?, Unit>?)?.invoke(it)
                return Unit
            }
        }
    }

    /**
     * Assigns the constructor parameters to the declared fields, which have no initializers of
     * their own, so this block is what sets them before any call to invoke.
     */
    init {
        this.classId = classId
        this.f0 = f0
    }
}
