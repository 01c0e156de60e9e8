/*
 * Response that carries only the error fields it inherits from BaseModel.
 */
package com.bratenex.core.net.models

class BaseResponse : BaseModel()
