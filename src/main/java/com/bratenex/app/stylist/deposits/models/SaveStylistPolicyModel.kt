/*
 * Builds the payload for a stylist policy save. Each constructor fills only one group of fields:
 * the type alone, the deposit settings, the cancellation and lateness settings, or the age limit.
 * Every field outside that group stays null.
 */
package com.bratenex.app.stylist.deposits.models

class SaveStylistPolicyModel {

    var userId: Int? = null
    var ageLimit: Int? = null
    var cancel: Int? = null
    var cancelAdvanceHours: Int? = null
    var cancelFee: Int? = null
    var noShowFee: Int? = null
    var cancelPolicy: String? = null
    var lateMinutes: Int? = null
    var lateFee: Int? = null
    var lateMinutesCancel: Int? = null
    var beingLate: Int? = null
    var deposits: Int? = null
    var depositType: String? = null
    var depositFee: Int? = null
    var depositPolicy: String? = null
    var type: String? = null

    constructor(type: String?) {
        this.type = type
    }

    constructor(deposits: Int?, depositType: String?, depositFee: Int?, depositPolicy: String?) {
        this.deposits = deposits
        this.depositType = depositType
        this.depositFee = depositFee
        this.depositPolicy = depositPolicy
    }

    /**
     * The argument order differs from the assignment order: beingLate is the sixth argument, after
     * cancelPolicy and before lateMinutes, but it is assigned last, so callers must follow the
     * parameter list.
     */
    constructor(cancel: Int?, cancelAdvanceHours: Int?, cancelFee: Int?, noShowFee: Int?, cancelPolicy: String?, beingLate: Int?, lateMinutes: Int?, lateFee: Int?, lateMinutesCancel: Int?) {
        this.cancel = cancel
        this.cancelAdvanceHours = cancelAdvanceHours
        this.cancelFee = cancelFee
        this.noShowFee = noShowFee
        this.cancelPolicy = cancelPolicy
        this.lateMinutes = lateMinutes
        this.lateFee = lateFee
        this.lateMinutesCancel = lateMinutesCancel
        this.beingLate = beingLate
    }

    /**
     * Sets only the age limit, so every other field stays null.
     */
    constructor(ageLimit: Int?){
        this.ageLimit = ageLimit
    }
}
