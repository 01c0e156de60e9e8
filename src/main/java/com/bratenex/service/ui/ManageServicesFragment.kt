/*
 * Lists services grouped into sections of a sectioned RecyclerView and lets the user search them,
 * change each service's active flag, colour and weekday restrictions, delete them, reorder them by
 * drag and export them by email as an attached file. Each emission of the view model's
 * servicesSection rebuilds every adapter section and hands each section this fragment as its drag
 * and row listener. Row callbacks convert a flat adapter position into a section and an index,
 * change that Service in place, save it through the view model and refresh the row. Dragging is
 * meant for rearrange mode: each move records the new order of the dragged section, and that order
 * is saved when rearrange mode is switched off.
 */
package com.bratenex.service.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.core.getDp
import com.bratenex.core.hideKeyboard
import com.bratenex.core.showLongToast
import com.bratenex.core.toInt
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.OnStartDragListener
import com.bratenex.core.managers.StringManager
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.models.MultipleOrder
import com.bratenex.core.models.WeekDay
import com.bratenex.core.room.models.Service
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.FileUtility
import com.bratenex.core.utils.ItemMoveCallback
import com.bratenex.core.utils.Spacing
import com.bratenex.core.utils.SpacingItemDecoration
import com.bratenex.service.R
import com.bratenex.service.adapters.ServicesSection
import com.bratenex.service.databinding.FragmentManageServicesBinding
import com.bratenex.service.listener.MyServicesListener
import com.bratenex.service.viewmodels.ServicesViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.Collections

