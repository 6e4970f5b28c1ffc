// Stand-in for the WeChat SDK's WXAPIFactory, whose classes the JVM here cannot verify: WeChat is never installed, so no payment is sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import java.lang.reflect.Proxy;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            return null;
        });
    }
}
