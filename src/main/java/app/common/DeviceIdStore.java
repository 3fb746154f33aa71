/*
 * Provides a device id that stays the same across calls. The first call reads the system
 * android_id and stores it under SP_DEVICE_ID in the private "default_storage" preferences. Later
 * calls return the stored value without asking the system again. AppContextHolder.context must be
 * set before any call.
 */
package app.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.solrifen.media.xgysnewone.MyApp;

import kotlin.jvm.internal.Intrinsics;
import com.qunidayede.supportlibrary.AppContextHolder;

public final class DeviceIdStore {
    public static final String getDeviceId() {
        Application context = AppContextHolder.context;
        // An unset context throws UninitializedPropertyAccessException, so the throw null after it
        // is never reached.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("default_storage", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "SupportLibraryInstance.c…AME,Context.MODE_PRIVATE)");
        String deviceId = sharedPreferences.getString("SP_DEVICE_ID", "");
        // Null and empty both count as missing; if the system lookup also returns null, no usable
        // id is stored and the next call repeats the lookup.
        if (deviceId == null || deviceId.length() == 0) {
            //首次获取时读取系统的 android_id
            deviceId = Settings.System.getString(MyApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            //将唯一标识存储在SharedPreferences中
            Application context1 = AppContextHolder.context;
            if (context1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            SharedPreferences sharedPreferences1 = context1.getSharedPreferences("default_storage", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences1, "SupportLibraryInstance.c…AME,Context.MODE_PRIVATE)");
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
            editor.putString("SP_DEVICE_ID", deviceId);
            // commit writes synchronously, so the value is saved before the id is returned.
            editor.commit();
        }
        return deviceId;
    }
}
