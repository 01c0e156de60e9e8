/*
 * Declares no fields of its own; all its content comes from BaseModel.
 */
package com.bratenex.core.net.models.portfolio

import com.bratenex.core.net.models.BaseModel

class DeletePortfolioImageResponse : BaseModel()
