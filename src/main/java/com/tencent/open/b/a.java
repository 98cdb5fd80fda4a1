/*
 * Works out a flag code for the active network and turns it into a label, falling back to a
 * content-provider lookup. d asks ConnectivityManager for the active network and returns a
 * power-of-two code chosen from the type name or the extra-info prefix, or 128 when none applies.
 * a maps that code to a StringTable label, and for an unmatched code it uses the provider column
 * read by b. c reads a second column from the same provider so d can settle one prefix case, and e
 * gives the raw type name. The only shared state is the constant provider URI.
 */
package com.tencent.open.b;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import app.strings.StringTable;

public class a
{
  /**
   * Parsed once at class load, so StringTable must be usable then; both b and c query it.
   */
  protected static final Uri a = Uri.parse(StringTable.getProviderUri());

  /**
   * Codes are tested in a fixed order; any other code, such as the 128 that d returns on failure,
   * drops to the provider lookup.
   */
  public static String a(Context context)
  {
    int code = d(context);
    String label;
    if (code == 2)
      label = StringTable.getLabelType2();
    else if (code == 1)
      label = StringTable.getLabelType1();
    else if (code == 4)
      label = StringTable.getLabelType4();
    else if (code == 16)
      label = StringTable.getLabelType16();
    else if (code == 8)
      label = StringTable.getLabelType8();
    else if (code == 64)
      label = StringTable.getLabelType64();
    else if (code == 32)
      label = StringTable.getLabelType32();
    else if (code == 512)
      label = StringTable.getLabelType512();
    else if (code == 256)
      label = StringTable.getLabelType256();
    else if (code == 2048)
      label = StringTable.getLabelType2048();
    else if (code == 1024)
      label = StringTable.getLabelType1024();
    else
    {
      // b yields null when there is no cursor or no rows and "" after a caught exception; either
      // selects the default label below.
      String queried = b(context);
      label = queried != null && queried.length() != 0 ? queried : StringTable.getDefaultTypeLabel();
    }
    return label;
  }

  /**
   * Reads one column from the first row of the provider at a; the cursor is closed in the finally
   * block on every path.
   */
  public static String b(Context context)
  {
    Cursor cursor = null;
    try
    {
      cursor = context.getContentResolver().query(a, null, null, null, null);
      if (cursor == null)
        return null;
      // moveToFirst on an empty result leaves the cursor after the last row, which the next check
      // detects.
      cursor.moveToFirst();
      if (cursor.isAfterLast())
      {
        if (cursor != null)
          cursor.close();
        return null;
      }
      String value = cursor.getString(cursor.getColumnIndex(StringTable.getProviderColumnName()));
      if (cursor != null)
        cursor.close();
      return value;
    }
    catch (SecurityException e)
    {
      com.tencent.open.log.f.e(StringTable.getProviderTag(), StringTable.getSecurityPrefix() + e.getMessage());
    }
    catch (Exception e)
    {
      com.tencent.open.log.f.e(StringTable.getErrorTag(), StringTable.getErrorPrefix() + e.getMessage());
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    // Reached only after one of the two catch blocks has logged the exception.
    return "";
  }

  /**
   * Same query as b but reads a second column; only SecurityException is caught here, so other
   * failures reach the caller, which in d is its own catch.
   */
  public static String c(Context context)
  {
    Cursor cursor = null;
    try
    {
      cursor = context.getContentResolver().query(a, null, null, null, null);
      if (cursor == null)
        return null;
      cursor.moveToFirst();
      if (cursor.isAfterLast())
      {
        if (cursor != null)
          cursor.close();
        return null;
      }
      String value = cursor.getString(cursor.getColumnIndex(StringTable.getSecondColumnName()));
      if (cursor != null)
        cursor.close();
      return value;
    }
    catch (SecurityException e)
    {
      com.tencent.open.log.f.e(StringTable.getQueryTag(), StringTable.getQueryPrefix() + e.getMessage());
      return "";
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
  }

  // Classifies the active network as a flag code; 128 when it cannot be determined.
  public static int d(Context context)
  {
    // The type name is checked first, then the extra-info prefixes in the order listed; the first
    // match wins, so a prefix that starts with another prefix must stay above it.
    try
    {
      ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringTable.getCodeServiceName());
      if (manager == null)
        return 128;
      NetworkInfo info = manager.getActiveNetworkInfo();
      if (info == null)
        return 128;
      // Uppercasing before the comparison makes the type-name match ignore case.
      if (info.getTypeName().toUpperCase().equals(StringTable.getTypeNameType2()))
        return 2;
      // A null extra info throws here and is caught below, so d then returns 128.
      String extra = info.getExtraInfo().toLowerCase();
      if (extra.startsWith(StringTable.getPrefixType1()))
        return 1;
      if (extra.startsWith(StringTable.getPrefixType4()) || extra.startsWith(StringTable.getPrefixType4Alt()))
        return 4;
      if (extra.startsWith(StringTable.getPrefixType16()))
        return 16;
      if (extra.startsWith(StringTable.getPrefixType8()))
        return 8;
      if (extra.startsWith(StringTable.getPrefixType64()))
        return 64;
      if (extra.startsWith(StringTable.getPrefixType32()))
        return 32;
      if (extra.startsWith(StringTable.getPrefixType512()))
        return 512;
      if (extra.startsWith(StringTable.getPrefixType256()))
        return 256;
      if (extra.startsWith(StringTable.getPrefixType1024()))
        return 1024;
      if (extra.startsWith(StringTable.getPrefixType2048()))
        return 2048;
      // This prefix is split by c: a non-empty second column gives 512, while null or "" gives
      // 256.
      if (extra.startsWith(StringTable.getPrefixTypeMixed()))
      {
        String queried = c(context);
        return queried != null && queried.length() > 0 ? 512 : 256;
      }
    }
    catch (Exception e)
    {
      com.tencent.open.log.f.e(StringTable.getCodeTag(), StringTable.getCodePrefix() + e.getMessage());
    }
    // Reached when no prefix matches or after any exception, including one propagated from c.
    return 128;
  }

  /**
   * Returns the active network's type name, or a fixed StringTable string when there is no manager
   * or no active network; unlike d it catches nothing.
   */
  public static String e(Context context)
  {
    ConnectivityManager manager = (ConnectivityManager)context.getSystemService(StringTable.getNameServiceName());
    String name;
    if (manager == null)
      name = StringTable.getNameWithoutManager();
    else
    {
      NetworkInfo info = manager.getActiveNetworkInfo();
      name = info != null ? info.getTypeName() : StringTable.getNameWithoutNetwork();
    }
    return name;
  }
}
