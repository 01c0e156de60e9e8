package com.bratenex.app.common.utils

import androidx.fragment.app.Fragment
import com.bratenex.app.stylist.main.ui.StylistMain

/**
 * The StylistMain a stylist screen is hosted by.
 */
fun Fragment.getMain(): StylistMain = requireActivity() as StylistMain

@JvmName("mainOf")
fun getMain(fragment: Fragment): StylistMain = fragment.getMain()

@get:JvmName("mainOfFragment")
val Fragment.main: StylistMain
    get() = getMain()
