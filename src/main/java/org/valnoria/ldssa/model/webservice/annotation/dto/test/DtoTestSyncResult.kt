/*
 * Pairs a count with a list of errors, starting at zero and empty.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.test

import java.util.ArrayList

@Suppress("unused")
internal class DtoTestSyncResult {
    var count: Int = 0
    var errors: ArrayList<DtoTestSyncError> = ArrayList()
}
