// Stand-in for EasyImage 3.2.0 (pl.aprilapps.easyphotopicker): takes a camera picture into a file and hands the file back.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

class MediaFile(val uri: Uri, val file: File)

/**
 * The library's MediaSource also has gallery, documents, chooser and camera-video sources; here
 * only the camera source exists.
 */
enum class MediaSource { CAMERA_IMAGE }

abstract class DefaultCallback {
    abstract fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource)

    open fun onImagePickerError(error: Throwable, source: MediaSource) {}

    open fun onCanceled(source: MediaSource) {}
}

/**
 * The camera writes into a file of the cache folder [folderName], shared through the FileProvider
 * "PACKAGE.easyphotopicker.fileprovider".
 */
class EasyImage private constructor(private val context: Context, private val folderName: String) {

    class Builder(private val context: Context) {
        private var folderName = "EasyImage"

        fun setFolderName(folderName: String) = apply { this.folderName = folderName }

        fun build() = EasyImage(context, folderName)
    }

    private var cameraFile: File? = null

    fun openCameraForImage(fragment: Fragment) {
        val file = File(File(context.cacheDir, folderName).apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.easyphotopicker.fileprovider", file)
        cameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivityForResult(intent, TAKE_PICTURE)
    }

    /** Handles only its own camera request; other results pass by. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, resultIntent: Intent?, activity: Activity, callbacks: DefaultCallback) {
        // The library also handles its gallery, documents and chooser requests; this stub handles
        // only the camera request and never reads resultIntent or activity.
        if (requestCode != TAKE_PICTURE) return
        val file = cameraFile
        cameraFile = null
        when {
            resultCode != Activity.RESULT_OK -> {
                file?.delete()
                callbacks.onCanceled(MediaSource.CAMERA_IMAGE)
            }
            file != null && file.length() > 0 -> callbacks.onMediaFilesPicked(arrayOf(MediaFile(Uri.fromFile(file), file)), MediaSource.CAMERA_IMAGE)
            else -> callbacks.onImagePickerError(IllegalStateException("The camera returned no picture"), MediaSource.CAMERA_IMAGE)
        }
    }

    private companion object {
        const val TAKE_PICTURE = 34961
    }
}
