/*
 * Carries exists, phone and phone_prefix, readable everywhere but settable only inside the class.
 */
package com.bratenex.core.net.models

class VerifyExistingUserResponse : BaseModel() {
    var exists = false
        private set
    var phone: String? = null
        private set
    var phone_prefix: String? = null
        private set

}
