package com.bratenex.app.common.utils

import androidx.fragment.app.Fragment
import com.bratenex.app.client.main.ui.ClientMain

/** The client screens' host: the fragment's activity as ClientMain (throws when hosted elsewhere). */
fun Fragment.getClientMain(): ClientMain = requireActivity() as ClientMain
