/*
 * Stateless helpers for the app: MaterialDialog builders, email and phone validation, contact
 * lookups through the contacts content provider, user type and tab state in the default
 * SharedPreferences, phone and price formatting, keyboard hiding, saving a downloaded response
 * body, and bitmap scaling. The methods are independent except writeResponseBodyToDisk, which asks
 * getRootDirPath for its target folder. The only shared state is the default preferences store,
 * where setUserType and getUserType meet on the "userType" key. The info and error dialog helpers
 * show the dialog before returning it, while getLoadingDialog leaves showing to the caller.
 */
package com.bratenex.app.common.classes

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.core.managers.StringManager

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

object Utils {

    const val TAG = "BrateNex"
    /**
     * Preference key that clearLastMainTab removes from the default preferences.
     */
    private const val MAIN_TAB_SHARED = "MainTabPreferences"
    const val NUMBER_OF_NOTIFICATIONS = "NumberOfNotifications"

    const val CLIENT = 1
    const val STYLIST = 2

    /**
     * Builds a titled progress dialog without showing it, so the caller must call show() and later
     * dismiss().
     */
    @JvmStatic
    fun getLoadingDialog(context: Context): MaterialDialog = MaterialDialog(context)
        .title(R.string.loading)
        .message(R.string.please_wait)
        .customView(R.layout.progress_dialog)

    @JvmStatic
    fun isEmailValid(email: String?): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun isValidCellPhone(number: String?): Boolean {
        // The whole string must fit Android's general PHONE pattern, not only a substring of it.
        return Patterns.PHONE.matcher(number).matches()
    }

    /**
     * Callers must pass a non-null context because of the !! below.
     */
    @JvmStatic
    fun ShowInfoDialog(context: Context?, message: String?): MaterialDialog {
        val dialog = MaterialDialog(context!!)
            .message(text = message)
            .title(text = StringManager.getString(R.string.various_info, R.string.try_again))
            .positiveButton(text = StringManager.getString(R.string.various_action_close, R.string.okey)) {
                it.dismiss()
            }
        // The dialog is visible on return, and the returned reference lets the caller dismiss it
        // in code.
        dialog.show()
        return dialog
    }

    /**
     * Same as ShowInfoDialog, but the title and button text come straight from resources.
     */
    fun showErrorDialog(context: Context?, message: String?): MaterialDialog {
        val dialog = MaterialDialog(context!!)
            .message(text = message)
            .title(R.string.error_text)
            .positiveButton(R.string.okey) {
                it.dismiss()
            }
        dialog.show()
        return dialog
    }

    /**
     * Shows a dialog whose title is supplied by the caller.
     */
    fun showInfoDialogWithTitle(context: Context?, message: String?, title: String?): MaterialDialog {
        val dialog = MaterialDialog(context!!)
            .title(text = title)
            .message(text = message)
            .positiveButton(R.string.okey) {
                it.dismiss()
            }
        dialog.show()
        return dialog
    }

    /**
     * Reads DISPLAY_NAME from the first row of the contact URI and returns null when context or
     * cursor is null, there are no rows, or the column is absent.
     */
    fun retrieveContactName(context: Context?, uriContact: Uri?): String? {

        var contactName: String? = null

        // querying contact data store
        val cursor = context?.contentResolver?.query(uriContact!!, null, null, null, null)

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(Contacts.DISPLAY_NAME)

                // getColumnIndex returns -1 for a column the cursor lacks.
                if (nameIndex >= 0) {
                    contactName = cursor.getString(nameIndex)
                }
            }

