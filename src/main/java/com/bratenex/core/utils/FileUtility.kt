/*
 * Exports client or service lists to CSV files in an export folder under the app's external
 * Documents directory, and returns a content Uri for the file through FileProvider. Each function
 * writes a fixed file name, so a later export of the same kind replaces the earlier one. The two
 * differ only in the provider authority, the file name and the columns written. Both return null
 * when writing fails.
 */
package com.bratenex.core.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.bratenex.core.App
import com.bratenex.core.room.models.Client
import com.bratenex.core.room.models.Service
import com.bratenex.core.toBoolean
import java.io.File

object FileUtility {

     fun createClientsCVS(list: List<Client>): Uri? {
         val myContext = App.getInstance().applicationContext
         // getUriForFile resolves the file only through a FileProvider registered under this
         // authority string.
         val authority = myContext.packageName + ".com.vansuita.pickimage.provider"
         val fileDir = File(myContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/export")
         // mkdirs also creates missing parent directories; its result is not checked.
         if (!fileDir.exists()) {
             fileDir.mkdirs()
         }
         val fileName = "clients.csv"
         val file: File = File(fileDir, "/${fileName}")

         // append = false overwrites any earlier export. A write failure is logged and null is
         // returned, so no Uri points at a missing or partial file.
         try {
             csvWriter().open(file, append = false) {
                 writeRow(listOf("name", "email", "phone"))
                 writeRows(list.map {
                     // First and last name share one column, joined by a space, so "Ann" and "Lee"
                     // become "Ann Lee".
                     listOf("${it.first_name} ${it.last_name}", it.email, it.phone)
                 })
             }
         } catch (e: Exception) {
             e.printStackTrace()
             return null
         }

         return FileProvider.getUriForFile(
             myContext,
             authority,
             file
         )
     }

    fun createServiceCVS(list: List<Service>): Uri? {
        val myContext = App.getInstance().applicationContext
        // This authority differs from the one the client export uses.
        val authority = myContext.packageName + ".provider"
        val fileDir = File(myContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath + "/export")
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val fileName = "services.csv"
        val file: File = File(fileDir, "/${fileName}")

        // As in the client export, the file is overwritten, and a write failure yields null
        // instead of a Uri.
        try {
            csvWriter().open(file, append = false) {
                writeRow(listOf("name", "price", "duration", "active", "description"))
                writeRows(list.map {
                    // active is written through toBoolean, not as its stored value.
                    listOf(it.name, it.price, it.duration, it.active.toBoolean(), it.description)
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return FileProvider.getUriForFile(
                myContext,
                authority,
                file
        )
    }

}
