/*
 * Builds the fixed profile menu list and hands it out as a one-shot Observable. The list is built
 * only when a subscriber arrives, so the header row reads ProfileManager.userProfileModel as it is
 * at subscription time, not when getProfileMenuItems is called. The order never changes: one
 * HEADER row, then six ITEM rows, each followed by a SPACE row, thirteen rows in all. Item rows
 * carry drawable and string resource IDs in icon and title, and a fragmentType that tells them
 * apart.
 */
package com.bratenex.app.stylist.profile.observable

import com.bratenex.app.R
import com.bratenex.app.stylist.profile.managers.ProfileManager
import com.bratenex.app.stylist.profile.models.ProfileMenuItem
import com.bratenex.app.stylist.profile.models.ProfileMenuItemFragmentTypes
import com.bratenex.app.stylist.profile.models.ProfileMenuItemTypes
import io.reactivex.Observable

/**
 * Holds no state of its own; all profile data comes from ProfileManager's shared userProfileModel.
 */
class ProfileMenuObservables {

    //
    // Public members
    //

    fun getProfileMenuItems(): Observable<List<ProfileMenuItem>> {
        // Observable.create runs this block again for each subscriber, so every subscription gets
        // a freshly built list; no scheduler is set here, so the block runs on the subscribing
        // thread.
        return Observable.create<List<ProfileMenuItem>> {
            // If the profile or its user is missing, the header row gets an empty name, and
            // avatar, portfolioUrl and id stay null, so consumers must accept nulls in those
            // fields.
            val profileMenuItems = arrayListOf<ProfileMenuItem>()

            // Profile
            profileMenuItems.add(ProfileMenuItem(name = ProfileManager.userProfileModel?.user?.first_name.orEmpty(),
                avatar = ProfileManager.userProfileModel?.profile?.avatar,
                type = ProfileMenuItemTypes.HEADER,
                portfolioUrl = ProfileManager.userProfileModel?.portfolioUrl,
                id = ProfileManager.userProfileModel?.user?.id))

            // My Account
            profileMenuItems.add(ProfileMenuItem(
                icon = R.drawable.ic_rms_account,
                title = R.string.profile_menu_my_account,
                type = ProfileMenuItemTypes.ITEM,
                fragmentType = ProfileMenuItemFragmentTypes.MY_ACCOUNT
            ))

            // Space
            profileMenuItems.add(ProfileMenuItem(type = ProfileMenuItemTypes.SPACE))

            // Time Zone
            profileMenuItems.add(ProfileMenuItem(
                icon = R.drawable.ic_time_zone_24dp,
                title = R.string.profile_menu_time_zone,
                type = ProfileMenuItemTypes.ITEM,
                fragmentType = ProfileMenuItemFragmentTypes.TIME_ZONE
            ))

            // Space
            profileMenuItems.add(ProfileMenuItem(type = ProfileMenuItemTypes.SPACE))

            // Business Address
            profileMenuItems.add(ProfileMenuItem(
                icon = R.drawable.ic_business_address_24dp,
                title = R.string.profile_menu_business_address,
                type = ProfileMenuItemTypes.ITEM,
                fragmentType = ProfileMenuItemFragmentTypes.BUSINESS_ADDRESS
            ))

            // Space
            profileMenuItems.add(ProfileMenuItem(type = ProfileMenuItemTypes.SPACE))

            // Bio
            profileMenuItems.add(ProfileMenuItem(
                icon = R.drawable.ic_bio_24dp,
                title = R.string.profile_menu_bio,
                type = ProfileMenuItemTypes.ITEM,
                fragmentType = ProfileMenuItemFragmentTypes.BIO
            ))

            // Space
            profileMenuItems.add(ProfileMenuItem(type = ProfileMenuItemTypes.SPACE))

            // Portfolio
            profileMenuItems.add(ProfileMenuItem(
                icon = R.drawable.ic_portfolio_24dp,
                title = R.string.profile_menu_portfolio,
                type = ProfileMenuItemTypes.ITEM,
                fragmentType = ProfileMenuItemFragmentTypes.PORTFOLIO
            ))

            // Space
            profileMenuItems.add(ProfileMenuItem(type = ProfileMenuItemTypes.SPACE))

            // Sync
            profileMenuItems.add(ProfileMenuItem(
                icon = R.drawable.ic_sync_24dp,
                title = R.string.profile_menu_sync,
                type = ProfileMenuItemTypes.ITEM,
                fragmentType = ProfileMenuItemFragmentTypes.SYNC
            ))

            // Space
            profileMenuItems.add(ProfileMenuItem(type = ProfileMenuItemTypes.SPACE))

            // The whole list is emitted as a single item, so subscribers receive all thirteen rows
            // at once rather than one row at a time.
            it.onNext(profileMenuItems)
            // Completing right after the single emission makes the stream finite; later profile
            // changes are not pushed, so a new subscription is needed to see them.
            it.onComplete()
        }
    }
}
