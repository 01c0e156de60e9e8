/*
 * Process-wide singleton holding three nullable SMS counters; clear() resets all of them to null.
 */
package com.bratenex.marketing.store

object SmsValueStore {
    var smsAmount: Int? = null
    var smsBalance: Int? = null
    var manualSmsAmount: Int? = null

    fun clear(){
        smsAmount = null
        smsBalance = null
        manualSmsAmount = null
    }
}
