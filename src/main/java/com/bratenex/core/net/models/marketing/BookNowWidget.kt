/*
 * Holds one widget's settings in snake_case fields; every field is a non-null String except the
 * Int fields active and id.
 */
package com.bratenex.core.net.models.marketing

import java.io.Serializable

/**
 * Implements java.io.Serializable, and every field is a String or Int, so instances can be written
 * by Java serialization streams.
 */
data class BookNowWidget(
    val active: Int,
    val alias: String,
    val button_border_color: String,
    val button_border_radius: String,
    val button_color: String,
    val button_label: String,
    val button_text_color: String,
    val created_at: String,
    val id: Int,
    val id_hash: String,
    val model_background_color: String,
    val model_header_background_color: String,
    val model_header_text_color: String,
    val model_text_color: String,
    val updated_at: String,
    val widget_content: String
): Serializable
