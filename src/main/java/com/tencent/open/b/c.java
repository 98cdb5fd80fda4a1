/*
 * Gathers device and environment attributes and caches most of them in static fields, so repeat
 * calls skip the system services. Each single-attribute getter returns "" for a null context or a
 * failed lookup and retries on a later call while its cache is empty. e combines b, build
 * constants, a.b and a.e into one '&'-separated key and value string and caches the result. a()
 * obtains its context from com.tencent.open.utils.e.a() instead of taking one as a parameter.
 */
package com.tencent.open.b;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

import app.strings.StringTable;

public class c
{
  /**
   * Holds "width, separator, height"; an empty value means not yet computed or unavailable.
   */
  private static String screenSize;
  /**
   * Each of these caches is reused once it is non-empty; null or "" makes the next call query
   * again.
   */
  static String deviceId = null;
  static String simSerial = null;
  static String secureSetting = null;
  /**
   * Stays null until e succeeds and is never reset afterwards.
   */
  private static String deviceInfo = null;

  public static String a()
  {
    String mac;
    try
    {
      Context context = com.tencent.open.utils.e.a();
      if (null == context)
        mac = "";
      else
      {
        WifiManager manager = (WifiManager)context.getSystemService(StringTable.getMacServiceName());
        if (manager == null)
          mac = "";
        else
        {
          // Returns "" when there is no context, manager or connection info; a SecurityException
          // is logged and also gives "", while other exceptions propagate.
          WifiInfo info = manager.getConnectionInfo();
          mac = info == null ? "" : info.getMacAddress();
        }
      }
    }
    catch (SecurityException e)
    {
      com.tencent.open.log.f.b(StringTable.getMacTag(), StringTable.getMacMessage(), e);
      mac = "";
    }
    return mac;
  }

  public static String a(Context context)
  {
    // isEmpty also treats a stored "" as a miss, so a failed attempt is retried.
    if (!TextUtils.isEmpty(screenSize))
      return screenSize;
    if (null == context)
      return "";
    // Pre-set to "" so the result is "" when no WindowManager exists; for example, 1080 by 1920
    // gives "1080", the separator, then "1920".
    screenSize = "";
    WindowManager manager = (WindowManager)context.getSystemService(StringTable.getScreenServiceName());
    if (null != manager)
    {
      int width = manager.getDefaultDisplay().getWidth();
      int height = manager.getDefaultDisplay().getHeight();
      screenSize = new StringBuilder().append(width).append(StringTable.getScreenSeparator()).append(height).toString();
    }
    return screenSize;
  }

  public static String b()
  {
    // Not cached: the default locale is read on every call.
    return Locale.getDefault().getLanguage();
  }

  public static String b(Context context)
  {
    if (deviceId != null && deviceId.length() > 0)
      return deviceId;
    if (null == context)
      return "";
    String result = "";
    try
    {
      // A null ID from the manager is stored and returned as null; a thrown exception leaves the
      // cache unchanged and returns "".
      deviceId = ((TelephonyManager)context.getSystemService(StringTable.getDeviceIdServiceName())).getDeviceId();
      result = deviceId;
    }
    catch (Exception ignored)
    {
      // value unavailable; fall back to empty
    }
    return result;
  }

  public static String c(Context context)
  {
    if (simSerial != null && simSerial.length() > 0)
      return simSerial;
    if (null == context)
      return "";
    String result = "";
    try
    {
      // Same pattern as b: a null serial is returned as is, and an exception gives "".
      simSerial = ((TelephonyManager)context.getSystemService(StringTable.getSimSerialServiceName())).getSimSerialNumber();
      result = simSerial;
    }
    catch (Exception ignored)
    {
      // value unavailable; fall back to empty
    }
    return result;
  }

  public static String d(Context context)
  {
    if (secureSetting != null && secureSetting.length() > 0)
      return secureSetting;
    if (null == context)
      return "";
    String result = "";
    try
    {
      // Same pattern: a null setting is returned, and an exception gives "".
      secureSetting = Settings.Secure.getString(context.getContentResolver(), StringTable.getSecureSettingKey());
      result = secureSetting;
    }
    catch (Exception ignored)
    {
      // value unavailable; fall back to empty
    }
    return result;
  }

  // Builds the device description once and caches it.
  public static String e(Context context)
  {
    String info = null;
    try
    {
      // Built only while the cache is null, so later calls return the first string even if the
      // underlying values change.
      if (deviceInfo == null)
      {
        WindowManager manager = (WindowManager)context.getSystemService(StringTable.getDeviceInfoServiceName());
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        StringBuilder builder = new StringBuilder();
        // Every field ends with '&' except the manufacturer, which is followed by a StringTable
        // suffix before the network-name key.
        builder.append(StringTable.getDeviceIdKey()).append(b(context)).append('&');
        builder.append(StringTable.getModelKey()).append(Build.MODEL).append('&');
        builder.append(StringTable.getReleaseKey()).append(Build.VERSION.RELEASE).append('&');
        builder.append(StringTable.getSdkKey()).append(Build.VERSION.SDK_INT).append('&');
        String provider = a.b(context);
        // StringBuilder would append the text "null" for a null String, so a null provider value
        // is replaced with "".
        builder.append(StringTable.getProviderKey()).append(provider == null ? "" : provider).append('&');
        // Appends 1 when the external storage state equals the StringTable value, otherwise 0.
        builder.append(StringTable.getStorageKey()).append(Environment.getExternalStorageState().equals(StringTable.getStorageStateValue()) ? 1 : 0).append('&');
        // For example, 1080 by 1920 pixels appends "1080*1920".
        builder.append(StringTable.getMetricsKey()).append(metrics.widthPixels).append('*').append(metrics.heightPixels).append('&');
        builder.append(StringTable.getManufacturerKey()).append(Build.MANUFACTURER).append(StringTable.getManufacturerSuffix());
        builder.append(StringTable.getNetworkNameKey()).append(a.e(context));
        deviceInfo = builder.toString();
      }
      info = deviceInfo;
    }
    catch (Exception ignored)
    {
      // description unavailable; return null
    }
    // Any exception, such as one from a null context, returns null and leaves the cache null, so
    // the next call tries again.
    return info;
  }
}
