/*
 * Collects device identifiers: the brand and model are URL-encoded once when the object is first
 * used, and the IMEIs and MEID are read from TelephonyManager only when readDeviceIds is called.
 * The id fields stay null until that call; afterwards each holds a string, empty when it could not
 * be read. On multi-SIM devices, hasPermission gates the per-slot IMEI reads.
 */
package app.toolkit

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

object DeviceInfo {
    /**
     * If encoding throws, the literal fallback is used instead of the real value.
     */
    val brand: String = try { java.net.URLEncoder.encode(Build.BRAND,"UTF-8")} catch(e: Exception) { "brand"}
    val model: String  = try { java.net.URLEncoder.encode(Build.MODEL,"UTF-8")} catch(e: Exception) {"model"}
    var imei: String? = null
        private set
    var imei2: String? = null
        private set
    var meid: String? = null
        private set
    var dualSimCache: Boolean? = null
    var permissionCache: Boolean? = null
    // 需要动态权限 READ_PHONE_STATE
    fun readDeviceIds(context: Context) {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            imei = tm?.deviceId
            try {
                // The reflective getDeviceId(int) is called with the CDMA phone type. Any failure,
                // including a null result failing the String cast, is swallowed here, so meid
                // stays null until the finally block.
                meid = tm?.javaClass?.getMethod("getDeviceId", Integer.TYPE)?.invoke(tm, TelephonyManager.PHONE_TYPE_CDMA) as String
            } catch (e: Exception) {
            }

            // phoneCount is public API from M onward; earlier releases call it by reflection.
            // There, a null manager makes the Int cast throw, which the outer catch handles.
            val msimNum: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // M and after
                tm?.phoneCount ?: 0
            } else {
                tm?.javaClass?.getMethod("getPhoneCount")?.invoke(tm) as Int
            }
            // Only devices reporting two or more slots read per-slot IMEIs, from slots 0 and 1.
            if(msimNum > 1){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        imei = tm?.getImei(0)
                        imei2 = tm?.getImei(1)
                    }
                } else {
                    if(hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                        imei = tm?.javaClass?.getMethod("getImei", Integer.TYPE)?.invoke(tm, 0) as String
                        imei2 = tm?.javaClass?.getMethod("getImei", Integer.TYPE)?.invoke(tm, 1) as String
                    }
                }
            }
        } catch (ex: Exception) {
            // Any failure is logged, and the fields keep whatever was read before it.
            TKLog.d("getDeviceId: ${ex.localizedMessage}")
            ex.printStackTrace()
        } finally {
            // This runs even after an exception, so no id field is null once the call returns.
            if (imei == null) imei = ""
            if (imei2 == null) imei2 = ""
            if (meid == null) meid = ""
        }
    }

    /**
     * From M onward, Context.checkSelfPermission is invoked by reflection, and any Throwable
     * counts as not granted. Earlier releases ask the PackageManager whether this package holds
     * the permission.
     */
    fun hasPermission(context: Context, permission: String): Boolean{
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return try {
                val value = Class.forName("android.content.Context")
                    .getMethod("checkSelfPermission", String::class.java)
                    .invoke(context, permission) as Int

                value == android.content.pm.PackageManager.PERMISSION_GRANTED
            } catch (e: Throwable) {
                false
            }
        }else{
            return context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
        }
    }
}
