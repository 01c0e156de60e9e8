/*
 * Runs the support chat screen: it shows support messages in a chatkit list, sends typed text and
 * picked images through ChatViewModel, and lets the user put a reaction on a message. Messages
 * arrive through ChatManager.liveDataSupportMessages, are upserted into the adapter and then
 * scrolled into view. The view model's loading flag opens and closes a blocking progress dialog.
 * App.instance.chatActivityOpened is true from onCreate until onDestroy.
 */
package com.bratenex.chat

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ListPopupWindow
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.chat.adapters.IncomingImage
import com.bratenex.chat.adapters.IncomingText
import com.bratenex.chat.adapters.OutcomingImage
import com.bratenex.chat.adapters.OutcomingText
import com.bratenex.chat.adapters.PopUpAdapter
import com.bratenex.chat.databinding.ActivityChatBinding
import com.bratenex.core.App
import com.bratenex.core.ChatManager
import com.bratenex.core.viewBinding
import com.bratenex.core.net.models.chat.SupportMessage
import com.bratenex.core.utils.ImageCompress
import com.bratenex.core.utils.ScalingUtils
import com.squareup.picasso.Picasso
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.enums.EPickType
import com.vansuita.pickimage.listeners.IPickResult
import gun0912.tedkeyboardobserver.TedKeyboardObserver
import java.util.Date

class ChatActivity : AppCompatActivity(R.layout.activity_chat), IPickResult, MessageInput.InputListener,
    MessageInput.AttachmentsListener, DateFormatter.Formatter, ImageLoader {

    private val binding by viewBinding(ActivityChatBinding::bind)
    private val viewModel: ChatViewModel by viewModels()
    private lateinit var adapter: MessagesListAdapter<SupportMessage>
    /**
     * Built the first time it is used, not when the activity is created. Back and outside touches
     * cannot close it, so only a false value from viewModel.loading dismisses it.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    //region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.instance.chatActivityOpened = true
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true) // exibe a seta na toolbar
        supportActionBar?.setTitle(R.string.support)

        binding.input.setInputListener(this)
        binding.input.setAttachmentsListener(this)
        // The adapter must exist before setupObservers runs, because the message observer writes
        // into this lateinit property.
        setupChatAdapter()
        setupObservers()
    }

    override fun onPickResult(pickResult: PickResult) {
        // The picked content URI is copied into a file, and ImageCompress makes a second,
        // compressed file. The preview dialog opens only when both files exist; otherwise nothing
        // happens.
        val file = ScalingUtils.fileFromContentUri(App.instance, pickResult.uri)
        val comp = ImageCompress(file, pickResult.uri, this)
        val imageFile = comp.getNewFile()

        if (file.exists() && imageFile.exists()) {
            // Whatever is in the input is offered as the caption. On send, the input is cleared
            // and the caption goes to the view model with the compressed image path.
            val dialog = SelectPictureDialog.newInstance(imageFile.path, binding.input.inputEditText.text.toString(), object : SelectPictureListener {
                override fun onSendPicture(picturePath: String, message: String) {
                    binding.input.inputEditText.setText(null)
                    viewModel.sendMessageWithAttach(message, picturePath)
                }
            })
            val ft = supportFragmentManager.beginTransaction()
            ft.addToBackStack(null)
            dialog.show(ft, "SelectPictureDialog")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar arrow closes the screen, but the call still falls through to super, so the
        // base class gives the return value.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.chatActivityOpened = false
    }
    //endregion

    //region Interface Implementations

    override fun onSubmit(inputMessage: CharSequence?): Boolean {
        // Returning true tells chatkit the input was accepted, so it clears the text field.
        viewModel.sendMessage(inputMessage.toString())
        return true
    }

    override fun onAddAttachments() {
        PickImageDialog.build(
            PickSetup()
                .setPickTypes(EPickType.CAMERA, EPickType.GALLERY)
                .setFlip(true)
        ).show(this)
    }

    override fun format(date: Date?): String {
        return (when {
            // Headers read "today" or "yesterday" when the date matches; any other date, for
            // example three days ago, shows day, month and year.
            DateFormatter.isToday(date) -> getString(R.string.date_header_today)
            DateFormatter.isYesterday(date) -> getString(R.string.date_header_yesterday)
            else -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
        })
    }

    override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
        // This literal key loads the bundled logo instead of a network image. Every other value is
        // handed to Picasso.
        if (url == "support_avatar") {
            imageView?.setImageResource(R.drawable.rms_logo)
        } else {
            Picasso.get().load(url).into(imageView)
        }
    }

    //endregion

    //region Chat
    private fun setupObservers() {
        ChatManager.liveDataSupportMessages.observe(this, Observer {
            for (message in it) {
                // upsert updates an item that has the same id or inserts a new one, so the same
                // message delivered again does not add a second bubble.
                adapter.upsert(message, false)
                // Only unread messages from the support side are reported back as read.
                if (message.from_label == "support" && message.read == 0)
                    viewModel.setRead(message)
            }
            // The delay grows by 50 ms per message: a batch of 10 waits 500 ms before scrolling to
            // the bottom, while an empty list scrolls at once.
            binding.nestedScrollView.postDelayed({
                binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
            }, 50L * it.size)
        })

        viewModel.loading.observe(this, Observer {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        // On each keyboard change the scroll view moves to the bottom after 100 ms. When the
        // keyboard has opened, focus also goes back to the input.
        TedKeyboardObserver(this).listen {
            binding.nestedScrollView.postDelayed({
                binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                if (it)
                    binding.input.inputEditText.requestFocus()
            }, 100L)
        }
    }

    private fun setupChatAdapter() {
        val holders = MessageHolders()
            .setOutcomingImageConfig(
                OutcomingImage::class.java,
                R.layout.item_custom_outcoming_image_message,
                Payload()
            )
            .setOutcomingTextConfig(
                OutcomingText::class.java,
                R.layout.item_custom_outcoming_text_message,
                Payload()
            )
            .setIncomingImageConfig(
                IncomingImage::class.java,
                R.layout.item_custom_incoming_image_message,
                Payload()
            )
            .setIncomingTextConfig(
                IncomingText::class.java,
                R.layout.item_custom_incoming_text_message,
                Payload()
            )
        // The list sits inside nestedScrollView, and the outer view does the scrolling; this is
        // why every scroll-to-bottom call targets nestedScrollView.
        binding.messagesList.isNestedScrollingEnabled = false
        // The first argument is chatkit's sender id: messages whose author id is "1" use the
        // outcoming layouts, and all others use the incoming ones.
        adapter = MessagesListAdapter("1", holders, this)
        adapter.setDateHeadersFormatter(this)
        adapter.setOnMessageViewLongClickListener { messageView, message ->

            val window = ListPopupWindow(this)
            window.setAdapter(PopUpAdapter(object : PopUpAdapter.ReactionsListener {
                override fun onReactionClicked(reaction: Reactions?) {
                    // The reaction shows on screen before the view model is told about it; a null
                    // reaction clears the one shown.
                    message.reaction = reaction?.getEmoticon()
                    adapter.update(message)
                    viewModel.setReaction(reaction, message)
                    window.dismiss()
                }
            }))
            window.anchorView = messageView
            window.isModal = true
            window.show()
        }
        binding.messagesList.setAdapter(adapter)
    }

    //endregion
}
