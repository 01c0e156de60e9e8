/*
 * Streams the content behind an Android Uri as an OkHttp request body, and offers helpers that
 * read a Uri's MIME type and display name. The body takes its content type from the same MIME
 * lookup that the companion exposes, and it reports no length. Both lookups branch on the Uri
 * scheme: content Uris ask the ContentResolver, file Uris use the path, and any other scheme gives
 * null.
 */
package com.bratenex.core.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File
import java.util.Locale

class InputStreamRequestBody(private val context: Context, private val uri: Uri) : RequestBody() {
    override fun contentType(): MediaType? {
        val type = getMimeType(context, uri)
        return type?.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // A new stream is opened on each call, so if OkHttp writes the body again it gets the data
        // from the start; use closes the source when the copy ends.
        val inputStream = context.getContentResolver().openInputStream(uri)!!
        inputStream.source().use { sink.writeAll(it) }
    }

    override fun contentLength(): Long {
        // -1 tells OkHttp that the length is unknown, so no fixed Content-Length is sent for this
        // body.
        return -1
    }

    companion object {

        fun getMimeType(context: Context, uri: Uri): String? {
            var mimeType: String? = null
            uri.scheme?.let { scheme ->
                mimeType = when (scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        val cr = context.contentResolver
                        cr.getType(uri)
                    }
                    ContentResolver.SCHEME_FILE -> {
                        val mime = MimeTypeMap.getSingleton()
                        mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase(Locale.US))
                    }
                    else -> {
                        null
                    }
                }
            }
            return mimeType
        }

        @JvmStatic
        fun getFileName(context: Context, uri: Uri): String? {
            var name: String? = null
            uri.scheme?.let { scheme ->
                name = when (scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        val cr = context.contentResolver
                        getCursorContent(uri, cr)
                    }
                    ContentResolver.SCHEME_FILE -> {
                        val fileName = uri.path
                        if (fileName != null && fileName.isNotEmpty()) {
                            // File.name keeps only the last path segment, so /storage/docs/a.pdf
                            // gives a.pdf.
                            File(fileName).name
                        } else {
                            null
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            return name
        }

        private fun getCursorContent(uri: Uri, cr: ContentResolver): String? {
            // Any exception from the query or the read becomes null, and an empty result also
            // gives null; use closes the cursor either way.
            return runCatching {
                val cursor = cr.query(uri, null, null, null, null)
                cursor?.use {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (it.moveToFirst()) it.getString(nameIndex) else null
                }
            }.getOrNull()
        }
    }
}
