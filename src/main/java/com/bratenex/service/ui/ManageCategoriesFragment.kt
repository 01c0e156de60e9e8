/*
 * Screen for adding, renaming, recolouring, enabling, deleting and drag-reordering categories.
 * Each emission of the view model's data fills the colour picker and the category list. The add
 * button builds mCategory from the text field and the picked colour and saves it. A successful
 * save result resets the form. Row callbacks either load a category into the form or save or
 * delete it directly. Drag moves reorder the adapter's list in place and send the full new order.
 */
package com.bratenex.service.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.core.interfaces.OnStartDragListener
import com.bratenex.core.models.MultipleOrder
import com.bratenex.core.room.models.Category
import com.bratenex.core.showLongToast
import com.bratenex.core.toInt
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.ItemMoveCallback
import com.bratenex.core.utils.SpanningLinearLayoutManager
import com.bratenex.core.viewBinding
import com.bratenex.service.R
import com.bratenex.service.adapters.MultiAdapter
import com.bratenex.service.databinding.FragmentManageCategoriesBinding
import com.bratenex.service.listener.MyServicesListener
import com.bratenex.service.viewmodels.CategoryViewModel
import java.util.Collections

class ManageCategoriesFragment : RMSFragment(R.layout.fragment_manage_categories, R.string.manage_categories,
    ViewType.Child),
    MyServicesListener, OnStartDragListener {

    private val viewModel: CategoryViewModel by viewModels()

    private val categoriesAdapter = MultiAdapter(this, this)

    /**
     * Built on the same adapter as the category list and attached to that list in setupUI;
     * onStartDrag hands view holders to it, and completed moves come back through onItemMove.
     */
    private val mItemTouchHelper = ItemTouchHelper(ItemMoveCallback(categoriesAdapter, this))

    private val colorAdapter = MultiAdapter(this)

    /**
     * Form state. When editing it holds only the selected row's id and ord, and after a successful
     * save it is replaced with a fresh Category so the next save counts as new.
     */
    private var mCategory: Category = Category()

    private val binding: FragmentManageCategoriesBinding by viewBinding(FragmentManageCategoriesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupEvent()
        setupObserver()
    }

    private fun setupUI() {
        with(binding.rvColors) {
            // Colours run in a single horizontal row.
            layoutManager = SpanningLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = colorAdapter
            setHasFixedSize(true)
        }
        with(binding.rvCategories) {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            adapter = categoriesAdapter
            mItemTouchHelper.attachToRecyclerView(this)
            // Not fixed size, since rows are removed and moved while the screen is shown.
            setHasFixedSize(false)
        }
    }

    private fun setupEvent() {
        binding.btnAddCategory.setOnClickListener {
            val name = binding.etCategoryName.text.toString().trim()
            mCategory.name = name
            mCategory.color_id = colorAdapter.selectedColor
            // An ord of -1 marks a new category, which is appended after the rest; with 4 items it
            // gets 4. This runs before the name check, so a rejected click still fixes the ord.
            mCategory.ord = if (mCategory.ord == -1) categoriesAdapter.itemCount else mCategory.ord
            if(name.isEmpty() || name.length < 3) {
                binding.etCategoryName.error = resources.getString(R.string.please_enter_at_least_3_characters)
                return@setOnClickListener
            }
            viewModel.saveCategory(mCategory, true)
        }
    }

    private fun setupObserver() {
        // Every emission replaces both adapters' items; the category adapter also gets the colour
        // list alongside its rows.
        viewModel.data.observe(viewLifecycleOwner, {
            with(colorAdapter) { this.items = it.colors }
            with(categoriesAdapter){
                colors = it.colors
                items = it.categories
            }
        })
        // The pair's first value drives the loading dialog; the optional second value is shown as
        // a toast.
        viewModel.loading().observe(viewLifecycleOwner, {
            it?.let {result ->
                showLoadingDialog(result.first)
                result.second?.let { message ->
                    showLongToast(message)
                }
            }
        })
        viewModel.category.observe(viewLifecycleOwner, {pair ->
            pair?.let {result ->
                if(result.second) {
                    with(categoriesAdapter) {
                        notifyItemChanged(result.first.ord, result)
                    }
                    mCategory = Category()
                    setField(null)
                    // Called with its default arguments to reset the colour selection.
                    onColorPressed()
                }
            }
        })
    }

    /**
     * A null or empty value puts the form in add mode and clears the field; any other value shows
     * it for editing.
     */
    private fun setField(value: String?) {
        if(value.isNullOrEmpty()) {
            binding.etCategoryName.text?.clear()
            binding.etCategoryName.clearFocus()
            binding.tvTitle.text = resources.getString(R.string.add_category)
            binding.btnAddCategory.text = resources.getString(R.string.add_category)
        }else {
            binding.etCategoryName.setText(value)
            binding.tvTitle.text = resources.getString(R.string.edit_category)
            binding.btnAddCategory.text = resources.getString(R.string.save_category)
        }
    }

    /**
     * Changes the adapter's own Category object in place: the active flag, and ord set to the row
     * position, before saving with the flag false.
     */
    override fun onEnableClick(isActive: Boolean, position: Int) {
        val category =
            categoriesAdapter.items[position] as Category
        category.apply {
            active = isActive.toInt()
            ord = position
        }
        viewModel.saveCategory(category, false)
    }

    override fun onCategorySelected(category: Category, position: Int) {
        setField(category.name)
        // Only id and ord are copied; name and colour are read again from the field and the colour
        // adapter when the button is pressed.
        with(mCategory) {
            idCategory = category.idCategory
            ord = category.ord
        }
        onColorPressed(category.color_id)
    }

    override fun onDeletePressed(id: Int, position: Int) {
        // The API delete is requested and the row removed locally straight away. The cast requires
        // the adapter's items to be a mutable list, or it throws.
        MaterialDialog(mContext).show {
            title(R.string.confirm)
            message(R.string.delete_category_confirmation)
            positiveButton(R.string.yes) {
                dismiss()
                viewModel.deleteCategoryFromApi(id)
                (categoriesAdapter.items as MutableList<*>).removeAt(position)
                categoriesAdapter.notifyItemRemoved(position)
            }
            negativeButton(R.string.no) { dismiss() }
        }
    }

    override fun onColorPressed(colorId: Int, position: Int) {
        // Marks the chosen colour and redraws every chip so only one shows as selected.
        with(colorAdapter) {
            selectedColor = colorId
            notifyDataSetChanged()
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Moving from 1 to 3 swaps (1,2) then (2,3), so the dragged item lands at 3 and the two it
     * passed shift up by one. Every category's id is then paired with its new index and the whole
     * order is sent on each move. When both positions are equal nothing is swapped, but the order
     * is still sent.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val mData = categoriesAdapter.items as List<Category>
        val items: MutableList<MultipleOrder> = ArrayList()
        // Shift the dragged item one step at a time, then send the new order of all categories
        if (fromPosition < toPosition)
            for (i in fromPosition until toPosition)
                Collections.swap(mData, i, i + 1)
        else if (toPosition + 1 <= fromPosition)
            for (i in fromPosition downTo toPosition + 1)
                Collections.swap(mData, i, i - 1)

        mData.forEachIndexed{ index, item ->
            items.add(MultipleOrder(item.idCategory, index))
        }
        viewModel.saveCategoriesOrder(items)
        categoriesAdapter.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Factory and tag for creating and finding this fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ManageCategoriesFragment()

        const val TAG = "ManageCategoriesFragment"
    }
}
