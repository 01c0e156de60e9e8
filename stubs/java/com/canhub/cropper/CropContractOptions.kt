// Stand-in for the `options` builder of Android-Image-Cropper (CanHub) up to 4.3: it fills the served 4.5.0 CropImageOptions.
package com.canhub.cropper

import android.net.Uri

/** The crop settings of one launch, as the 4.3 builder named them. */
class CropOptionsBuilder internal constructor(internal val cropImageOptions: CropImageOptions) {
    fun setGuidelines(guidelines: CropImageView.Guidelines) = apply { cropImageOptions.guidelines = guidelines }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
        cropImageOptions.aspectRatioX = aspectRatioX
        cropImageOptions.aspectRatioY = aspectRatioY
        cropImageOptions.fixAspectRatio = true
    }

    fun setActivityTitle(activityTitle: CharSequence) = apply { cropImageOptions.activityTitle = activityTitle }

    fun setAllowRotation(allowRotation: Boolean) = apply { cropImageOptions.allowRotation = allowRotation }

    fun setMinCropResultSize(minCropResultWidth: Int, minCropResultHeight: Int) = apply {
        cropImageOptions.minCropResultWidth = minCropResultWidth
        cropImageOptions.minCropResultHeight = minCropResultHeight
    }

    fun setActivityMenuIconColor(activityMenuIconColor: Int) = apply { cropImageOptions.activityMenuIconColor = activityMenuIconColor }

    fun setCropShape(cropShape: CropImageView.CropShape) = apply { cropImageOptions.cropShape = cropShape }
}

/** What CropImageContract launches with: the picture [uri] and the settings [builder] makes. */
fun options(uri: Uri? = null, builder: CropOptionsBuilder.() -> Unit = {}): CropImageContractOptions =
    CropImageContractOptions(uri, CropOptionsBuilder(CropImageOptions()).apply(builder).cropImageOptions)
