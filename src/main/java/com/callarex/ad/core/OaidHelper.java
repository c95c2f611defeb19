package com.callarex.ad.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Gets the OAID through the MSA SDK using reflection only, so the app still runs when the SDK is
 * absent.
 */
public class OaidHelper {
    public interface OaidCallback {
        void onOaidGot(String oaid);
    }

    /**
     * Static, so each init call replaces the previous callback.
     */
    private static OaidCallback manager;

    // 代理 MSA SDK 的 IIdentifierListener，取到 OAID 后转交给回调
    static class OaidListenerHandler implements InvocationHandler {
        OaidListenerHandler() {
        }

        @Override
        public Object invoke(Object obj, Method method, Object[] args) {
            Throwable e;
            try {
                Log.e("----", "oaid:IdentifyListenerHandler");
                // Only a positive OnSupport call carries a usable supplier in args[1]. All other
                // proxied calls return null.
                if ("OnSupport".equals(method.getName()) && ((Boolean) args[0]).booleanValue()) {
                    Class<?> iDSupplierClass;
                    try {
                        // Tries the three known package layouts for the supplier in turn. If the
                        // last one is missing, the exception is logged by the outer catch.
                        iDSupplierClass = Class.forName("com.bun.miitmdid.supplier.IdSupplier");
                    } catch (ClassNotFoundException e1) {
                        try {
                            iDSupplierClass = Class.forName("com.bun.supplier.IdSupplier");
                        } catch (ClassNotFoundException e2) {
                            iDSupplierClass = Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
                        }
                    }
                    Log.e("----", "oaid1:" + iDSupplierClass.toString());
                    String oaid = (String) iDSupplierClass.getDeclaredMethod("getOAID", new Class[0]).invoke(args[1], new Object[0]);
                    // Empty or null OAIDs are not passed on, and neither is anything when no
                    // callback is registered.
                    if (!(manager == null || TextUtils.isEmpty(oaid))) {
                        manager.onOaidGot(oaid);
                    }
                    Log.e("----", "oaid2:" + oaid);
                }
            } catch (Exception e4) {
                e = e4;
                Log.e("----", "oaid:" + e.getMessage());
            }
            return null;
        }
    }

    public static void init(Context context, OaidCallback callback) {
        try {
            manager = callback;
            try {
                initMsaSdk(context);
            } catch (Throwable th) {
                Log.e("----", "getOAID error " + th.getMessage());
            }
        } catch (Exception e) {
            Log.e("----", e.getMessage());
        }
    }

    /**
     * Calls JLibrary.InitEntry only when its classLoader field is still null, so it is not
     * repeated. Any failure in this step is ignored.
     */
    private static void initMsaSdk(Context context) {
        try {
            Class cls = Class.forName("com.bun.miitmdid.core.JLibrary");
            Field field = cls.getField("classLoader");
            if (field.get(cls) == null) {
                cls.getMethod("InitEntry", new Class[]{Context.class}).invoke(cls, new Object[]{context});
                Log.e("----", "field:" + field);
            }
        } catch (Exception e3) {
        }
        try {
            Class<?> iIdentifierListenerClass;
            try {
                iIdentifierListenerClass = Class.forName("com.bun.miitmdid.core.IIdentifierListener");
            } catch (ClassNotFoundException e) {
                try {
                    iIdentifierListenerClass = Class.forName("com.bun.supplier.IIdentifierListener");
                } catch (ClassNotFoundException e2) {
                    iIdentifierListenerClass = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                }
            }
            OaidListenerHandler listenerImpl = new OaidListenerHandler();
            Object newInstanceListener = Proxy.newProxyInstance(context.getClassLoader(), new Class[]{iIdentifierListenerClass}, listenerImpl);
            // A non-zero result code is only logged. In that case the callback may never fire.
            int errCode = ((Integer) Class.forName("com.bun.miitmdid.core.MdidSdkHelper").getDeclaredMethod("InitSdk", new Class[]{Context.class, Boolean.TYPE, iIdentifierListenerClass}).invoke(null, new Object[]{context, Boolean.valueOf(true), newInstanceListener})).intValue();
            if (errCode != 0) {
                Log.e("----", "msa sdk error: " + String.valueOf(errCode));
            }
        } catch (Exception e4) {
            Log.e("----", "msa sdk error2: " + e4.getMessage());
        }
    }
}
