/*
 * Stand-in for com.tbruyelle.rxpermissions2:rxpermissions, which no registry here serves. Asks for a
 * permission through a headless child fragment's real permission request and emits whether it was
 * granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The stub asks the system as soon as request is called, not on subscription as the
     * rxpermissions library does, and its PublishSubject passes the answer only to observers
     * already subscribed when it arrives.
     */
    public Observable<Boolean> request(String permission) {
        if (isGranted(permission)) {
            return Observable.just(true);
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        RequestFragment requestFragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (requestFragment == null) {
            requestFragment = new RequestFragment();
            manager.beginTransaction().add(requestFragment, TAG).commitNow();
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        requestFragment.result = result;
        requestFragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
        return result;
    }

    public static class RequestFragment extends Fragment {

        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) {
                return;
            }
            result.onNext(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            result.onComplete();
        }
    }
}
