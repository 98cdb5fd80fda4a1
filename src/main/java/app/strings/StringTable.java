/*
 * Holds the library's fixed strings as static getters that take no arguments and return a
 * constant, grouped under comments naming the code that reads them. Most return literals. A few
 * return Android SDK constants from Environment, Telephony.Carriers, Context or Settings.Secure,
 * so those values follow the platform. Nothing is computed or stored, and the order of calls does
 * not matter.
 */
package app.strings;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.provider.Telephony;

/**
 * The library's strings, one getter each.
 */
public final class StringTable {

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private StringTable() {
    }

    // log/LogConfig
    public static String getBaseName() { return "log"; }
    /**
     * The five path segments are returned one by one rather than as a single path, so whoever
     * reads them joins them with separators.
     */
    public static String getFirstPathSegment() { return "open"; }
    public static String getSecondPathSegment() { return "sdk"; }
    public static String getThirdPathSegment() { return "data"; }
    public static String getFourthPathSegment() { return "logs"; }
    public static String getFifthPathSegment() { return "files"; }
    public static String getPrimaryExtra() { return "primary"; }
    public static String getSecondaryExtra() { return "secondary"; }
    public static String getTertiaryExtra() { return "tertiary"; }
    public static String getConfiguredSuffix() { return ".log"; }

    // log/LogFileConfig
    public static String getInitialPrefix() { return "log"; }
    public static String getInitialSuffix() { return ".log"; }
    /**
     * SimpleDateFormat-style pattern down to the second, while the file-name pattern below stops
     * at the hour.
     */
    public static String getTimeFormatPattern() { return "yyyy-MM-dd HH:mm:ss"; }
    public static String getFileNameHead() { return "log_"; }
    public static String getFileNameTail() { return ".log"; }
    /**
     * With no minutes or seconds, two times in the same hour of the same day format to the same
     * text, so any name built as log_ plus this text plus .log repeats within that hour.
     */
    public static String getDateFormatPattern() { return "yyyy-MM-dd_HH"; }

    // log/LogFormatter
    public static String getLevel1Label() { return "V"; }
    public static String getLevel2Label() { return "D"; }
    public static String getLevel4Label() { return "I"; }
    public static String getLevel8Label() { return "W"; }
    public static String getLevel16Label() { return "E"; }
    public static String getLevel32Label() { return "A"; }
    /**
     * Label for any level outside those six.
     */
    public static String getDefaultLevelLabel() { return "-"; }
    /**
     * Unlike the patterns above, this one uses strftime-style percent conversions, not
     * SimpleDateFormat letters.
     */
    public static String getTimestampPattern() { return "%Y-%m-%d %H:%M:%S"; }
    public static String getSingleDigitPadding() { return "00"; }
    public static String getNullThreadName() { return "N/A"; }
    /**
     * LogManagerTest expects this header at the start of the line after the message, before the
     * throwable, as in "error line\nTrace: java.lang.RuntimeException: boom".
     */
    public static String getStackTraceHeader() { return "Trace: "; }

    // log/LogManager
    public static String getStartupFallback() { return "no app name"; }
    /**
     * Goes between the app name and the end part. LogManagerTest sees "org.robolectric.default log
     * started" for the default test package.
     */
    public static String getStartupMessageMiddle() { return " log"; }
    public static String getStartupMessageEnd() { return " started"; }
    /**
     * Both tags are "LogManager", the tag under which LogManagerTest counts startup lines.
     */
    public static String getStartupLogcatTag() { return "LogManager"; }
    public static String getStartupFileTag() { return "LogManager"; }

    // log/StorageUtils
    public static String getInfoFormat() { return "%s: %d of %d bytes free"; }
    /**
     * Both the mounted and the mounted-read-only states are accepted, and StorageUtilsTest counts
     * a read-only card as mounted.
     */
    public static String getFirstAcceptedState() { return Environment.MEDIA_MOUNTED; }
    public static String getSecondAcceptedState() { return Environment.MEDIA_MOUNTED_READ_ONLY; }

