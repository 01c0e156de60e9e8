/*
 * Supplies a single-row list whose one view is a strip of seven reaction buttons. Each button
 * shows the unescaped emoticon for its Reactions constant. A tap reports that constant through
 * ReactionsListener.onReactionClicked. The adapter holds no data of its own, so getItem and
 * getItemId return fixed placeholders.
 */
package com.bratenex.chat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bratenex.chat.Reactions
import com.bratenex.chat.databinding.ReactionsPopupBinding
import com.bratenex.chat.getEmoticon
import com.bratenex.core.unescapeJava

internal class PopUpAdapter(private val reactionsListener: ReactionsListener) : BaseAdapter() {
    private var _binding: ReactionsPopupBinding? = null
    /**
     * Throws if read before getView has inflated a binding. Each getView call replaces the held
     * binding with a new one.
     */
    private val binding get() = _binding!!
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The convertView is ignored, so every call inflates a fresh layout instead of reusing the
        // previous one.
        _binding = ReactionsPopupBinding.inflate(LayoutInflater.from(parent?.context))
        binding.apply {
            sad.text = unescapeJava(Reactions.SAD.getEmoticon())
            love.text = unescapeJava(Reactions.LOVE.getEmoticon())
            angry.text = unescapeJava(Reactions.ANGRY.getEmoticon())
            amazed.text = unescapeJava(Reactions.AMAZED.getEmoticon())
            thumbsDown.text = unescapeJava(Reactions.THUMBS_DOWN.getEmoticon())
            thumbsUp.text = unescapeJava(Reactions.THUMBS_UP.getEmoticon())
            laugh.text = unescapeJava(Reactions.LAUGH.getEmoticon())
        }
        binding.sad.setOnClickListener {
            reactionsListener.onReactionClicked(Reactions.SAD)
        }
        binding.love.setOnClickListener {
            reactionsListener.onReactionClicked(Reactions.LOVE)
        }
        binding.angry.setOnClickListener {
            reactionsListener.onReactionClicked(Reactions.ANGRY)
        }
        binding.amazed.setOnClickListener {
            reactionsListener.onReactionClicked(Reactions.AMAZED)
        }
        binding.thumbsDown.setOnClickListener {
            reactionsListener.onReactionClicked(Reactions.THUMBS_DOWN)
        }
        binding.thumbsUp.setOnClickListener {
            reactionsListener.onReactionClicked(Reactions.THUMBS_UP)
        }
        binding.laugh.setOnClickListener {
            reactionsListener.onReactionClicked(Reactions.LAUGH)
        }


        return binding.root
    }

    override fun getCount(): Int {
        // Fixed at one because all seven reactions live in a single row's layout.
        return 1
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    interface ReactionsListener {
        /**
         * The parameter is nullable, although this adapter only ever passes a non-null constant.
         */
        fun onReactionClicked(reaction: Reactions?)
    }
}
