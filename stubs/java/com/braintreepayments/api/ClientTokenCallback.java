// Stand-in for Braintree Core 4.50 (com.braintreepayments.api): receives a fetched client token.
package com.braintreepayments.api;

public interface ClientTokenCallback {
    void onSuccess(String clientToken);

    void onFailure(Exception error);
}
