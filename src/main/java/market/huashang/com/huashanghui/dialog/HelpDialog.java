/*
 * Shows a title and an HTML-formatted description in a dialog. The constructor only stores the two
 * strings. onCreate inflates the layout, binds the two text views and renders desc through
 * Html.fromHtml, so tags in it appear as styling rather than raw markup.
 */
package market.huashang.com.huashanghui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import market.huashang.com.huashanghui.R;

/**
 * 帮助弹窗
 */
public class HelpDialog extends Dialog {
    @BindView(R.id.tv_help_desc)
    TextView mTvHelpDesc;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Read as HTML, so "<b>Note</b>" shows a bold "Note".
     */
    private String desc;
    private String title;

    public HelpDialog(Context context, String title, String desc) {
        super(context, R.style.MyDialog);

        this.title = title;
        this.desc = desc;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_help);
        // Binding must follow setContentView so the two text fields are set before the text is
        // applied.
        ButterKnife.bind(this, this);

        Spanned spanned = Html.fromHtml(desc);
        mTvHelpDesc.setText(spanned);
        mTvTitle.setText(title);
    }
}
