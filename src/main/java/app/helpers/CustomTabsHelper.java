/*
 * Static helpers with mostly unrelated jobs: choosing a package that can serve custom tabs for web
 * links, waiting up to five seconds for a cq1 value with a fallback, converting between n11 lists
 * and qk, and small XmlPullParser tag and attribute checks. getChromePackage stores its pick in
 * the public static cachedPackageName, which later calls return as is. It asks
 * hasSpecializedHandlers whether the default handler may be chosen. The other methods share no
 * state and can be called in any order.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import t2.cq1;
import t2.h61;
import t2.n11;
import t2.qk;

import com.google.android.gms.ads.AdSize;

public class CustomTabsHelper {

  /**
   * Blocks the calling thread for at most 5000 ms on connection.d.poll. A null result or an
   * interrupt leaves adConnection null, and h61.e() then supplies the value, so the caller never
   * gets the InterruptedException.
   */
  public static cq1 waitForConnection(Context context, String clientId, String testName) {
    h61 connection = new h61(context, clientId, testName);
    cq1 adConnection = null;
    try {
      adConnection = connection.d.poll(5000, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // Do nothing
    }

    if (adConnection == null) {
      adConnection = h61.e();
    }

    return adConnection;
  }

  /**
   * Assumes min <= max; otherwise the lower test wins first, e.g. clamp(5, 10, 0) gives 10 while
   * clamp(20, 10, 0) gives 0.
   */
  public static int clamp(int value, int min, int max) {
    return value < min ? min : (value > max ? max : value);
  }

  /**
   * A null outcome is not remembered, so each call repeats the package scan until some package
   * qualifies.
   */
  public static String getChromePackage(Context context) {
    if (cachedPackageName != null) {
      return cachedPackageName;
    } else {
      PackageManager pm = context.getPackageManager();
      Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
      ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
      String defaultViewHandlerPackageName = defaultViewHandlerInfo != null ? defaultViewHandlerInfo.activityInfo.packageName : null;
      List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
      List<String> packagesSupportingCustomTabs = new ArrayList<>();
      Iterator<ResolveInfo> iterator = resolvedActivityList.iterator();

      while(iterator.hasNext()) {
        ResolveInfo info = iterator.next();
        Intent serviceIntent = new Intent();
        serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
        serviceIntent.setPackage(info.activityInfo.packageName);
        // A handler counts only if its package also exports a service for the custom-tabs action.
        if (pm.resolveService(serviceIntent, 0) != null) {
          packagesSupportingCustomTabs.add(info.activityInfo.packageName);
        }
      }

      if (packagesSupportingCustomTabs.isEmpty()) {
        cachedPackageName = null;
      } else if (packagesSupportingCustomTabs.size() == 1) {
        cachedPackageName = packagesSupportingCustomTabs.get(0);
      } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlers(context, activityIntent) && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
        cachedPackageName = defaultViewHandlerPackageName;
      } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
        cachedPackageName = "com.android.chrome";
      } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
        cachedPackageName = "com.chrome.beta";
      } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
        cachedPackageName = "com.chrome.dev";
      } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
        cachedPackageName = "com.google.android.apps.chrome";
      }
    }

    return cachedPackageName;
  }
    /**
     * Returns true once any resolved filter lists both a data authority and a data path, which
     * marks a handler bound to particular hosts and paths. A RuntimeException from the package
     * manager is logged and gives false.
     */
    private static boolean hasSpecializedHandlers(Context context, Intent intent) {
        try {
            PackageManager pm = context.getPackageManager();
            // Without GET_RESOLVED_FILTER info.filter is null and this method always returns false.
            List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            Iterator<ResolveInfo> iterator;
            if (resolvedActivityList != null && resolvedActivityList.size() != 0) {
                iterator = resolvedActivityList.iterator();

                while(iterator.hasNext()) {
                    ResolveInfo info = iterator.next();
                    IntentFilter filter = info.filter;
                    if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && info.activityInfo != null) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
        }

        return false;
    }
  /**
   * The event type is tested first, so getName is only compared on END_TAG events; the match is
   * exact and case-sensitive.
   */
  public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
  }

  /**
   * Keeps the order of sizeInfo; an empty list gives qk an empty array.
   */
  public static qk toAdSizes(Context context, List<n11> sizeInfo) {
    ArrayList<AdSize> adSizeList = new ArrayList<>();
    Iterator<n11> iterator = sizeInfo.iterator();

    while(iterator.hasNext()) {
      n11 current = iterator.next();
      // Entries with c set map to AdSize.FLUID; the rest use a and b as given.
      if (current.c) {
        adSizeList.add(AdSize.FLUID);
      } else {
        adSizeList.add(new AdSize(current.a,current.b));
      }
    }

    AdSize[] adSizeArray = adSizeList.toArray(new AdSize[adSizeList.size()]);
    return new qk(context, adSizeArray);
  }

  public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
    return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
  }

  /**
   * Returns the value of the first attribute whose name matches exactly, or null when none does or
   * the tag has none.
   */
  public static String getAttributeValue(XmlPullParser xmlPullParser, String attributeName) {
    int attributeCount = xmlPullParser.getAttributeCount();
    for(int i = 0; i < attributeCount; ++i) {
      if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
        return xmlPullParser.getAttributeValue(i);
      }
    }

    return null;
  }

  public static n11 buildResult(qk adSize) {
    return adSize.m ? new n11(-3, 0, true) : new n11(adSize.i, adSize.f, false);
  }

  /**
   * Only getChromePackage writes this field. Setting it back to null makes the next call rescan.
   */
  public static String cachedPackageName;
}
