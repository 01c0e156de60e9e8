// Stand-in for Braintree Drop-in 6.17 (com.braintreepayments.api): the options of one Drop-in (none are used).
package com.braintreepayments.api;

public class DropInRequest {
}
