package com.bratenex.core

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KFunction1
import kotlin.reflect.KProperty

/** `val binding by viewBinding(XBinding::bind)`: the fragment's view, bound once per view it creates. */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var boundView: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            if (view !== boundView) {
                binding = viewBindingFactory(view)
                boundView = view
            }
            return binding!!
        }
    }

/** `val binding by viewBinding(XBinding::bind)`: the view set with setContentView, bound on first use. */
fun <T : ViewBinding> Activity.viewBinding(viewBindingFactory: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        viewBindingFactory(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

/** `val binding by viewBinding(bindingInflater = XBinding::inflate)`: inflated on first use, for setContentView(binding.root). */
fun <T : ViewBinding> Activity.viewBinding(bindingInflater: KFunction1<LayoutInflater, T>): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { bindingInflater(layoutInflater) }
