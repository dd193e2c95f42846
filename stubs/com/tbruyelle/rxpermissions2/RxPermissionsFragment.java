/*
 * Part of the stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served by
 * Maven Central: the headless Fragment that asks for permissions and hands the system's answer to
 * the waiting Observable. Public with a public constructor so the FragmentManager can recreate it.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    /**
     * Pending answers are kept per call, keyed by request code, and this stub never calls
     * setRetainInstance, so they are lost if the fragment is recreated. RxPermissions' own
     * fragment is retained and keeps its subjects per permission name.
     */
    private final SparseArray<AsyncSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequestCode;

    public RxPermissionsFragment() {
    }

    Observable<Boolean> ask(String[] permissions) {
        AsyncSubject<Boolean> answer = AsyncSubject.create();
        // Fragment request codes may use the lower 8 bits only.
        int requestCode = nextRequestCode;
        nextRequestCode = (nextRequestCode + 1) & 0xff;
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
        return answer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AsyncSubject<Boolean> answer = pending.get(requestCode);
        if (answer == null) {
            return;
        }
        pending.remove(requestCode);
        // An interrupted request comes back with no results: that counts as refused.
        boolean granted = grantResults.length > 0 && grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onNext(granted);
        answer.onComplete();
    }
}
