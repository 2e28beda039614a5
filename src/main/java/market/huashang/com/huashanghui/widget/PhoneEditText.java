/*
 * Formats digits typed into an edit text as groups of 3, 4 and 4 separated by spaces, as in 123
 * 4567 8901. On each text change, the watcher rebuilds the string from the current text. If the
 * result differs, it writes the new text back and moves the cursor past any space that was added
 * or removed. Both constructors install the watcher.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class PhoneEditText extends EditText {
    public PhoneEditText(Context context) {
        super(context);
        setPhoneTypeOn();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPhoneTypeOn();
    }
    private void setPhoneTypeOn() {
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text needs no formatting and returns immediately.
                if(s==null||s.length()==0)return ;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces are dropped unless they already sit at index 3 or 8, the two
                    // separator positions.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 4 or 9, the last digit is past a
                        // separator slot, so a space is inserted before it. For example, "1234"
                        // becomes "123 4".
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            char c=sb.charAt(sb.length()-1);
                            if(c!=' '){
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText below fires this watcher again, but the second pass yields an identical
                // string, which stops the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Typing "4" after "123" gives start 3 and before 0. sb.charAt(3) is a space,
                    // so index becomes 5, which places the cursor after the 4.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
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
                    PhoneEditText.this.setText(sb.toString());
                    PhoneEditText.this.setSelection(Math.min(index, sb.length()));
                }
            }
        });
    }
}
