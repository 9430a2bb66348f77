package com.briviro.channel.game.bhprivacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.briviro.ybdmx.aiya.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.unity.UnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class FairBHPrivacyTest {
    private final Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    @Test
    public void popupFromAnyThreadShowsTitleAndPageUntilClosed() throws InterruptedException {
        Thread script = new Thread(() -> FairBHPrivacy.getInstance().showPopup(game, "https://example.com/privacy", "隐私政策"));
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", AppStart.<TextView>view(dialog, "fair_bh_dialogTitle").getText().toString());
        assertEquals("https://example.com/privacy", shadowOf(AppStart.<WebView>view(dialog, "fair_bh_webView")).getLastLoadedUrl());
        assertFalse(shadowOf(dialog).isCancelable());
        Button close = AppStart.view(dialog, "fair_bh_closeButton");
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twoArgumentFormShowsAnEmptyTitle() {
        FairBHPrivacy.getInstance().showPopup(game, "https://example.com/privacy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppStart.<TextView>view(ShadowDialog.getLatestDialog(), "fair_bh_dialogTitle").getText().toString());
    }
}
