// Stand-in for Braintree Core 4.50 (com.braintreepayments.api): a one-time reference to a payment method, for the app's server.
package com.braintreepayments.api;

public class PaymentMethodNonce {
    private final String nonce;

    PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getString() {
        return nonce;
    }
}
