/*
 * A WebView that carries its own horizontal ProgressBar as a 3 dp tall child at its top-left
 * corner. The bar is filled from the loading progress reported to its WebChromeClient and hidden
 * once loading reaches 100.
 */
package market.huashang.com.huashanghui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top. Links open inside it (so canGoBack/goBack
 * work) and JavaScript is on for the pages' bridges.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Converts 3 dp to pixels, truncating; at density 3.0 the bar is 9 px tall.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // These AbsoluteLayout params put the bar at x = 0, y = 0, stretched across the view's
        // width over the page.
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar shows again whenever a new load reports less than 100, so every
                // navigation brings it back.
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
