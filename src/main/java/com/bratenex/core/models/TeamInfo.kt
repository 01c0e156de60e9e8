/*
 * Groups an employee number, date, time, name and phone as strings; notes defaults to empty when
 * omitted.
 */
package com.bratenex.core.models

data class TeamInfo(
    val empNumber: String,
    val date: String,
    val time: String,
    val name: String,
    val phone: String,
    val notes: String = ""
)
