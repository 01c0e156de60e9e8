/*
 * Carries two widget settings objects, either of which may be null, plus a string-to-string
 * translations map, and extends BaseModel.
 */
package com.bratenex.core.net.models.marketing

import com.bratenex.core.net.models.BaseModel
import java.util.HashMap

data class BookNowSettingsResponse(
    val bookNowWidget: BookNowWidget?,
    val bookNowWidgetProfileSetting: BookProfileWidget?,
    val translations: HashMap<String, String>
): BaseModel()
