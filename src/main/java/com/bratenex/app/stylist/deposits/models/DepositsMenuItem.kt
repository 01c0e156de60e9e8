/*
 * Describes one entry in the deposits menu: an Int title, switch and status state, an optional
 * minimum age, whether it is an item or a space, the switch type, the detail screen it maps to,
 * and the loaded policy response.
 */
package com.bratenex.app.stylist.deposits.models

class DepositsMenuItem {

    var title: Int?
    var status: Boolean? = null
    var type: DepositsMenuItemTypes?
    var minAge: Int? = null
    var switchState: Boolean?
    var switchType: String?
    var fragmentType: DepositsMenuItemFragmentTypes?
    var rsp: DepositsStylistPolicyResponseModel?

    constructor(title: Int?, switchState: Boolean?, status: Boolean?,
                minAge: Int?, type: DepositsMenuItemTypes?, switchType:String?, fragmentType: DepositsMenuItemFragmentTypes?, rsp: DepositsStylistPolicyResponseModel?) {
        // The constructor assigns every field, so the null defaults given to status and minAge are
        // always replaced by the constructor arguments.
        this.title = title
        this.switchState = switchState
        this.status = status
        this.minAge = minAge
        this.type = type
        this.switchType = switchType
        this.fragmentType = fragmentType
        this.rsp = rsp
    }
}
