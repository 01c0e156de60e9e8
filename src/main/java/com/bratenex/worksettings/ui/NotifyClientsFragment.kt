/*
 * Shows and edits the client-notification settings: message texts, per-event SMS and push toggles,
 * reminder hours, timezone, language and date-time format, plus a monthly SMS usage summary.
 * onViewCreated starts the view-model fetches, builds the placeholder chips, writes the labels and
 * subscribes to the view-model LiveData. When the settings arrive, updateView fills every field
 * and spinner, and the fetch callback setupEvent wires the buttons and spinner listeners. Edits
 * leave the screen as a flat string map through saveSettings: the save button sends the whole
 * form, and a spinner change sends one key. The spinner item lists and the position lookups done
 * on save must come from the same lists in the same order.
 */
package com.bratenex.worksettings.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.bratenex.core.formatToString
import com.bratenex.core.getDp
import com.bratenex.core.getToColor
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.GetClientNotificationsResponse
import com.bratenex.core.scrollToView
import com.bratenex.core.toInt
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.worksettings.R
import com.bratenex.worksettings.databinding.NotifyClientsBinding
import com.bratenex.worksettings.viewmodel.NotifyClientsViewModel
import khronos.Dates
import khronos.beginningOfMonth

/**
 * Hosts the notifications form and also acts as the item-selected listener for the language,
 * timezone and date-format spinners. onItemSelected tells the three apart by each spinner's string
 * tag.
 */
