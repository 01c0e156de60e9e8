/*
 * Adds no fields, so the reply carries only what BaseModel declares.
 */
package com.bratenex.core.net.models

class RequestCodeResponse : BaseModel()
