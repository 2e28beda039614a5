/*
 * Formats a bank card number as it is typed, in groups of four digits split by single spaces. Each
 * constructor attaches one TextWatcher whose onTextChanged strips the spaces, rebuilds the grouped
 * string, writes it back with setText and moves the cursor. The isRun flag links that rewrite to
 * the nested callback it triggers.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 银行卡号输入格式化
 */
public class BankCardEditText extends EditText {


    /**
     * Set just before setText, so the nested onTextChanged that setText fires returns at once and
     * clears the flag instead of formatting again.
     */
    private boolean isRun = false;
    private String formattedText = "";

    public BankCardEditText(Context context) {
        super(context);
        setBankCardTypeOn();
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBankCardTypeOn();
    }

    /**
     * 银行卡输入时每4位插入一个空格
     */
    private void setBankCardTypeOn() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


                if (isRun) {
                    isRun = false;
                    return;
                }
                isRun = true;
                formattedText = "";
                String inputText = s.toString();
                inputText = inputText.replace(" ", "");

                int i = 0;
                // The loop stops while more than four characters remain, so no trailing space is
                // added: 9 digits give 1234 5678 9, 8 digits give 1234 5678, and empty input gives
                // empty.
                for (; i + 4 < inputText.length(); i += 4) {
                    formattedText += inputText.substring(i, i + 4) + " ";
                }
                formattedText += inputText.substring(i, inputText.length());
                int selectionEndPos = getSelectionStart();
                setText(formattedText);
                try {
                    // 光标位置算法
                    if (selectionEndPos % 5 == 0 && before == 0) {
                        if (selectionEndPos + 1 <= formattedText.length()) {
                            setSelection(selectionEndPos + 1);
                        } else {
                            setSelection(formattedText.length());
                        }
                    } else if (before == 1 && selectionEndPos < formattedText.length()) {
                        setSelection(selectionEndPos);
                    } else if (before == 0 && selectionEndPos < formattedText.length()) {
                        setSelection(selectionEndPos);
                    } else {
                        setSelection(formattedText.length());
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 插入文本
     */
    private void insertText(EditText editText, String text) {
        Editable editable = editText.getText();
        editable.insert(getSelectionStart(), text);
    }


}
