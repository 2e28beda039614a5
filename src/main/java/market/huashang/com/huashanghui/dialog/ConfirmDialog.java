/*
 * A two-button dialog that uses the dialog_login layout, shows a phone value and a caller-chosen
 * label on its yes button, and reports button taps to optional callbacks. The constructor only
 * stores the text. Views are looked up and filled in onCreate, which runs when the dialog is first
 * created or shown, so getPhone works only after that. Neither button closes the dialog by itself,
 * so dismissing it is left to the listener.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import market.huashang.com.huashanghui.R;

public class ConfirmDialog extends Dialog{
    public void setNoOnclickListener(NoClickListener noListener) {
        this.noListener = noListener;
    }

    /**
     * This is read at click time, so a listener may be set before or after the dialog is shown;
     * while it is null, the tap does nothing.
     */
    private NoClickListener noListener;

    public void setYesOnclickListener(YesClickListener yesListener) {
        this.yesListener = yesListener;
    }

    private YesClickListener yesListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    /**
     * With the one-argument constructor, phone and yesLabel stay null and are passed to setText as
     * null.
     */
    public ConfirmDialog(Context context, String phone,String yesLabel) {
        this(context);
        this.phone =phone;
        this.yesLabel = yesLabel;
    }
    private String phone;
    private String yesLabel;
    private Button yesButton;
    private Button noButton;
    private TextView phoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_login);
        bindViews();
        bindListeners();

    }

    private void bindListeners() {
        yesButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(yesListener != null)
                    yesListener.onYesClick();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(noListener != null){
                    noListener.onNoClick();
                }
            }
        });
    }

    private void bindViews() {
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        phoneText = findViewById(R.id.tv_phone);
        yesButton.setText(yesLabel);
        phoneText.setText(phone);

    }

    public String getPhone(){
        return phoneText.getText().toString().trim();
    }
    public interface YesClickListener{
        void onYesClick();
    }

    public interface NoClickListener{
        void onNoClick();
    }

}