class ManageServicesFragment : RMSFragment(
    R.layout.fragment_manage_services, R.string.manage_services,
    ViewType.Child), OnStartDragListener, MyServicesListener {
    /**
     * Nullable so the adapter can be released in onDestroyView; sectionAdapter throws if read
     * before setupUI or after the view is destroyed.
     */
    private var _sectionAdapter: SectionedRecyclerViewAdapter? = null
    private val sectionAdapter get() = _sectionAdapter!!
    /**
     * True while rearranging; it is mirrored into the view model and drives the button label and
     * the search box state.
     */
    private var editMode = false
    private val serviceViewModel by viewModels<ServicesViewModel>()
    private val spacingDecorator: SpacingItemDecoration by lazy {
        SpacingItemDecoration(
            Spacing(
                4.getDp(),
                4.getDp()
            )
        )
    }
    /**
     * Built once per fragment instance, on first access in setupUI, around whatever adapter exists
     * at that moment; the callback reports moves back to onItemMove.
     */
    private val mItemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(ItemMoveCallback(sectionAdapter, this))
    }
    /**
     * Holds the full order of the section touched by the latest drag; it is not cleared after
     * saving, so toggling rearrange again without dragging resends the same order.
     */
    private val newServiceOrder = mutableListOf<MultipleOrder>()
    private val binding: FragmentManageServicesBinding by viewBinding(FragmentManageServicesBinding::bind)


    /**
     * setupUI must create the adapter before any section emission reaches addAdapterSection, which
     * dereferences sectionAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupObserver()
        setupUI()
        setupEvent()
    }

    private fun setupObserver() {
        serviceViewModel.servicesSection.observe(viewLifecycleOwner) {
            it?.let {
                addAdapterSection(it)
            }
        }

        serviceViewModel.loading.observe(viewLifecycleOwner){ loadingModel ->
            loadingModel?.let {
                showLoadingDialog(it.isLoading)
                it.error?.let { error -> showLongToast(error) }
            }
        }
    }

    private fun setupUI() {
        binding.searchBox.clearFocus()
        // A new adapter is made for each view, matching its release in onDestroyView.
        _sectionAdapter = SectionedRecyclerViewAdapter()
        with(binding.rvServices) {
            layoutManager = LinearLayoutManager(mContext)
            adapter = sectionAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            addItemDecoration(spacingDecorator)
            mItemTouchHelper.attachToRecyclerView(this)
        }
    }

    private fun setupEvent() {
        binding.btnAddService.setOnClickListener {
            fragmentCallback.showAddServiceFragment()
        }
        binding.btnRearrange.setOnClickListener {
            // The first tap enters edit mode: the label becomes save_order and search is disabled
            // and dimmed to 0.4. The next tap leaves it and saves the order.
            editMode = !editMode
            serviceViewModel.setEditMode(editMode)
            binding.btnRearrange.text = resources.getString(if (editMode) R.string.save_order else R.string.edit_order)
            binding.searchBox.isEnabled = !editMode
            binding.searchBox.alpha = if (!editMode) 1.0f else 0.4f
            if(!editMode){
                // The order is only sent when at least one drag has filled the list.
                if(newServiceOrder.isNotEmpty())serviceViewModel.saveServicesOrder(newServiceOrder)
            }
        }
        binding.searchBox.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                activity?.let { it.hideKeyboard() }
                binding.rootView.scrollTo(0, 0)
                serviceViewModel.setServicesSection(v.text.toString().trim())
            }
            // Returning false lets the default editor-action handling still run.
            false
        }
        binding.searchBox?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-blank query disables and dims the rearrange button, so reordering is only
            // offered on the unfiltered list; each keystroke refilters through the view model.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val search = s.toString().trim()
                binding.btnRearrange?.isEnabled = search.isEmpty()
                binding.btnRearrange?.alpha = if (search.isEmpty()) 1.0f else 0.4f
                serviceViewModel.setServicesSection(search)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.btnExport.setOnClickListener {
            serviceViewModel.getService {
                openMailIntentWithAttachment(it)
            }
         }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addAdapterSection(section: List<ServicesSection>) {

        with(sectionAdapter) {
            // All old sections are dropped before the new ones are added, so a filtered result
            // fully replaces the previous list.
            removeAllSections()
            section.forEach {
                addSection(it.apply {
                    mDragStartListener = this@ManageServicesFragment
                    mServicesListener = this@ManageServicesFragment
                })
            }
            // A full refresh is used because the set of sections itself changes.
            notifyDataSetChanged()
        }
    }

    internal fun openMailIntentWithAttachment(services: List<Service>) {
        // An empty list shows a toast and builds no file.
        if(services.isEmpty()){
            showLongToast(resources.getString(R.string.no_data_to_export))
            return
        }

        val subject = StringManager.getString(R.string.categories_and_services_export_email_title)
        val body = StringManager.getString(R.string.categories_and_services_export_email_body)

        // The file from FileUtility is attached as the stream, and the read-URI flag lets the
        // chosen app open it.
        val sharingFile = FileUtility.createServiceCVS(services)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "vnd.android.cursor.dir/email"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        emailIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        emailIntent.putExtra(Intent.EXTRA_STREAM, sharingFile)
        requireContext().startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    override fun onResume(titleRes: Int) {
        // Data reloads on every resume and the screen scrolls back to the top.
        serviceViewModel.getCategoryWithServices()
        binding.rootView.smoothScrollTo(0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _sectionAdapter = null
    }

    override fun onEnableClick(isActive: Boolean, position: Int) {
        // getSectionForPosition finds the section and getPositionInSection gives the index inside
        // its services list; with a header at flat position 0 and items at 1 to 3, position 2 maps
        // to index 1.
        val section = sectionAdapter.getSectionForPosition(position) as ServicesSection
        val item = section.services[sectionAdapter.getPositionInSection(position)]
        item.active = isActive.toInt()
        serviceViewModel.saveService(item)
        // Passing the item as a payload rebinds only this row.
        sectionAdapter.notifyItemChanged(position, item)
    }

    override fun onColorPressed(colorId: Int, position: Int) {
        val section = sectionAdapter.getSectionForPosition(position) as ServicesSection
        val item = section.services[sectionAdapter.getPositionInSection(position)]
        item.color_id = colorId
        serviceViewModel.saveService(item)
        sectionAdapter.notifyItemChanged(position, item)
    }

    override fun onDaySelected(day: WeekDay, position: Int) {
        val section = sectionAdapter.getSectionForPosition(position) as ServicesSection
        val item = section.services[sectionAdapter.getPositionInSection(position)]
        val restriction = item.restrictions
        // The restriction stores the negation of day.enabled, so a day with enabled true is
        // written as false. No adapter refresh follows here.
        when (day.daysOfTheWeek) {
            DaysOfTheWeekEnum.MON -> restriction.monday = !day.enabled
            DaysOfTheWeekEnum.TUE -> restriction.tuesday = !day.enabled
            DaysOfTheWeekEnum.WED -> restriction.wednesday = !day.enabled
            DaysOfTheWeekEnum.THU -> restriction.thursday = !day.enabled
            DaysOfTheWeekEnum.FRI -> restriction.friday = !day.enabled
            DaysOfTheWeekEnum.SAT -> restriction.saturday = !day.enabled
            DaysOfTheWeekEnum.SUN -> restriction.sunday = !day.enabled
        }
        serviceViewModel.saveService(item)
    }

    override fun onDeletePressed(id: Int, position: Int) {
        // Nothing is deleted until the user confirms; the view model deletes the record and the
        // local list drops the row.
        MaterialDialog(mContext).show {
            title(R.string.confirm)
            message(R.string.delete_service_confirmation)
            positiveButton(R.string.yes){
                it.dismiss()
                serviceViewModel.deleteService(id)
                val section = sectionAdapter.getSectionForPosition(position) as ServicesSection
                (section.services as MutableList<Service>).removeAt(sectionAdapter.getPositionInSection(position))
                sectionAdapter.notifyItemRangeRemoved(position,1)
            }
            negativeButton(R.string.no){
                it.dismiss()
            }
        }
    }

    override fun showWorkSettingsDialog() {
        messageDialog.show()
    }

    override fun onServiceClicked(service: Service) {
        fragmentCallback.showAddServiceFragment(true, service)
    }

    /**
     * Called from a row's drag handle through the section listener.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper.startDrag(viewHolder)
    }

    //ItemMoveCallback
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Both positions are converted to indices, and the swaps are applied to the list of
        // fromPosition's section. Moving index 1 to 3 swaps (1,2) then (2,3), so the item ends at
        // 3 and the ones between shift up; 3 to 1 swaps (3,2) then (2,1).
        newServiceOrder.clear()
        val section = sectionAdapter.getSectionForPosition(fromPosition) as ServicesSection
        val list = section.services
        val position = sectionAdapter.getPositionInSection(fromPosition)
        val newPosition = sectionAdapter.getPositionInSection(toPosition)
        if (fromPosition < toPosition) {
            for (i in position until newPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in position downTo newPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        // Each service id is recorded with its new index within the section.
        list.forEachIndexed { index, it ->
            newServiceOrder.add(MultipleOrder(it.id, index))
        }
        // The move is animated, then both rows are rebound with their new items.
        sectionAdapter.notifyItemMoved(fromPosition, toPosition)
        sectionAdapter.notifyItemChanged(fromPosition, list[position])
        sectionAdapter.notifyItemChanged(toPosition, list[newPosition])
    }


    /**
     * TAG and a no-argument factory for creating the fragment.
     */
    companion object {
        const val TAG = "ManageServicesFragment"

        @JvmStatic
        fun newInstance(): ManageServicesFragment {
            return ManageServicesFragment()
        }
    }

}
