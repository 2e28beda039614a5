/*
 * Shows a given bitmap and a referral code in the dialog_zxing layout. Both values are fixed at
 * construction and copied into the views in onCreate.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import market.huashang.com.huashanghui.R;

public class QrCodeDialog extends Dialog {


    private Bitmap qrBitmap;
    private String referralCode;

    private ImageView qrImage;
    private TextView descText;

    public QrCodeDialog(Context context, Bitmap qrBitmap, String referralCode) {
        super(context, R.style.MyDialog);
        this.qrBitmap = qrBitmap;
        this.referralCode = referralCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zxing);
        qrImage = findViewById(R.id.iv_zxing_icon);
        descText = findViewById(R.id.tv_zxing_desc);
        showContent();
    }

    /**
     * This needs the views found in onCreate; if it is called earlier, qrImage is still null and
     * it throws NullPointerException. The text is the referralCode value after a fixed prefix.
     */
    public void showContent() {
        qrImage.setImageBitmap(qrBitmap);
        descText.setText("推荐码: " + referralCode);
    }
}
