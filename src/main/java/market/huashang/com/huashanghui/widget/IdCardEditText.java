/*
 * EditText that groups its text with spaces after the 3rd, 6th, 10th and 14th characters, as in
 * 123 456 7890 1234. It rebuilds the text on every change and then puts the cursor back in place.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class IdCardEditText extends EditText {


    public IdCardEditText(Context context) {
        super(context);
        this.setIdCardTypeOn();
    }

    public IdCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setIdCardTypeOn();
    }

    private void setIdCardTypeOn() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text has nothing to group.
                if (charSequence.length() == 0) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for(int i=0; i<charSequence.length();i++){
                    // spaces are only kept at the separator positions
                    if(i == 3 || i == 7 || i == 12 || i == 17 || charSequence.charAt(i) != ' '){
                        stringBuilder.append(charSequence.charAt(i));
                        // When the builder reaches a separator slot holding a non-space character,
                        // a space goes in front of it, so typing 1234 gives 123 4.
                        if (stringBuilder.length() == 4 || stringBuilder.length() == 8 || stringBuilder.length() == 13 || stringBuilder.length() == 18) {
                            if (stringBuilder.charAt(stringBuilder.length() -1) != ' ' ) {
                                stringBuilder.insert(stringBuilder.length() - 1, ' ');
                            }
                        }
                    }

                }
                // setText fires this watcher again. On that pass the rebuilt text equals the
                // input, so this check stops the recursion.
                if (!stringBuilder.toString().equals(charSequence.toString())) {
                    // Cursor rule, traced: typing the 4 in 123 gives start 3 and before 0, so
                    // index goes from 4 to 5, after the new space. Deleting the space in 123 4
                    // gives 1234 with start 3 and before 1; the space comes back and index drops
                    // to 3, just before it.
                    int index = start + 1;
                    if (stringBuilder.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    setText(stringBuilder.toString());
                    setSelection(index);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }
}
