package app.util;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Calendar;

/**
 * The app's helpers: showing and hiding views, the inclusive bounds of a calendar's day and
 * month, and WebView set-up.
 */
public final class AppUtils {

    /** Hides the view. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Start of the calendar's day, in ms; the calendar is left unchanged. */
    public static long dayStart(Calendar calendar) {
        return startOfDay(calendar).getTimeInMillis();
    }

    /** End of the calendar's day: the next day's start minus 1 ms. */
    public static long dayEnd(Calendar calendar) {
        Calendar next = startOfDay(calendar);
        next.add(Calendar.DAY_OF_MONTH, 1);
        return next.getTimeInMillis() - 1;
    }

    /** Start of the calendar's month, in ms. */
    public static long monthStart(Calendar calendar) {
        Calendar start = startOfDay(calendar);
        start.set(Calendar.DAY_OF_MONTH, 1);
        return start.getTimeInMillis();
    }

    /** End of the calendar's month: the next month's start minus 1 ms. */
    public static long monthEnd(Calendar calendar) {
        Calendar next = startOfDay(calendar);
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        return next.getTimeInMillis() - 1;
    }

    /**
     * Sets up a WebView before loadUrl: JavaScript and DOM storage on, and a client that keeps
     * followed links inside the view. The flag's meaning is not known from its one call; it is
     * unused.
     */
    public static void setUpWebView(Context context, WebView webView, boolean flag) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }
}
