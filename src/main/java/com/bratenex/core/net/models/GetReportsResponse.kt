/*
 * Wraps a single non-null Report in a BaseModel response.
 */
package com.bratenex.core.net.models

data class GetReportsResponse(
    var report: Report
) : BaseModel()