            // The cursor is closed whether or not a name was found.
            cursor.close()
        }

        return contactName
    }

    /**
     * Two-step lookup: first the contact's _ID from the picked URI, then a phone number from the
     * Phone table for that ID, reduced to digits.
     */
    fun retrieveContactNumber(context: Context?, uriContact: Uri?): String? {

        var contactNumber: String? = null

        // getting contacts ID
        val cursorID = context?.contentResolver?.query(
            uriContact!!,
            arrayOf(Contacts._ID),
            null,
            null,
            null
        )

        var contactID: String? = null

        if (cursorID != null) {
            if (cursorID.moveToFirst()) {

                val contactIndex = cursorID.getColumnIndex(Contacts._ID)

                if (contactIndex >= 0) {
                    contactID = cursorID.getString(contactIndex)
                }
            }
            cursorID.close()
        }

        // Using the contact ID now we will get contact phone number
        val cursorPhones = context?.contentResolver?.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(CommonDataKinds.Phone.NUMBER),

            CommonDataKinds.Phone.CONTACT_ID + " = ? ",
            arrayOf(contactID),
            null
        )

        if (cursorPhones != null) {
            // Only the first matching number is used, and with a null sort order the row order is
            // the provider's default.
            if (cursorPhones.moveToFirst()) {

                val contactIndex =
                    cursorPhones.getColumnIndex(CommonDataKinds.Phone.NUMBER)

                if (contactIndex >= 0) {
                    contactNumber = cursorPhones.getString(contactIndex)
                }
            }

            cursorPhones.close()
        }

        if (contactNumber != null) {
            // Removes every run of non-digits, so "+1 (555) 123-4567" becomes "15551234567".
            contactNumber = contactNumber.replace("\\D+".toRegex(), "")
        }

        return contactNumber
    }

    fun getPublicKey(): String = "YOUR_BASE64_PUBLIC_KEY"

    @JvmStatic
    fun getUserType(context: Context?): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns "" when no user type has been saved yet.
        return prefs.getString("userType", "")
    }

    fun setUserType(context: Context?, userType: String?) {
        // apply() updates memory at once and writes to disk in the background.
        val editPrefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editPrefs.putString("userType", userType)
        editPrefs.apply()
    }

    fun clearLastMainTab(context: Context?) {
        val editPrefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editPrefs.remove(MAIN_TAB_SHARED)
        editPrefs.apply()
    }

    /**
     * Formats the last ten digits of the number as (xxx) xxx-xxxx;
     * numbers shorter than ten characters are returned unchanged.
     */
    fun formatPhoneNo(phoneNumber: String): String {
        var number = phoneNumber
        val sb = StringBuilder()

        val phoneLength = number.length

        // For "15551234567", whose length is 11, the slices are 1..4 = "555", 4..7 = "123" and
        // 7..11 = "4567", giving "(555) 123-4567" and dropping the leading "1".
        if (phoneLength >= 10) {

            val lastFour = number.substring(phoneLength - 4, phoneLength)

            val next = number.substring(phoneLength - 7, phoneLength - 4)

            val firstThree = number.substring(phoneLength - 10, phoneLength - 7)

            sb.append("(").append(firstThree).append(") ").append(next).append("-").append(lastFour)
        } else {
            sb.append(number)
        }

        return sb.toString()
    }

    fun formatPrice(number: String): String =
        String.format("%,.2f", number.toDouble())

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val inputManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //check if no view has focus:
        val v = activity.currentFocus ?: View(activity)

        inputManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Unlike hideKeyboard, this does nothing when no view has focus.
     */
    fun hideSoftKeyboard(activity: Activity) {
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun showServerErrorMessage(context: Context) =
        Toast.makeText(
            context,
            context.resources.getString(R.string.error_occurred),
            Toast.LENGTH_SHORT
        )
            .show()

    /**
     * Uses the first app-specific external files directory when external storage is mounted, and
     * the internal files directory otherwise.
     */
    private fun getRootDirPath(context: Context): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            ContextCompat.getExternalFilesDirs(
                context.applicationContext,
                null
            )[0].absolutePath
        } else {
            context.applicationContext.filesDir.absolutePath
        }
    }

    /**
     * Streams the body in 4 KB chunks into FileName under the root directory, replacing any
     * existing file, and returns that file.
     */
    @JvmStatic
    fun writeResponseBodyToDisk(body: ResponseBody, FileName: String, context: Context): File? {
        // any I/O failure, including while closing the streams, yields null
        try {
            val myFile = File(getRootDirPath(context) + File.separator + FileName)

            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                val fileReader = ByteArray(4096)

                // OkHttp reports -1 when the length is unknown, and the value is only logged.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(myFile)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    // read returns -1 once the stream is exhausted.
                    if (read == -1) {
                        break
                    }

                    // Only read bytes are written, because the last chunk is usually shorter than
                    // the buffer.
                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()

                // The finally block still runs after this return and closes both streams.
                return myFile

            } catch (e: IOException) {
                return null
            } finally {
                if (inputStream != null) {
                    inputStream.close()
                }

                if (outputStream != null) {
                    outputStream.close()
                }
            }
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Fits the image inside maxWidth × maxHeight while keeping its aspect ratio, and may enlarge
     * small images. A non-positive bound returns the original unchanged.
     */
    @JvmStatic
    fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var maxWidth = maxWidth
        var maxHeight = maxHeight
        var image = image
        if (maxHeight > 0 && maxWidth > 0) {
            val width = image.width
            val height = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()

            var finalWidth = maxWidth
            var finalHeight = maxHeight
            // A 400×200 image (ratio 2.0) in a 300×300 box keeps width 300 and gets height 300/2 =
            // 150. A 200×400 image (ratio 0.5) gets height 300 and width 300×0.5 = 150. Fractions
            // are truncated by toInt.
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            // Filtering is on for smoother scaling, and the input bitmap is not recycled here.
            image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
            return image
        } else {
            return image
        }
    }
}
