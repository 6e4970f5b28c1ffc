// Stand-in for the outside utility library's PackageUtil: only what the app calls.
package com.lhl.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class PackageUtil {
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
