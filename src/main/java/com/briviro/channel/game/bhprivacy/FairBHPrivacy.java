/*
 * Shows a dialog that the user cannot cancel, holding a title, a WebView that loads a given page,
 * and a close button. Callers on any thread use showPopup, which packs the arguments into
 * PrivacySeeParams and posts message 1 to a Handler on the main looper; that handler unpacks them
 * and calls showPrivacy on the UI thread. The layout and views are looked up by resource name in
 * the host app's package at runtime, and any view not found is skipped.
 */
package com.briviro.channel.game.bhprivacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

public class FairBHPrivacy {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile FairBHPrivacy mInstance;

    /**
     * Bound to the main looper, so showPrivacy runs on the UI thread whatever thread called
     * showPopup.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PrivacySeeParams privacySee = (PrivacySeeParams) msg.obj;
                    showPrivacy(privacySee.act, privacySee.url, privacySee.title);
                    break;
            }
        }
    };

    public static FairBHPrivacy getInstance() {
        if (mInstance == null) {
            synchronized (FairBHPrivacy.class) {
                if (mInstance == null) {
                    mInstance = new FairBHPrivacy();
                }
            }
        }
        return mInstance;
    }

    public void showPopup(Activity act, String privacyUrl, String title) {

        // Returns at once; the dialog appears when the main thread handles the message, and the
        // message holds the Activity until then.
        Message message = mHandler.obtainMessage(1);
        message.obj = new PrivacySeeParams(act, privacyUrl, title);
        mHandler.sendMessage(message);
    }

    public void showPopup(Activity act, String privacyUrl) {

        Message message = mHandler.obtainMessage(1);
        // An empty title leaves the title view blank.
        message.obj = new PrivacySeeParams(act, privacyUrl, "");
        mHandler.sendMessage(message);
    }


    public void showPrivacy(Activity act, String url, String title) {

        try {
            AlertDialog dialog = new AlertDialog.Builder(act).create();
            // Shown before setContentView so the custom layout replaces the content AlertDialog
            // installs when it is shown.
            dialog.show();
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window == null) {
                dialog.dismiss();
                return;
            }
            // getIdentifier returns 0 for a missing name, and inflating 0 throws, which the catch
            // below only prints.
            window.setContentView(act.getResources().getIdentifier("fair_bh_dialog_privacy", "layout", act.getPackageName()));
            window.setGravity(Gravity.CENTER);
            // Colour 0 is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            TextView titleTV = (TextView) dialog.findViewById(act.getResources().getIdentifier("fair_bh_dialogTitle", "id", act.getPackageName()));
            WebView webView = (WebView) dialog.findViewById(act.getResources().getIdentifier("fair_bh_webView", "id", act.getPackageName()));
            Button closeBtn = (Button) dialog.findViewById(act.getResources().getIdentifier("fair_bh_closeButton", "id", act.getPackageName()));
            if (titleTV != null) {
                titleTV.setText(title);
            }
            if (webView != null) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (!TextUtils.isEmpty(url)) {
                            view.loadUrl(url);
                            System.out.println("隐私弹窗跳转 URL = " + url);
                        }
                        return true;// 返回true
                    }
                    // 6.0以上执行
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        System.out.println("隐私弹窗加载失败：" + request.getUrl() + " , error = " + error.toString());
                        // Back to the privacy page only when a page it led to fails; reloading the
                        // page or resource that failed would fail again, over and over.
                        if (request.isForMainFrame() && !url.equals(request.getUrl().toString())) {
                            // Here url is showPrivacy's argument captured by the listener, not the
                            // failing request's URL.
                            view.loadUrl(url);
                        }
                    }
                });
                webView.loadUrl(url);
            }

            if (closeBtn != null) {
                closeBtn.setText("关闭");
                // With setCancelable(false), back presses and outside touches don't close the
                // dialog, so this button is how the user closes it.
                closeBtn.setOnClickListener(view -> dialog.dismiss());
            }

        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal.
            e.printStackTrace();
        }
    }

    private static class PrivacySeeParams {
        final Activity act;
        final String url;
        final String title;

        PrivacySeeParams(Activity act, String privacyUrl, String title) {
            this.act = act;
            this.url = privacyUrl;
            this.title = title;
        }
    }

}
