// Stand-in for Braintree Drop-in 6.17 (com.braintreepayments.api): hears the outcome of Drop-in.
package com.braintreepayments.api;

public interface DropInListener {
    void onDropInSuccess(DropInResult dropInResult);

    void onDropInFailure(Exception error);
}
