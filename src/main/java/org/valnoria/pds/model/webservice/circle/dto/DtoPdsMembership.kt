/*
 * Holds one mutable membership status, which is null until set.
 */
package org.valnoria.pds.model.webservice.circle.dto

import org.valnoria.pds.model.webservice.circle.type.PdsCircleMemberStatus

data class DtoPdsMembership(var status: PdsCircleMemberStatus? = null)
