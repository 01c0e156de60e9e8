/*
 * Copies a picked content Uri into a file in the app cache so it can be used as a plain File. The
 * file extension comes from the resolver's MIME type, and the bytes are moved in fixed-size
 * chunks.
 */
package com.bratenex.core.utils

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object ScalingUtils {

    /**
     * Creates a temporary file from the content URI of the file that is being picked.
     */
    @JvmStatic
    fun fileFromContentUri(context: Context, contentUri: Uri): File {
        val extension = getFileExtension(context, contentUri)
        // For image/png the name is temp_file.png, and for an unknown type it is just temp_file.
        // Every call reuses this path, so each copy overwrites the one before it.
        val fileName = "temp_file" + if (extension != null) ".$extension" else ""
        val tempFile = File(context.cacheDir, fileName)
        tempFile.createNewFile()

        try {
            FileOutputStream(tempFile).use { outputStream ->
                val inputStream = context.contentResolver.openInputStream(contentUri)
                if (inputStream != null) {
                    inputStream.use { copy(it, outputStream) }
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tempFile
    }

    /**
     * Obtains the file's the extension type.
     */
    private fun getFileExtension(context: Context, uri: Uri): String? {
        val fileType: String? = context.contentResolver.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
    }

    private fun copy(source: InputStream, target: OutputStream) {
        val buf = ByteArray(8192)
        var length: Int
        // This reads 8 KB at a time until read returns -1 at the end of the stream.
        while (source.read(buf).also { length = it } > 0) {
            target.write(buf, 0, length)
        }
    }
}
