/*
 * Supplies the load-state row that Paging shows before or after the list. LoadStateAdapter decides
 * when a row exists, and this adapter only toggles a progress bar inside it.
 */
package com.bratenex.myclients.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.myclients.databinding.ViewHolderLoadBinding

class LoadingAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        (holder as LoadViewHolder).bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) : RecyclerView.ViewHolder{
            val itemBinding = ViewHolderLoadBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return LoadViewHolder(itemBinding)
    }
    inner class LoadViewHolder(private val view: ViewHolderLoadBinding) : RecyclerView.ViewHolder(view.root) {

        fun bind(loadState: LoadState) {

            // LoadStateAdapter also shows a row for an Error state by default. In that case the
            // row is displayed but its progress bar stays hidden.
            view.progressBar.visibility =  if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }
}
