/*
 * SelectPictureDialog calls onSendPicture with the picture's path and the entered text.
 */
package com.bratenex.chat

interface SelectPictureListener {
    fun onSendPicture(picturePath: String, message: String)
}
