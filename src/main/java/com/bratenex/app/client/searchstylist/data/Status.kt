/*
 * Three phases of a request, held in NetworkState's status field.
 */
package com.bratenex.app.client.searchstylist.data

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
