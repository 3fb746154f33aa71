package com.solrifen.media.xgysnewone.ui.splash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.qunidayede.supportlibrary.AppContextHolder;
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel;
import com.solrifen.media.xgysnewone.bean.response.SystemInfoBean;

import java.util.HashMap;

import app.net.ApiClient;
import app.splash.callback.SplashErrorCallback;
import app.splash.callback.SystemInfoCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Job;

/**
 * Splash screen model: loads the system info (SystemInfoCallback stores it and publishes it to
 * systemInfoLiveData), flags a failed load, and reads the invite codes to bind from the clipboard.
 */
public final class SplashViewMode extends BaseViewModel {
    /** Path of the system-info request; the API stand-in server serves the same path. */
    public static final String SYSTEM_INFO_PATH = "system/info";

    /**
     * Built on first access. systemInfo shares this same Lazy, so both names yield one LiveData.
     */
    public final Lazy systemInfoLiveData = LazyKt.lazy(MutableLiveData::new);
    /** The same holder under the name SystemInfoCallback writes to. */
    public final Lazy systemInfo = systemInfoLiveData;
    /**
     * Starts as false so observers get a defined value before any load finishes.
     */
    private final MutableLiveData<Boolean> loadError = new MutableLiveData<>(Boolean.FALSE);
    public Job job;

    @Override
    public void onCreate() {
        loadSystemInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelJob(this.job);
    }

    public final void loadSystemInfo() {
        // The flag is cleared and any earlier request is cancelled before a new one starts, so a
        // retry never leaves two loads publishing results.
        this.loadError.setValue(Boolean.FALSE);
        cancelJob(this.job);
        this.job = ApiClient.Companion.doPostDefaults(ApiClient.Companion, SYSTEM_INFO_PATH, SystemInfoBean.class, new HashMap(), new SystemInfoCallback(this), new SplashErrorCallback(this), false, false, null, false, 416);
    }

    /** Set by SplashErrorCallback when the system info could not be loaded. */
    public final MutableLiveData<Boolean> getLoadError() {
        return this.loadError;
    }

    /** The splash screen shows its offline layout from the load error flag. */
    public final MutableLiveData<Boolean> getShowError() {
        return this.loadError;
    }

    /** An invite code copied to the clipboard (first clip item), or null. */
    public final String getPrimaryBindCode() {
        return clipboardCode(0);
    }

    /** A second copied code (second clip item), used when there is no first one. */
    public final String getSecondaryBindCode() {
        return clipboardCode(1);
    }

    /**
     * Reads clip item index. It returns null when there is no clipboard, no clip, fewer than index
     * + 1 items, or an item without text.
     */
    private static String clipboardCode(int index) {
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() <= index || clip.getItemAt(index).getText() == null) {
            return null;
        }
        // The text is trimmed before matching, so " AB12 " yields "AB12". "abc" (3 chars) or a
        // 17-char code yields null.
        String text = clip.getItemAt(index).getText().toString().trim();
        // only a plain code is sent, never arbitrary copied text
        return text.matches("[A-Za-z0-9]{4,16}") ? text : null;
    }
}