class NotifyClientsFragment :
    RMSFragment(R.layout.notify_clients, R.string.notifications, ViewType.Child),
    AdapterView.OnItemSelectedListener {

    /**
     * Owns the fetched settings, defaults, SMS counters, timezone list and loading flag. Every
     * network call on this screen goes through it.
     */
    private val viewModel: NotifyClientsViewModel by viewModels()
    /**
     * Language choices from the resource array. toSet drops duplicates and keeps first-seen order,
     * so position N in the language spinner, built from this set's list, is the same element that
     * elementAt(N) returns on save.
     */
    private val languageSet by lazy { resources.getStringArray(R.array.language_list).toSet() }

    /**
     * Nullable binding fields such as scroller or scheduleText belong to views that exist only in
     * some layout variants, which is why most accesses below use ?.
     */
    private val binding by viewBinding(NotifyClientsBinding::bind)

    /**
     * A caller can pass a view tag under SCROLL_TO_TAG. The view carrying that tag inside
     * container is looked up, and the scroll to it is posted on the scroller with a 500 ms delay
     * and a 200 dp offset from scrollToView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        arguments?.getString(SCROLL_TO_TAG)?.let {
            val v = binding.container.findViewWithTag<View>(it)
            binding.scroller?.postDelayed(
                { binding.scroller?.let { scroller -> scroller.scrollToView(v, 200.getDp()) } },
                500
            )
        }

        // numbericHoursFiller is passed to the view model as given. This call comes before setupUi
        // and the observers.
        viewModel.fetchNotificationsMaxHours(numbericHoursFiller)
        setupUi()
        setupText()
        setupObservers()

        // Opens the SMS notification screen through the host activity. The cast requires the
        // activity to implement StylistMainInterface.
        binding.smsSeeMore.setOnClickListener {
            (activity as StylistMainInterface).showSmsNotificationFragment(R.string.marketing_text_messages_screen_title_sms_text_messages)
        }
    }

    /**
     * Runs for any of the three spinners, including the selection made when setSpinnerAdapter
     * installs an adapter. A save is sent only when the chosen value differs from the stored one,
     * so refilling the spinners with the stored selection does not write back. Nothing happens
     * before the settings have loaded.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.clientNotificationsSettings.value?.let { settings ->
            val spinner = parent as Spinner
            // Language and timezone are stored as the displayed string itself. The date-time
            // format is stored as a map key, so its displayed value is converted first.
            var value = spinner.selectedItem as String
            val key = spinner.tag as String
            // For an unrecognised tag the current value is "", so any non-empty selection is saved
            // under that tag as the key.
            val currentSelectedValue = when (key) {
                "language" -> {
                    settings.notification_settings.language
                }
                "timezone" -> {
                    settings.notification_settings.timezone
                }
                "datetime_format" -> {
                    value = convertValueToKey(value, settings.datetime_formats)
                    settings.notification_settings.datetime_format
                }
                else -> ""
            }

            if (value != currentSelectedValue) {
                // Sends a single-entry map such as {"timezone" to the new value}, not the whole
                // form.
                saveSettings(hashMapOf(Pair(key, value)))
            }

        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Adds one chip per placeholder in clipBoardList. The chip id and the tag under key -1 both
     * hold the list index, and onChipClicked reads the index back from the tag.
     */
    private fun setupUi() {
        clipBoardList.forEachIndexed { index, s ->
            Chip(requireContext()).apply {
                id = index
                text = s
                setTag(-1, index)
                setOnClickListener(::onChipClicked)
                textSize = 11f
                textAlignment = Chip.TEXT_ALIGNMENT_CENTER
                // All chip paddings are zeroed so the short placeholder labels sit tight in the
                // chip group.
                chipStartPadding = 0f
                chipEndPadding = 0f
                iconStartPadding = 0f
                iconEndPadding = 0f
                textStartPadding = 0f
                textEndPadding = 0f
                closeIconStartPadding = 0f
                closeIconEndPadding = 0f
                setChipBackgroundColorResource(R.color.colorPrimary)
                setTextColor(R.color.white.getToColor())
            }.also {
                binding.chipGroup.addView(it)
            }
        }
    }

    /**
     * Writes every label and button caption from StringManager instead of the layout. saveSettings
     * calls this again after fetchTranslation, so the captions follow whatever StringManager holds
     * after that fetch.
     */
    internal fun setupText() {
        binding.scheduleTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_stylist_schedules)
        binding.rescheduleTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_stylist_reschedules)
        binding.cancelTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_stylist_cancels)
        binding.confirmTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_stylist_canfirms)
        binding.clientScheduleTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_client_schedules)
        binding.clientRescheduleTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_client_reschedules)
        binding.clientCancelTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_client_cancels)
        binding.clientConfirmTextLabel?.text =
            StringManager.getString(R.string.notifications_section_when_client_canfirms)
        binding.notificationTextLabel?.text =
            StringManager.getString(R.string.notifications_section_activate_x_hour_notification)
        binding.invite?.text =
            StringManager.getString(R.string.notifications_section_activate_new_clients_sms)
        binding.extrainvite?.text =
            StringManager.getString(R.string.notifications_section_add_to_schedule_invitation_sms)
        binding.tv1?.text =
            StringManager.getString(R.string.notifications_you_can_use_the_following)
        binding.tv2?.text =
            StringManager.getString(R.string.notifications_section_when_stylist_details)
        binding.tv3?.text =
            StringManager.getString(R.string.notifications_section_when_client_details)
        binding.tv4?.text =
            StringManager.getString(R.string.notifications_section_activate_1_hour_notification_details)
        binding.tv5?.text =
            StringManager.getString(R.string.notifications_section_activate_new_clients_sms_details)
        binding.tv6?.text =
            StringManager.getString(R.string.notifications_section_add_to_schedule_invitation_sms_details)
        binding.tvTimezone?.text = StringManager.getString(R.string.section_timezone)
        binding.tvLanguage?.text = StringManager.getString(R.string.section_language)
        binding.tvDatetime?.text = StringManager.getString(R.string.section_date_time_format)

        // Each message section has a reset button and a test button. Their captions are shared
        // string resources repeated per section.
        binding.scheduleReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.scheduleTest?.text = StringManager.getString(R.string.various_action_send_test)
        binding.rescheduleReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.rescheduleTest?.text = StringManager.getString(R.string.various_action_send_test)
        binding.cancelReset?.text = StringManager.getString(R.string.various_action_reload_default)
        binding.cancelTest?.text = StringManager.getString(R.string.various_action_send_test)
        binding.confirmReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.confirmTest?.text = StringManager.getString(R.string.various_action_send_test)
        binding.clientScheduleReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.clientScheduleTest?.text =
            StringManager.getString(R.string.various_action_send_test)
        binding.clientRescheduleReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.clientRescheduleTest?.text =
            StringManager.getString(R.string.various_action_send_test)
        binding.clientCancelReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.clientCancelTest?.text = StringManager.getString(R.string.various_action_send_test)
        binding.clientConfirmReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.clientConfirmTest?.text =
            StringManager.getString(R.string.various_action_send_test)
        binding.notificationReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.notificationTest?.text = StringManager.getString(R.string.various_action_send_test)
        binding.inviteReset?.text = StringManager.getString(R.string.various_action_reload_default)
        binding.inviteTest?.text = StringManager.getString(R.string.various_action_send_test)
        binding.extrainviteReset?.text =
            StringManager.getString(R.string.various_action_reload_default)
        binding.extrainviteTest?.text = StringManager.getString(R.string.various_action_send_test)

        // Shows the range from the first day of the current month to today, with both ends
        // formatted as "MMMM, d yyyy". The SMS sent count shown beside it is labelled as the
        // current month.
        binding.dateInterval?.text =
            "${Dates.today.beginningOfMonth.formatToString("MMMM, d yyyy")} - ${Dates.today.formatToString("MMMM, d yyyy")}"
        binding.title?.text =
            StringManager.getString(R.string.marketing_text_messages_dashboard_summary_overview)
        binding.body?.text =
            StringManager.getString(R.string.marketing_text_messages_dashboard_summary_overview_details)
        binding.smsSendSubtitle?.text =
            StringManager.getString(R.string.marketing_text_messages_dashboard_sms_sent)
        binding.smsBalanceSubtitle?.text =
            StringManager.getString(R.string.marketing_text_messages_dashboard_sms_balance)
    }

    /**
     * Subscribes to view-model LiveData with the view lifecycle, so no update arrives after the
     * view is destroyed.
     */
    private fun setupObservers() {
        // Click handlers are wired once the settings have been loaded
        viewModel.fetchNotificationSettings(::setupEvent)
        // Every true emitted by loading shows the dialog, and every false dismisses it.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        // A null value leaves the form unchanged. A non-null value overwrites all fields,
        // including unsaved edits.
        viewModel.clientNotificationsSettings.observe(viewLifecycleOwner) {
            it?.let(::updateView)
        }
        // Only a non-null value updates the counters. Until then the sent and balance texts keep
        // their layout values.
        viewModel.smsSettings.observe(viewLifecycleOwner) { sms ->
            if (sms != null){
                binding.smsSend?.text = sms.sms_sent_current_month.toString()
                binding.smsBalance?.text = sms.available_sms.toString()
            }
        }
    }

    /**
     * Wires the click handlers and spinner listeners. Because the listeners are assigned here and
     * not in setupUi, spinner changes cannot trigger saves before the settings have loaded.
     */
    internal fun setupEvent() {
        // Each reset handler reads notificationSettingsDefaults when clicked, not when wired, so
        // it uses the latest defaults. If the defaults are null, setText receives null.
        binding.scheduleReset?.setOnClickListener { binding.scheduleText?.setText(viewModel.notificationSettingsDefaults.value?.schedule_text) }
        binding.rescheduleReset?.setOnClickListener { binding.rescheduleText?.setText(viewModel.notificationSettingsDefaults.value?.reschedule_text) }
        binding.confirmReset?.setOnClickListener { binding.confirmText?.setText(viewModel.notificationSettingsDefaults.value?.confirm_text) }
        binding.cancelReset?.setOnClickListener { binding.cancelText?.setText(viewModel.notificationSettingsDefaults.value?.cancel_text) }
        binding.clientScheduleReset?.setOnClickListener { binding.clientScheduleText?.setText(viewModel.notificationSettingsDefaults.value?.scheduleclient_text) }
        binding.clientRescheduleReset?.setOnClickListener { binding.clientRescheduleText?.setText(viewModel.notificationSettingsDefaults.value?.rescheduleclient_text) }
        binding.clientConfirmReset?.setOnClickListener { binding.clientConfirmText?.setText(viewModel.notificationSettingsDefaults.value?.confirmclient_text) }
        binding.clientCancelReset?.setOnClickListener { binding.clientCancelText?.setText(viewModel.notificationSettingsDefaults.value?.cancelclient_text) }
        binding.inviteReset?.setOnClickListener { binding.inviteText?.setText(viewModel.notificationSettingsDefaults.value?.invite_text) }
        binding.extrainviteReset?.setOnClickListener { binding.extrainviteText!!.setText(viewModel.notificationSettingsDefaults.value?.extrainvite_text) }
        binding.notificationReset?.setOnClickListener { binding.notificationText!!.setText(viewModel.notificationSettingsDefaults.value?.notification_text) }

        // Each test handler sends the text as currently edited, unsaved changes included, not the
        // stored template.
        binding.scheduleTest?.setOnClickListener { sendTest(binding.scheduleText?.text.toString()) }
        binding.rescheduleTest?.setOnClickListener { sendTest(binding.rescheduleText?.text.toString()) }
        binding.cancelTest?.setOnClickListener { sendTest(binding.cancelText?.text.toString()) }
        binding.confirmTest?.setOnClickListener { sendTest(binding.confirmText?.text.toString()) }
        binding.clientScheduleTest?.setOnClickListener {
            sendTest(
                binding.clientScheduleText?.text.toString()
            )
        }
        binding.clientRescheduleTest?.setOnClickListener {
            sendTest(
                binding.clientRescheduleText?.text.toString()
            )
        }
        binding.clientCancelTest?.setOnClickListener { sendTest(binding.clientCancelText?.text.toString()) }
        binding.clientConfirmTest?.setOnClickListener { sendTest(binding.clientConfirmText?.text.toString()) }
        binding.notificationTest?.setOnClickListener { sendTest(binding.notificationText?.text.toString()) }
        binding.inviteTest?.setOnClickListener { sendTest(binding.inviteText?.text.toString()) }
        binding.extrainviteTest?.setOnClickListener { sendTest(binding.extrainviteText?.text.toString()) }

        binding.languageSpinner?.onItemSelectedListener = this@NotifyClientsFragment
        binding.timezoneSpinner?.onItemSelectedListener = this@NotifyClientsFragment
        binding.dateFormatSpinner?.onItemSelectedListener = this@NotifyClientsFragment

        // Builds the full settings map from the form and passes it to saveSettings. Toggles become
        // their toInt value as a string, the same numbers updateView treats as checked when equal
        // to 1.
        binding.save?.setOnClickListener {
            hashMapOf<String, String>().also {
                it["schedule"] = binding.schedule?.isChecked?.toInt().toString()
                it["reschedule"] = binding.reschedule?.isChecked?.toInt().toString()
                it["confirm"] = binding.confirm?.isChecked?.toInt().toString()
                it["cancel"] = binding.cancel?.isChecked?.toInt().toString()
                it["notification"] = binding.notification?.isChecked?.toInt().toString()
                it["invite"] = binding.invite?.isChecked?.toInt().toString()
                it["extrainvite"] = binding.extrainvite?.isChecked?.toInt().toString()
                it["scheduleclient"] = binding.clientSchedule?.isChecked?.toInt().toString()
                it["rescheduleclient"] = binding.clientReschedule?.isChecked?.toInt().toString()
                it["confirmclient"] = binding.clientConfirm?.isChecked?.toInt().toString()
                it["cancelclient"] = binding.clientCancel?.isChecked?.toInt().toString()
                it["schedule_push"] = binding.schedulePush?.isChecked?.toInt().toString()
                it["reschedule_push"] = binding.reschedulePush?.isChecked?.toInt().toString()
                it["confirm_push"] = binding.confirmPush?.isChecked?.toInt().toString()
                it["cancel_push"] = binding.cancelPush?.isChecked?.toInt().toString()
                it["notification_push"] = binding.notificationPush?.isChecked?.toInt().toString()
                it["scheduleclient_push"] = binding.clientSchedulePush?.isChecked?.toInt().toString()
                it["rescheduleclient_push"] = binding.clientReschedulePush?.isChecked?.toInt().toString()
                it["cancelclient_push"] = binding.clientCancelPush?.isChecked?.toInt().toString()
                it["confirmclient_push"] = binding.clientConfirmPush?.isChecked?.toInt().toString()
                it["invite_text"] = binding.inviteText?.text.toString()
                it["extrainvite_text"] = binding.extrainviteText?.text.toString()
                it["notification_text"] = binding.notificationText?.text.toString()
                it["schedule_text"] = binding.scheduleText?.text.toString()
                it["reschedule_text"] = binding.rescheduleText?.text.toString()
                it["cancel_text"] = binding.cancelText?.text.toString()
                it["confirm_text"] = binding.confirmText?.text.toString()
                it["scheduleclient_text"] = binding.clientScheduleText?.text.toString()
                it["rescheduleclient_text"] = binding.clientRescheduleText?.text.toString()
                it["cancelclient_text"] = binding.clientCancelText?.text.toString()
                it["confirmclient_text"] = binding.clientConfirmText?.text.toString()
                // The value is the selected position plus one, so position 0 sends "1". This
                // matches the displayed hour only when hoursSet lists consecutive hours starting
                // at 1, in order.
                it["notification_hours"] =
                    (binding.notificationHours.selectedItemPosition + 1).toString()
                // Index lookup works because the language spinner's items are languageSet.toList()
                // in the same order.
                it["language"] =
                    languageSet.elementAt(binding.languageSpinner.selectedItemPosition)
                // The timezone spinner shows timezones.map { it.value }, so the same position
                // indexes viewModel.timezones.
                it["timezone"] =
                    viewModel.timezones[binding.timezoneSpinner.selectedItemPosition].value
                // datetime_format is included only when the settings have loaded. The displayed
                // format is mapped back to its key, and the key is what gets stored.
                viewModel.clientNotificationsSettings.value?.let { settings ->
                    it["datetime_format"] = convertValueToKey(
                        binding.dateFormatSpinner?.selectedItem as String,
                        settings.datetime_formats
                    )
                }
            }.also(::saveSettings)
        }
    }

    /**
     * Used both for the full form and for single spinner changes. The callback runs only when the
     * view model reports success: it shows a short Snackbar (duration -1 is LENGTH_SHORT) and then
     * refreshes translations and labels.
     */
    private fun saveSettings(hashMap: HashMap<String, String>) {
        viewModel.saveNotificationSettings(hashMap) {
            // The Snackbar is anchored above the view tagged "tabsLayout" in the activity's
            // content view. Without an activity, a fresh View(context) is searched instead.
            val anchorView = (activity?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?: View(context)).findViewWithTag<View>("tabsLayout") as View
            Snackbar.make(
                /* view = */ binding.save,
                /* text = */ resources.getString(R.string.settings_saved),
                /* duration = */ -1
            ).setAnchorView(anchorView).show()
            // Labels are rewritten only after the translation fetch completes, so captions change
            // only once the new strings are in StringManager.
            viewModel.fetchTranslation { setupText() }
        }
    }

    /**
     * Copies one settings response into the form. Each message field shows the user's stored text,
     * or the default text when the stored one is empty. For example, an empty schedule_text shows
     * notification_settings_defaults.schedule_text, while any non-empty one is kept as is.
     */
    private fun updateView(currentSettings: GetClientNotificationsResponse) {
        binding.scheduleText?.setText((if (currentSettings.notification_settings.schedule_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).schedule_text)
        binding.rescheduleText?.setText((if (currentSettings.notification_settings.reschedule_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).reschedule_text)
        binding.cancelText?.setText((if (currentSettings.notification_settings.cancel_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).cancel_text)
        binding.confirmText?.setText((if (currentSettings.notification_settings.confirm_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).confirm_text)
        binding.clientScheduleText?.setText((if (currentSettings.notification_settings.scheduleclient_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).scheduleclient_text)
        binding.clientRescheduleText?.setText((if (currentSettings.notification_settings.rescheduleclient_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).rescheduleclient_text)
        binding.clientCancelText?.setText((if (currentSettings.notification_settings.cancelclient_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).cancelclient_text)
        binding.clientConfirmText?.setText((if (currentSettings.notification_settings.confirmclient_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).confirmclient_text)
        binding.inviteText?.setText((if (currentSettings.notification_settings.invite_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).invite_text)
        binding.notificationText?.setText((if (currentSettings.notification_settings.notification_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).notification_text)
        binding.extrainviteText?.setText((if (currentSettings.notification_settings.extrainvite_text.length > 0) currentSettings.notification_settings else currentSettings.notification_settings_defaults).extrainvite_text)

        // A toggle is checked only when its stored value is exactly 1. Any other number unchecks
        // it.
        binding.schedule?.isChecked = currentSettings.notification_settings.schedule == 1
        binding.reschedule?.isChecked = currentSettings.notification_settings.reschedule == 1
        binding.cancel?.isChecked = currentSettings.notification_settings.cancel == 1
        binding.confirm?.isChecked = currentSettings.notification_settings.confirm == 1
        binding.schedulePush?.isChecked = currentSettings.notification_settings.schedule_push == 1
        binding.reschedulePush?.isChecked =
            currentSettings.notification_settings.reschedule_push == 1
        binding.cancelPush?.isChecked = currentSettings.notification_settings.cancel_push == 1
        binding.confirmPush?.isChecked = currentSettings.notification_settings.confirm_push == 1

        binding.clientSchedule?.isChecked = currentSettings.notification_settings.scheduleclient == 1
        binding.clientReschedule?.isChecked = currentSettings.notification_settings.rescheduleclient == 1
        binding.clientCancel?.isChecked = currentSettings.notification_settings.cancelclient == 1
        binding.clientConfirm?.isChecked = currentSettings.notification_settings.confirmclient == 1
        binding.clientSchedulePush?.isChecked =
            currentSettings.notification_settings.scheduleclient_push == 1
        binding.clientReschedulePush?.isChecked =
            currentSettings.notification_settings.rescheduleclient_push == 1
        binding.clientCancelPush?.isChecked =
            currentSettings.notification_settings.cancelclient_push == 1
        binding.clientConfirmPush?.isChecked =
            currentSettings.notification_settings.confirmclient_push == 1

        binding.invite?.isChecked = currentSettings.notification_settings.invite == 1
        binding.notification?.isChecked = currentSettings.notification_settings.notification == 1
        binding.notificationPush?.isChecked =
            currentSettings.notification_settings.notification_push == 1
        binding.extrainvite?.isChecked = currentSettings.notification_settings.extrainvite == 1

        // The hours spinner is rebuilt only when notification_hours is non-null. The stored number
        // is passed through toInt and toString before it is matched against the hoursSet entries.
        currentSettings.notification_settings.notification_hours?.toInt()?.let {
            setSpinnerAdapter(binding.notificationHours, hoursSet.toList(), it.toString())
        }

        // datetime_formats maps keys to display strings. The spinner lists the display strings,
        // and the stored key is translated to its display string for the selection. An unknown key
        // gives "", which matches nothing.
        currentSettings.datetime_formats.values.toList().let {
            setSpinnerAdapter(
                spinner = binding.dateFormatSpinner,
                objet = it,
                toSelect = currentSettings.datetime_formats[currentSettings.notification_settings.datetime_format]
                    ?: ""
            )
        }

        // Installing these adapters fires onItemSelected. Because the stored value is selected
        // here, that callback sees no change and sends nothing.
        setSpinnerAdapter(
            binding.timezoneSpinner,
            viewModel.timezones.map { it.value },
            currentSettings.notification_settings.timezone
        )
        setSpinnerAdapter(
            binding.languageSpinner,
            languageSet.toList(),
            currentSettings.notification_settings.language
        )

    }

    /**
     * Copies the placeholder whose index is stored in the chip's -1 tag, then confirms with a
     * short Snackbar anchored above the "tabsLayout" view.
     */
    private fun onChipClicked(v: View) {
        val s = activity?.window?.decorView?.findViewById<View>(android.R.id.content)
            ?: View(context)
        val anchorView = s.findViewWithTag<View>("tabsLayout") as View
        (v.getTag(-1) as Int).let { copyToClipboard(clipBoardList[it]) }
        Snackbar.make(
            /* view = */ s,
            /* text = */ resources.getString(R.string.copied_to_clipboard),
            /* duration = */ -1
        ).setAnchorView(anchorView).show()
    }

    /**
     * The anchor is resolved before the request. The success Snackbar appears only if the view
     * model invokes the callback.
     */
    private fun sendTest(subject: String) {
        val anchorView = (activity?.window?.decorView?.findViewById<View>(android.R.id.content)
            ?: View(context)).findViewWithTag<View>("tabsLayout") as View
        viewModel.sendTest(subject) {
            Snackbar.make(
                /* view = */ binding.save,
                /* text = */ resources.getString(R.string.test_sent_successfully),
                /* duration = */ -1
            ).setAnchorView(anchorView).show()
        }
    }

    /**
     * Installs a new adapter over objet and selects the first item equal to toSelect. The return
     * inside forEachIndexed leaves the whole method at the first match. With no match, or a null
     * toSelect, the spinner keeps the adapter's default first position. A null spinner gets
     * nothing.
     */
    private fun setSpinnerAdapter(spinner: Spinner?, objet: List<String>, toSelect: String?) {
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, objet)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner?.adapter = adapter
        objet.forEachIndexed { index, s ->
            if (s == toSelect) {
                spinner?.setSelection(index)
                return
            }
        }
    }

    private fun copyToClipboard(value: String) {
        // The nullable cast means that if no clipboard service is returned, the copy is silently
        // skipped.
        val clipboard = requireContext().getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager?
        val clip = ClipData.newPlainText(value, value)
        clipboard?.setPrimaryClip(clip)
    }

    /**
     * Reverse lookup from a display value to its map key; the first matching entry wins. For
     * example, with the map {"a" to "A"}, "A" returns "a", and "B" finds no match and is returned
     * as is.
     */
    private fun convertValueToKey(selected: String, map: Map<String, String>): String {
        for ((key, value) in map) if (value == selected) return key
        return selected
    }

    companion object {
        /**
         * Argument key read in onViewCreated to pick the view to scroll to.
         */
        const val SCROLL_TO_TAG = "SCROLL_TO_TAG"

        /**
         * Placeholder tokens offered as chips for message texts. A chip's index in this list is
         * its id and its -1 tag, so reordering the list changes which token each chip copies.
         */
        private val clipBoardList = listOf(
            "%CLIENT_FNAME%",
            "%CLIENT_LNAME%",
            "%SALON%",
            "%MY_NAME%",
            "%APP_DATE_TIME%",
            "%THIS_APP%",
            "%THIS_APP_LINK%",
            "%RESCHEDULE_DATE_TIME%",
            "%APPCONFIRM_URL%",
            "%APPDETAILS_URL%"
        )

        @JvmStatic
        fun newInstance() = NotifyClientsFragment()

        /**
         * Companion-level and mutable, so its value is shared by every instance of this fragment.
         * updateView uses its entries, in iteration order, as the notification-hours spinner
         * items, and the save button turns the spinner position back into an hour by adding one.
         */
        var hoursSet: Set<String> = setOf()
    }
}
