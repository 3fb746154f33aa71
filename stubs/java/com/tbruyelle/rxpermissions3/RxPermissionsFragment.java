// Stand-in for RxPermissions 0.12 (not served by any registry): the headless fragment through
// which RxPermissions asks Android for permissions.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 42;

    void ask(String[] permissions, PublishSubject<Boolean> result) {
        int code = nextRequestCode++ & 0xFF;
        pending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> result = pending.remove(requestCode);
        if (result == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grant : grantResults) {
            granted &= grant == PackageManager.PERMISSION_GRANTED;
        }
        // Emits a single Boolean for the whole request, while the library's fragment emits a
        // separate result for each permission.
        result.onNext(granted);
        result.onComplete();
    }
}
