/*
 * Checks the web container: GalaxyHybridManager.startH5Container launching GalaxyHybridActivity,
 * and PageLoad, which matches image URLs, keeps a page history, switches the loading view and
 * reacts to the close URL. PageLoad works through a GalaxyHybridViewController built from an
 * activity, a GHConfigModel with the progress bar on, and a plain View as the loading view, whose
 * visibility the tests read. The tests call PageLoad's callbacks directly, so each one controls
 * the exact order of URLs without loading a real page.
 */
package com.huawei.hwmclink.webview.control;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.huawei.hwmclink.manager.GalaxyHybridManager;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.GalaxyHybridActivity;
import com.huawei.hwmclink.webview.view.GalaxyHybridViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the web container the meeting module opens: how a page is started, which URLs count as
 * images, what goes into the history, and how the loading view and the close URL are handled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebContainerRulesTest {

    @Test
    public void startH5ContainerOpensContainerWithEncodedUrlOnlyWhenUrlGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An empty URL starts no activity.
        GalaxyHybridManager.getInstance().startH5Container(activity, new GHConfigModel(""));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The space in the query shows that the URL is passed encoded: the extra holds
        // Uri.encode(url), not the raw text.
        String url = "https://meeting.example/join?id=1 2";
        GalaxyHybridManager.getInstance().startH5Container(activity, new GHConfigModel(url));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalaxyHybridActivity.class.getName(), started.getComponent().getClassName());
        // The config travels to the activity as the serializable extra "config_model".
        GHConfigModel passed = (GHConfigModel) started.getSerializableExtra("config_model");
        assertEquals(Uri.encode(url), passed.getRequestURL());
    }

    @Test
    public void imageUrlsAreMatchedBySuffixIgnoringCase() {
        // A null controller is enough for the URL checks.
        PageLoad pageLoad = new PageLoad(null);
        // Matching is by suffix ignoring case, so ".JPG" and ".tiff" count. A query after the
        // suffix, as in "b.png?size=2", does not, and neither does an empty string.
        assertTrue(pageLoad.isLoadImage("http://localhost/a/PHOTO.JPG"));
        assertTrue(pageLoad.isLoadImage("http://localhost/b.tiff"));
        assertFalse(pageLoad.isLoadImage("http://localhost/b.png?size=2"));
        assertFalse(pageLoad.isLoadImage(""));
        // A null return lets the WebView load the remote image itself.
        assertNull(pageLoad.shouldInterceptRequest(null, "http://remote.example/b.png"));
    }

    @Test
    public void historySkipsRepeatsAndBlankPageAndLoadingFollowsThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GHConfigModel config = new GHConfigModel("https://meeting.example/");
        config.setShowProgressBar(true);
        View loading = new View(activity);
        loading.setVisibility(View.GONE);
        PageLoad pageLoad = new PageLoad(new GalaxyHybridViewController(activity, config, loading));
        WebView webView = new WebView(activity);

        // Starting a page shows the loading view because the config asks for the progress bar.
        pageLoad.onPageStarted(webView, "https://meeting.example/a", null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        pageLoad.onPageStarted(webView, "https://meeting.example/a", null);
        pageLoad.onPageStarted(webView, "about:blank", null);
        pageLoad.onPageStarted(webView, "https://meeting.example/b", null);
        pageLoad.onPageStarted(webView, "https://meeting.example/a", null);
        // Traced: "a" is added, the immediate repeat of "a" is skipped, "about:blank" is skipped,
        // "b" is added, and "a" is added again because the entry before it is "b". Only
        // back-to-back repeats are dropped.
        assertEquals(Arrays.asList("https://meeting.example/a", "https://meeting.example/b",
                "https://meeting.example/a"), pageLoad.getHistoryUrl());

        // Finishing the page hides the loading view again.
        pageLoad.onPageFinished(webView, "https://meeting.example/a");
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void errorsHideLoadingExceptMissingFaviconAndCloseUrlLeavesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GHConfigModel config = new GHConfigModel("https://meeting.example/");
        config.setShowProgressBar(true);
        View loading = new View(activity);
        PageLoad pageLoad = new PageLoad(new GalaxyHybridViewController(activity, config, loading));

        // Shown by hand so the error checks start from a visible loading view.
        loading.setVisibility(View.VISIBLE);
        // A 404 for favicon.ico leaves loading shown; the 500 on the page itself hides it.
        pageLoad.onReceivedError(null, "https://meeting.example/favicon.ico", 404, "not found");
        assertEquals(View.VISIBLE, loading.getVisibility());
        pageLoad.onReceivedError(null, "https://meeting.example/", 500, "server error");
        assertEquals(View.GONE, loading.getVisibility());

        // An ordinary URL leaves the activity open; the close URL finishes it.
        pageLoad.forwardUrl(null, "https://meeting.example/next");
        assertFalse(activity.isFinishing());
        pageLoad.forwardUrl(null, "https://meeting.example/inappbrowserref_close_url");
        assertTrue(activity.isFinishing());
    }
}
