/*
 * Shows profession types as chips in a RecyclerView and sends the tapped chip's profession title
 * to the listener. Assigning a new list redraws all rows, and each chip is filled in when its row
 * is bound.
 */
package com.bratenex.app.client.searchstylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.app.client.searchstylist.models.StylistsProfileModel
import com.bratenex.app.databinding.SearchChipBinding

class ProfessionTypeAdapter(private val listener: MyProfessionTypeAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any assignment, even of an identical list, calls notifyDataSetChanged, so every visible row
     * is bound again.
     */
    var professionTypeList: List<StylistsProfileModel.ProfessionType> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    inner class MyAdapter(private val view: SearchChipBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(professionType: StylistsProfileModel.ProfessionType) {
            // If chipSearch is null, the row gets no text and no click handler.
            view.chipSearch?.apply {
                text = professionType.profession_title
                setOnClickListener {
                    listener.click(professionType.profession_title)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return professionTypeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates MyAdapter; any other holder type
        // would throw ClassCastException.
        val stylist = holder as MyAdapter
        stylist.bind(professionTypeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyAdapter(SearchChipBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    interface MyProfessionTypeAdapterListener{
        fun click(type: String)
    }
}
