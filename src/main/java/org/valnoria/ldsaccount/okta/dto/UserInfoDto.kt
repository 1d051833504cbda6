package org.valnoria.ldsaccount.okta.dto

/**
 * The user claims read from the payload of a user token: the same claims as an id token.
 */
typealias UserInfoDto = IdTokenDataDto
