/*
 * Robolectric tests of the FairBHPrivacy popup. A call from a background thread must still show
 * the dialog once the main looper runs, with its title, page URL, non-cancelable dialog and close
 * button. They also check how its WebViewClient reloads after load errors. Views are found by
 * resource name through AppStart.view.
 */
package com.briviro.channel.game.bhprivacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.briviro.ybdmx.aiya.AppStart;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.unity.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class FairBHPrivacyTest {
    /**
     * JUnit builds a new test object for each test, so each test gets a fresh resumed activity to
     * host the dialog.
     */
    private final Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    @Test
    public void popupFromAnyThreadShowsTitleAndPageUntilClosed() throws InterruptedException {
        Thread script = new Thread(() -> FairBHPrivacy.getInstance().showPopup(game, "https://example.com/privacy", "隐私政策"));
        // join comes before idle: the popup call must have returned, and queued whatever it posts,
        // before the main looper is drained.
        script.start();
        script.join();
        // With Robolectric's paused main looper, work posted to the main thread runs only when the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", AppStart.<TextView>view(dialog, "fair_bh_dialogTitle").getText().toString());
        assertEquals("https://example.com/privacy", shadowOf(AppStart.<WebView>view(dialog, "fair_bh_webView")).getLastLoadedUrl());
        // Not cancelable: Back and outside touches can't dismiss the dialog, which leaves the
        // close button as the way out.
        assertFalse(shadowOf(dialog).isCancelable());
        Button close = AppStart.view(dialog, "fair_bh_closeButton");
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        // Checked without idling, so the click must dismiss the dialog at once.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twoArgumentFormShowsAnEmptyTitle() {
        FairBHPrivacy.getInstance().showPopup(game, "https://example.com/privacy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppStart.<TextView>view(ShadowDialog.getLatestDialog(), "fair_bh_dialogTitle").getText().toString());
    }

    @Test
    public void aFailedLinkLeadsBackToThePrivacyPageButAFailedPrivacyPageIsNotReloaded() {
        FairBHPrivacy.getInstance().showPopup(game, "https://example.com/privacy");
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = AppStart.view(ShadowDialog.getLatestDialog(), "fair_bh_webView");
        List<String> loads = new ArrayList<>();
        // Records the titles the page reports, in order; the assertion below expects each load to
        // show up as its URL.
        page.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                loads.add(title);
            }
        });
        // Runs the client's callbacks for a successful load of the first page before any error is
        // reported.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        WebViewClient client = shadowOf(page).getWebViewClient();
        WebResourceError offline = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_INTERNET_DISCONNECTED";
            }
        };

        // The player follows a link to the terms page; this form of shouldOverrideUrlLoading takes
        // a URL string.
        client.shouldOverrideUrlLoading(page, "https://example.com/terms");
        // A main-frame failure of the linked page is expected to load the privacy page again.
        client.onReceivedError(page, request("https://example.com/terms", true), offline);
        // A main-frame failure of the privacy page itself is expected to load nothing; otherwise
        // loads would hold a third entry.
        client.onReceivedError(page, request("https://example.com/privacy", true), offline);
        // Not a main-frame request, so a failed image must cause no reload.
        client.onReceivedError(page, request("https://example.com/logo.png", false), offline);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("https://example.com/terms", "https://example.com/privacy"), loads);
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // A dynamic proxy: getUrl gives the parsed URL and every other method answers mainFrame.
        // Only isForMainFrame and the other boolean methods may be asked of it.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : mainFrame);
    }
}
