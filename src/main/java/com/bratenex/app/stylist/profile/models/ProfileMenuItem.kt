/*
 * One profile menu row: header rows use avatar, name, portfolioUrl and id, while item rows use
 * icon, title and fragmentType.
 */
package com.bratenex.app.stylist.profile.models

data class ProfileMenuItem (
    var icon:Int? = null,
    var title:Int? = null,
    var avatar:String? =null,
    var name:String? =null,
    var type:ProfileMenuItemTypes? = null,
    var fragmentType: ProfileMenuItemFragmentTypes? = null,
    val portfolioUrl: String? = null,
    val id: String? = null
)
