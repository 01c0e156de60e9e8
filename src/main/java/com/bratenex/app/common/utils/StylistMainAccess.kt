package com.bratenex.app.common.utils

import androidx.fragment.app.Fragment
import com.bratenex.app.stylist.main.ui.StylistMain

/**
 * The StylistMain a stylist screen is hosted by.
 */
fun Fragment.getMain(): StylistMain = requireActivity() as StylistMain

// Other JVM names: all three would be getMain(Fragment) in bytecode.
@JvmName("getMainOf")
fun getMain(fragment: Fragment): StylistMain = fragment.getMain()

val Fragment.main: StylistMain
    @JvmName("mainOf") get() = getMain()
