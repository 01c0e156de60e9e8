// Stand-in for NumberKeyboard (com.davidmiguel.numberkeyboard): a 0-9 keypad with a delete key.
package com.davidmiguel.numberkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class NumberKeyboard extends LinearLayout {
    private static final String KEYS = "123456789 0<";

    /** Taps on the digits and on the delete key (the right auxiliary button). */
    public interface NumberKeyboardListener {
        void onNumberClicked(int number);

        void onLeftAuxButtonClicked();

        void onRightAuxButtonClicked();
    }

    private NumberKeyboardListener listener;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                char key = KEYS.charAt(row * 3 + col);
                Button button = new Button(context);
                button.setText(String.valueOf(key));
                // The blank key is disabled, so this stub never calls onLeftAuxButtonClicked and
                // ignores the keyboard's layout attributes, while the library reads both.
                button.setEnabled(key != ' ');
                button.setOnClickListener(v -> {
                    if (listener == null) return;
                    if (key == '<') listener.onRightAuxButtonClicked();
                    else listener.onNumberClicked(key - '0');
                });
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(NumberKeyboardListener listener) {
        this.listener = listener;
    }
}
