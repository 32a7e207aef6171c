/*
 * Checks which addresses the main activity's web pages load. Each test starts from reset statics
 * and a fresh main activity. Mine-page rows are clicked, and the activity each click asks for is
 * built from the recorded intent, while the web tab's own WebView is read directly.
 */
package com.ixlelio.compa.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.traffic.ui.MineFragment;
import app.traffic.ui.WebFragment;
import avatar.binding.LinearRowsBinding;
import avatar.binding.WebViewBinding;

import com.ixlelio.compa.AppTestSupport;
import com.ixlelio.compa.R;
import com.ixlelio.compa.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.resetStatics();
        main = AppTestSupport.startMain();
    }

    /** Starts the activity that the click asked for and returns the address its WebView loaded. */
    private String loadedBy(android.view.View row, Class<? extends Activity> expected) {
        row.performClick();
        // Robolectric records started activities rather than launching them, so the intent is
        // taken from the shadow and then built into an activity by hand with that same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(expected, intent).setup().get();
        WebView web = page.findViewById(R.id.web);
        // Requires each page to have installed a WebViewClient as well as a URL.
        assertNotNull(shadowOf(web).getWebViewClient());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theMineRowsOpenTheirWebPages() {
        // Page index 3 is the fourth tab; its binding is cast to the row layout so each row can be
        // clicked.
        LinearRowsBinding rows = (LinearRowsBinding) AppTestSupport.<MineFragment>showPage(main, 3).getBinding();
        assertEquals("https://beian.miit.gov.cn/", loadedBy(rows.icpRow, IcpActivity.class));
        assertEquals("file:///android_asset/privacy.html", loadedBy(rows.privacyRow, PrivacyActivity.class));
        assertEquals("file:///android_asset/user_agreement.html", loadedBy(rows.userAgreementRow, UserActivity.class));
    }

    @Test
    public void theWebTabLoadsItsPage() {
        // Index 2 is the third tab, whose WebView loads during setup without any click.
        WebView web = ((WebViewBinding) AppTestSupport.<WebFragment>showPage(main, 2).getBinding()).webView;
        assertEquals("https://docs.example/update_frontend_service/index?infoId=YOUR_INFO_ID", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getWebViewClient());
    }
}
