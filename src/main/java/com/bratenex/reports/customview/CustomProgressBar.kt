/*
 * A horizontal LinearLayout that inflates its own layout into itself and lets callers set a label,
 * a progress value and a bar tint in one call.
 */
package com.bratenex.reports.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bratenex.reports.databinding.ViewCustomProgressBarBinding

class CustomProgressBar(context: Context): LinearLayout(context){

    private var _binding: ViewCustomProgressBarBinding? = null

    private val binding
        get() = _binding!!

    init {

        val inflater = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        _binding = ViewCustomProgressBarBinding.inflate(inflater, this, true)

    }

    fun setup(label: String, progress: Int, color: String) {
        binding.tvLabel.text = label
        binding.progressbar.progress = progress
        // The color string goes through Color.parseColor, so a string it cannot parse throws
        // rather than falling back to a default tint.
        binding.progressbar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(color)))
    }
}
