/*
 * Reads a picked contact's display name or phone number through the ContentResolver. Each lookup
 * takes the first row of its query and closes every cursor it opens.
 */
package com.bratenex.core.utils

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

object PhoneUtils {

    fun retrieveContactName(context: Context, uriContact: Uri): String? {
        var contactName: String? = null
        val cursor = context.contentResolver.query(uriContact, null, null, null, null)
        // If the query returns no rows, the name stays null.
        if (cursor != null && cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
        }
        cursor?.close()
        return contactName
    }

    fun retrieveContactNumber(context: Context, uriContact: Uri): String? {
        var contactNumber: String? = null

        // This runs in two steps: it first reads the contact's _ID from the picked Uri, and then
        // it looks up that ID in the phone data table.
        var cursor = context.contentResolver.query(uriContact, arrayOf(ContactsContract.Contacts._ID), null, null, null)
        var contactID: String? = null
        if (cursor != null && cursor.moveToFirst()) {
            contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
        }
        cursor?.close()

        cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? ",
                if (contactID == null) null else arrayOf(contactID), null)
        // Only the first matching number is used when a contact has several.
        if (cursor != null && cursor.moveToFirst()) {
            contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        }
        cursor?.close()

        try {
            // Every non-digit is stripped, so "+1 (555) 010-2000" becomes "15550102000"; a null
            // number stays null.
            contactNumber = contactNumber?.replace("\\D+".toRegex(), "")
        } catch (ignore: NullPointerException) {
        }
        return contactNumber
    }

}
