package com.bratenex.core.customviews

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The spinners' adapter of plain strings; the callers put their prompt at position 0.
 */
class CustomSpinnerAdapter(context: Context?, resource: Int, objects: List<String?>) :
    ArrayAdapter<String?>(context!!, resource, objects)
