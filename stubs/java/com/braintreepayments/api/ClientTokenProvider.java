// Stand-in for Braintree Core 4.50 (com.braintreepayments.api): fetches a client token when Drop-in needs one.
package com.braintreepayments.api;

public interface ClientTokenProvider {
    void getClientToken(ClientTokenCallback callback);
}
