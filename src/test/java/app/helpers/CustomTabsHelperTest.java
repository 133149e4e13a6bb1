/*
 * Checks the static helpers of CustomTabsHelper under Robolectric: choosing a Custom Tabs browser
 * package, testing XML pull-parser tags and attributes, clamping, converting ad sizes both ways,
 * and waiting on a connection. The package lookup keeps its answer in the static
 * cachedPackageName. Lookups that must see the browsers installed so far therefore clear that
 * field first, as setUp and chrome do. Browsers are faked by adding resolve entries to the shadow
 * package manager.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.util.Xml;

import java.io.StringReader;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import t2.cq1;
import t2.h61;
import t2.n11;
import t2.qk;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsHelperTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The cache is static and outlives a test, so clearing it keeps one test's choice out of
        // the next.
        CustomTabsHelper.cachedPackageName = null;
    }

    /** Installs a browser, with or without the Custom Tabs service. */
    void browser(String packageName, boolean customTabs) {
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = packageName;
        activity.activityInfo.name = packageName + ".Browser";
        // Registers the package as a handler of an http VIEW intent, which is what marks it as a
        // browser here.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com")), activity);
        if (customTabs) {
            ResolveInfo service = new ResolveInfo();
            service.serviceInfo = new ServiceInfo();
            service.serviceInfo.packageName = packageName;
            service.serviceInfo.name = packageName + ".Tabs";
            // Custom Tabs support is shown by a service that answers the CustomTabsService action
            // for an intent pinned to this package.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent("android.support.customtabs.action.CustomTabsService").setPackage(packageName), service);
        }
    }

    String chrome() {
        // Clears the cache so each call recomputes from the browsers registered so far.
        CustomTabsHelper.cachedPackageName = null;
        return CustomTabsHelper.getChromePackage(app);
    }

    @Test
    public void getChromePackagePicksTheOnlyOneThenTheChromeFallbacks() {
        assertNull(chrome());
        // The default handler (the first) has no Custom Tabs service.
        browser("org.other.browser", false);
        assertNull(chrome());
        // Only this package supports Custom Tabs, so it is chosen even though it is not the
        // default handler.
        browser("com.google.android.apps.chrome", true);
        assertEquals("com.google.android.apps.chrome", chrome());
        // Each newly added Chrome build wins over those before it. That fixes the order as
        // com.android.chrome, then com.chrome.beta, then com.chrome.dev, then
        // com.google.android.apps.chrome.
        browser("com.chrome.dev", true);
        assertEquals("com.chrome.dev", chrome());
        browser("com.chrome.beta", true);
        assertEquals("com.chrome.beta", chrome());
        browser("com.android.chrome", true);
        assertEquals("com.android.chrome", chrome());
    }

    @Test
    public void getChromePackagePrefersTheDefaultHandlerAndKeepsWhatItFound() {
        browser("org.example.browser", true);
        browser("com.android.chrome", true);
        // Both packages support Custom Tabs, and the default handler wins over com.android.chrome.
        assertEquals("org.example.browser", CustomTabsHelper.getChromePackage(app));
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com")), "org.example.browser");
        // The cache is not cleared before this call, so the stored name comes back even though the
        // package no longer handles VIEW.
        assertEquals("org.example.browser", CustomTabsHelper.getChromePackage(app));
    }

    @Test
    public void xmlTagsAndAttributes() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<size width=\"320\" height=\"50\"></size>"));
        // The first next() moves to the start tag of size, and the tag and attribute checks need
        // the parser there.
        parser.next();
        assertTrue(CustomTabsHelper.isStartTag(parser, "size"));
        assertFalse(CustomTabsHelper.isStartTag(parser, "ad"));
        assertFalse(CustomTabsHelper.isEndTag(parser, "size"));
        assertEquals("50", CustomTabsHelper.getAttributeValue(parser, "height"));
        assertNull(CustomTabsHelper.getAttributeValue(parser, "fluid"));
        // The second next() reaches the matching end tag, so only isEndTag holds.
        parser.next();
        assertTrue(CustomTabsHelper.isEndTag(parser, "size"));
        assertFalse(CustomTabsHelper.isStartTag(parser, "size"));
    }

    @Test
    public void clampKeepsTheValueInItsRange() {
        // Both bounds are inclusive: a value below gives the minimum, a value above gives the
        // maximum, and a value inside is unchanged.
        assertEquals(0, CustomTabsHelper.clamp(-5, 0, 10));
        assertEquals(7, CustomTabsHelper.clamp(7, 0, 10));
        assertEquals(10, CustomTabsHelper.clamp(15, 0, 10));
    }

    @Test
    public void adSizesGoAndComeBackFluidOrFixed() {
        qk fixed = CustomTabsHelper.toAdSizes(app, Arrays.asList(new n11(320, 50, false)));
        n11 back = CustomTabsHelper.buildResult(fixed);
        assertEquals(320, back.a);
        assertEquals(50, back.b);
        assertFalse(back.c);

        qk fluid = CustomTabsHelper.toAdSizes(app, Arrays.asList(new n11(1, 2, true), new n11(320, 50, false)));
        // When a fluid entry is present, the result is fluid with width -3 and height 0, whatever
        // dimensions it was given and even with a fixed size beside it.
        back = CustomTabsHelper.buildResult(fluid);
        assertEquals(-3, back.a);
        assertEquals(0, back.b);
        assertTrue(back.c);
    }

    @Test
    public void waitForConnectionGivesTheAnswerElseTheFallback() {
        // Without interruption a real answer comes back, and it is told apart from the fallback by
        // identity.
        cq1 answer = CustomTabsHelper.waitForConnection(app, "client", "test");
        assertNotNull(answer);
        assertNotSame(h61.e(), answer);

        // With the interrupt flag set on the test thread, the call returns the same instance that
        // h61.e() gives.
        Thread.currentThread().interrupt();
        assertSame(h61.e(), CustomTabsHelper.waitForConnection(app, "client", "test"));
    }
}
