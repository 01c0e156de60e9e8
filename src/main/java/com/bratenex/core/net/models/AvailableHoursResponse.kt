/*
 * Response with free and taken hours as string lists, named exactly like their JSON keys.
 */
package com.bratenex.core.net.models

data class AvailableHoursResponse(val free_hours: List<String>, val taken_hours: List<String>): BaseModel()
