/*
 * Robolectric tests of the mini-app runtime: bridge URLs handed to a webview fragment reach a
 * built-in action, a pending async entry in the fragment's method map, or a host handler
 * registered through MiniSdk, and each answer is checked as the javascript: URL last loaded into
 * the fragment's WebView. Other tests drive MiniStackManager's static maps and queue through
 * saveStack to check that the cache stays bounded. Each test runs after MiniSdk.init, and its
 * static state is cleared afterwards because it outlives a test.
 */
package com.belrebex.minisinglesdk;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.coreinterface.BridgeHandler;
import com.belrebex.minisinglesdk.coreinterface.CallBackFunction;
import com.belrebex.minisinglesdk.utils.MiniStackManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 小程序运行时的规则：js 桥接调用到达对应方法并回复页面；小程序栈缓存不超过设定个数
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniSdkRulesTest {

    @Before
    public void initSdk() {
        // as YbApplication does at start
        MiniSdk.init(RuntimeEnvironment.getApplication(), "");
    }

    @After
    public void resetStacks() {
        // The manager's collections and current stack are static, so without this reset one test's
        // saved apps would count against the next test's cache limit.
        MiniStackManager.miniApps.clear();
        MiniStackManager.miniAppsMd5.clear();
        MiniStackManager.appIdQueue.clear();
        MiniStackManager.mCurrentStack = new Stack<>();
        // As the fallback test shows, a size that is not positive ends up as five, so this puts
        // the default back.
        MiniSdk.setAppStackCacheSize(0);
    }

    private BaseSimpleMiniWebviewFragment openPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseSimpleMiniWebviewFragment fragment =
                BaseSimpleMiniWebviewFragment.newInstance("file:///android_asset/index.html", "", null);
        // commitNow attaches the fragment at once, so its WebView exists before handlerUrl is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String lastPageUrl(BaseSimpleMiniWebviewFragment fragment) {
        // Each bridge answer reaches the page as a javascript: URL, so the shadow's last loaded
        // URL is the reply to check.
        return shadowOf(fragment.mWebView).getLastLoadedUrl();
    }

    @Test
    public void bridgeCallRunsControllerActionAndAnswersPage() {
        BaseSimpleMiniWebviewFragment fragment = openPage();

        assertTrue(fragment.handlerUrl("native://getAppInfo?callback=cb1&data=%7B%7D"));

        String js = lastPageUrl(fragment);
        // Reply shape: onSuccess with the callback id, then an object with code 200 and the
        // action's data.
        assertTrue(js, js.startsWith("javascript:window.JSBridge.onSuccess(\"cb1\",{\"code\":200,\"data\":"));
        assertTrue(js, js.contains("\"version\":\"1.0\""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void asyncBridgeCallAnswersPageWhenItsResultArrives() {
        BaseSimpleMiniWebviewFragment fragment = openPage();
        String before = lastPageUrl(fragment);

        fragment.handlerUrl("native://annotate?callback=cb4");
        // No reply is loaded yet; the call is kept in mMethodMap under its method name until a
        // result is delivered.
        assertEquals(before, lastPageUrl(fragment));
        // Delivering the result through the stored callback produces the reply, tagged with the id
        // cb4 from the original URL.
        fragment.mMethodMap.get("annotate").onCallback("done");

        assertEquals("javascript:window.JSBridge.onSuccess(\"cb4\",{\"code\":200,\"data\":\"done\"})", lastPageUrl(fragment));
    }

    @Test
    public void bridgeCallFallsBackToRegisteredHostHandler() {
        final List<String> received = new ArrayList<>();
        // The URL names hostEcho and the handler is registered as hostecho, so the lookup is
        // expected to ignore case once no built-in action matches.
        MiniSdk.registerHandler("hostecho", new BridgeHandler() {
            @Override
            public void handler(FragmentActivity activity, String data, CallBackFunction function) {
                received.add(data);
                function.onCallBack("{\"echo\":1}");
            }
        });
        BaseSimpleMiniWebviewFragment fragment = openPage();

        fragment.handlerUrl("native://hostEcho?callback=cb2&data=hello");

        assertEquals("hello", received.get(0));
        // The handler's string is placed under data as raw JSON, not quoted as a string.
        assertEquals("javascript:window.JSBridge.onSuccess(\"cb2\",{\"code\":200,\"data\":{\"echo\":1}})", lastPageUrl(fragment));
    }

    @Test
    public void appStackKeepsAtMostCacheSizeDroppingFirstUsed() {
        // With room for two apps, saving apps 1, 2 and 3 must evict app 1, the first saved, and
        // mark its fragment destroyable.
        MiniSdk.setAppStackCacheSize(2);
        BaseMiniWebviewFragment first = new BaseMiniWebviewFragment();
        MiniStackManager.mCurrentStack.push(first);
        MiniStackManager.getInstance().saveStack(1, "md5-1");
        // A fresh stack after each save gives every app id its own fragment stack.
        MiniStackManager.mCurrentStack = new Stack<>();
        MiniStackManager.getInstance().saveStack(2, "md5-2");
        MiniStackManager.mCurrentStack = new Stack<>();
        MiniStackManager.getInstance().saveStack(3, "md5-3");

        assertEquals(2, MiniStackManager.appIdQueue.size());
        assertNull(MiniStackManager.miniApps.get(1));
        assertNull(MiniStackManager.miniAppsMd5.get(1));
        assertNotNull(MiniStackManager.miniApps.get(2));
        assertNotNull(MiniStackManager.miniApps.get(3));
        assertTrue(first.canDestroy);
    }

    @Test
    public void appStackCacheSizeFallsBackToFiveWhenNotPositive() {
        MiniSdk.setAppStackCacheSize(-1);
        assertEquals(5, MiniStackManager.appStackCacheSize);
        // Six saves against a limit of five: app 1 is dropped, and apps 2 through 6 remain in the
        // queue.
        for (int appId = 1; appId <= 6; appId++) {
            MiniStackManager.getInstance().saveStack(appId, "");
        }
        assertEquals(5, MiniStackManager.appIdQueue.size());
        assertFalse(MiniStackManager.appIdQueue.contains(1));
    }
}