    // b/a: the preferred APN and the network type
    public static String getProviderUri() { return Telephony.Carriers.CONTENT_URI + "/preferapn"; }
    /**
     * The APN and proxy column names, in the same order in which ApnProvider's cursor declares
     * them.
     */
    public static String getProviderColumnName() { return Telephony.Carriers.APN; }
    public static String getSecondColumnName() { return Telephony.Carriers.PROXY; }
    public static String getProviderTag() { return "NetworkType"; }
    public static String getSecurityPrefix() { return "provider denied: "; }
    public static String getErrorTag() { return "NetworkType"; }
    public static String getErrorPrefix() { return "provider failed: "; }
    public static String getQueryTag() { return "NetworkType"; }
    public static String getQueryPrefix() { return "query denied: "; }
    public static String getCodeServiceName() { return Context.CONNECTIVITY_SERVICE; }
    public static String getCodeTag() { return "NetworkType"; }
    public static String getCodePrefix() { return "type unknown: "; }
    /**
     * NetworkTypeTest expects code 2 for this type name, with the label in lower case ("wifi",
     * from getLabelType2).
     */
    public static String getTypeNameType2() { return "WIFI"; }
    /**
     * Each prefix's number matches the code NetworkTypeTest expects when the APN starts with that
     * prefix. Both type4_ and type4alt_ give 4, and mixed_ gives 512 or 256 depending on the
     * provider's proxy column.
     */
    public static String getPrefixType1() { return "type1_"; }
    public static String getPrefixType4() { return "type4_"; }
    public static String getPrefixType4Alt() { return "type4alt_"; }
    public static String getPrefixType16() { return "type16_"; }
    public static String getPrefixType8() { return "type8_"; }
    public static String getPrefixType64() { return "type64_"; }
    public static String getPrefixType32() { return "type32_"; }
    public static String getPrefixType512() { return "type512_"; }
    public static String getPrefixType256() { return "type256_"; }
    public static String getPrefixType1024() { return "type1024_"; }
    public static String getPrefixType2048() { return "type2048_"; }
    public static String getPrefixTypeMixed() { return "mixed_"; }
    public static String getLabelType1() { return "type1"; }
    public static String getLabelType2() { return "wifi"; }
    public static String getLabelType4() { return "type4"; }
    public static String getLabelType8() { return "type8"; }
    public static String getLabelType16() { return "type16"; }
    public static String getLabelType32() { return "type32"; }
    public static String getLabelType64() { return "type64"; }
    public static String getLabelType256() { return "type256"; }
    public static String getLabelType512() { return "type512"; }
    public static String getLabelType1024() { return "type1024"; }
    public static String getLabelType2048() { return "type2048"; }
    /**
     * NetworkTypeTest expects this label when no prefix matches and the provider has no row.
     */
    public static String getDefaultTypeLabel() { return "unknown"; }
    public static String getNameServiceName() { return Context.CONNECTIVITY_SERVICE; }
    /**
     * NetworkTypeTest expects UNKNOWN when the Context returns no connectivity manager, and NONE
     * when the manager has no active network.
     */
    public static String getNameWithoutManager() { return "UNKNOWN"; }
    public static String getNameWithoutNetwork() { return "NONE"; }

    // b/c: device info
    public static String getMacServiceName() { return Context.WIFI_SERVICE; }
    public static String getMacTag() { return "DeviceInfo"; }
    public static String getMacMessage() { return "wifi mac denied"; }
    public static String getScreenServiceName() { return Context.WINDOW_SERVICE; }
    public static String getScreenSeparator() { return "x"; }
    /**
     * The device-id and SIM-serial getters both name the telephony service.
     */
    public static String getDeviceIdServiceName() { return Context.TELEPHONY_SERVICE; }
    public static String getSimSerialServiceName() { return Context.TELEPHONY_SERVICE; }
    /**
     * DeviceInfoTest stores its secure-setting value under this same constant.
     */
    public static String getSecureSettingKey() { return Settings.Secure.ANDROID_ID; }
    public static String getDeviceInfoServiceName() { return Context.WINDOW_SERVICE; }
    /**
     * Keys in query-string form. DeviceInfoTest expects the parts joined as
     * deviceid=...&model=...&release=...&sdk=...&apn=...&storage=...&metrics=...&manufacturer=...&network=....
     */
    public static String getDeviceIdKey() { return "deviceid="; }
    public static String getModelKey() { return "model="; }
    public static String getReleaseKey() { return "release="; }
    public static String getSdkKey() { return "sdk="; }
    public static String getProviderKey() { return "apn="; }
    public static String getStorageKey() { return "storage="; }
    /**
     * Only MEDIA_MOUNTED, unlike the log group's two accepted states.
     */
    public static String getStorageStateValue() { return Environment.MEDIA_MOUNTED; }
    public static String getMetricsKey() { return "metrics="; }
    public static String getManufacturerKey() { return "manufacturer="; }
    /**
     * The only separator held here, yet the expected string has & before every key after the
     * first, not only after the manufacturer.
     */
    public static String getManufacturerSuffix() { return "&"; }
    public static String getNetworkNameKey() { return "network="; }

    // c/b and c/c: the secure web view
    public static String attachMethodName() { return "setDefaultTextEncodingName"; }
    public static String attachMethodArgument() { return "UTF-8"; }
    public static String dispatchLogTag() { return "SecureWebView"; }
    /**
     * Each log prefix ends in "=" or ": ", so a value follows it.
     */
    public static String dispatchLogPrefix() { return "dispatchKeyEvent masking="; }
    public static String keyDownLogTag() { return "SecureWebView"; }
    public static String keyDownLogPrefix() { return "onKeyDown masking="; }
    public static String inputConnectionLogTag() { return "SecureWebView"; }
    public static String inputConnectionLogPrefix() { return "onCreateInputConnection isPWDEdit="; }
    public static String createdConnectionLogTag() { return "SecureWebView"; }
    public static String createdConnectionLogPrefix() { return "input connection: "; }
}
