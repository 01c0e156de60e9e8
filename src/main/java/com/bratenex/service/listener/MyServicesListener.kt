package com.bratenex.service.listener

import com.bratenex.core.models.WeekDay
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Service

/**
 * Callbacks for list rows and dialogs. Every method has an empty default body, so an implementer
 * overrides only the events it needs.
 */
interface MyServicesListener {
    fun onEnableClick(isActive: Boolean, position: Int) {}
    fun onDeletePressed(id: Int, position: Int) {}
    /**
     * Both arguments have defaults, so callers may omit them; position -1 is not a valid list
     * index.
     */
    fun onColorPressed(colorId: Int = 9, position: Int = -1) {}
    fun onCategorySelected(category: Category, position: Int) {}
    fun onDaySelected(day: WeekDay, position: Int) {}
    fun onServiceClicked(service: Service) {}

    fun showWorkSettingsDialog() {}

}
