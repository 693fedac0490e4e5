package com.ralnerel.ralnerel_notification.models

/**
 * The error body of a failed notification request.
 */
data class ErrorResponse(val message: String?)
