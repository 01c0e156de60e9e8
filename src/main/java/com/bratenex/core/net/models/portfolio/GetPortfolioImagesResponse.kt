/*
 * Adds the list of PortfolioImage entries to what BaseModel carries.
 */
package com.bratenex.core.net.models.portfolio

import com.bratenex.core.net.models.BaseModel

data class GetPortfolioImagesResponse(
        val images: ArrayList<PortfolioImage>
) : BaseModel()
