// Stand-in for Braintree Drop-in 6.17 (com.braintreepayments.api): a card form in a dialog whose card becomes a nonce; nothing goes to Braintree.
package com.braintreepayments.api;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * The nonce is made from the card entered: nonce-card-BRAND-LAST4-MM-YYYY (BRAND one of Visa,
 * MasterCard, AmericanExpress, Discover, Unknown). Cancelling reports "User canceled DropIn." as a failure.
 */
public class DropInClient {
    private final Fragment fragment;
    private final ClientTokenProvider clientTokenProvider;
    private DropInListener listener;

    public DropInClient(Fragment fragment, String authorization) {
        this(fragment, callback -> callback.onSuccess(authorization));
    }

    public DropInClient(Fragment fragment, ClientTokenProvider clientTokenProvider) {
        this.fragment = fragment;
        this.clientTokenProvider = clientTokenProvider;
    }

    public void setListener(DropInListener listener) {
        this.listener = listener;
    }

    public void launchDropIn(DropInRequest request) {
        clientTokenProvider.getClientToken(new ClientTokenCallback() {
            @Override
            public void onSuccess(String clientToken) {
                // Only a null or empty token is refused here; real Drop-in also refuses a string
                // that is neither a tokenization key nor a client token.
                if (clientToken == null || clientToken.isEmpty()) onFailure(new IllegalArgumentException("Tokenization Key or Client Token was invalid."));
                else showCardForm();
            }

            @Override
            public void onFailure(Exception error) {
                if (listener != null) listener.onDropInFailure(error);
            }
        });
    }

    private EditText field(LinearLayout form, String hint) {
        EditText field = new EditText(form.getContext());
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        form.addView(field);
        return field;
    }

    private void showCardForm() {
        LinearLayout form = new LinearLayout(fragment.requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        EditText number = field(form, "Card number");
        EditText expiry = field(form, "MM/YY");
        expiry.setInputType(InputType.TYPE_CLASS_DATETIME);
        EditText cvv = field(form, "CVV");
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext()).setTitle("Add card").setView(form)
                .setPositiveButton("Add card", null).setNegativeButton(android.R.string.cancel, null)
                .setOnCancelListener(d -> canceled()).create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                dialog.dismiss();
                canceled();
            });
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                String digits = number.getText().toString().replace(" ", "");
                int[] exp = expiry(expiry.getText().toString());
                number.setError(luhn(digits) ? null : "Card number is invalid");
                expiry.setError(exp != null ? null : "Expiration date is invalid");
                cvv.setError(cvv.getText().toString().matches("\\d{3,4}") ? null : "CVV is invalid");
                if (!luhn(digits) || exp == null || cvv.getError() != null) return;
                dialog.dismiss();
                String nonce = String.format("nonce-card-%s-%s-%02d-%d", brand(digits), digits.substring(digits.length() - 4), exp[0], exp[1]);
                if (listener != null) listener.onDropInSuccess(new DropInResult(new PaymentMethodNonce(nonce)));
            });
        });
        dialog.show();
    }

    private void canceled() {
        // Reports a plain Exception; real Drop-in passes a UserCanceledException on cancel, so an
        // instanceof check for it never matches with this stub.
        if (listener != null) listener.onDropInFailure(new Exception("User canceled DropIn."));
    }

    private static boolean luhn(String digits) {
        if (!digits.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    /** MM/YY or MM/YYYY not in the past, as {month, year}. */
    private static int[] expiry(String text) {
        String[] parts = text.trim().split("\\s*/\\s*");
        if (parts.length != 2 || !parts[0].matches("\\d{1,2}") || !parts[1].matches("\\d{2}|\\d{4}")) return null;
        int month = Integer.parseInt(parts[0]), year = Integer.parseInt(parts[1]);
        if (year < 100) year += 2000;
        Calendar now = Calendar.getInstance();
        boolean past = year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        return month < 1 || month > 12 || past ? null : new int[]{month, year};
    }

    private static String brand(String digits) {
        if (digits.startsWith("4")) return "Visa";
        if (digits.matches("(5[1-5]|2[2-7]).*")) return "MasterCard";
        if (digits.matches("3[47].*")) return "AmericanExpress";
        if (digits.matches("6(011|5|4[4-9]).*")) return "Discover";
        return "Unknown";
    }
}
