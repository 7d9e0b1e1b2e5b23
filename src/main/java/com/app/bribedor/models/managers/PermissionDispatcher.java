/*
 * Only one request can be pending at a time. A second requestPermissions call made before the
 * first result arrives replaces the stored callback, so the first callback is never answered.
 */
package com.app.bribedor.models.managers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks and requests runtime permissions. The host activity passes its permission results to
 * onRequestPermissionsResult, which answers the callback of the pending request. Built with a
 * non-activity context it can only check: requests are answered as denied.
 */
public class PermissionDispatcher {

    /**
     * Results are not filtered by this code, so the host must pass in only the results of this
     * dispatcher's request.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 201;

    public interface PermissionDispatcherCallback {
        void onPermissionsGranted(List<String> permissions);
        void onPermissionsDenied(List<String> permissions);
    }

    private final Context context;
    private PermissionDispatcherCallback pendingCallback;

    public PermissionDispatcher(Context context) {
        this.context = context;
    }

    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When nothing is missing, the callback runs at once, before this method returns. For example,
     * asking for CAMERA and LOCATION with CAMERA already held puts only LOCATION in missing, yet
     * an activity still asks the system for both.
     */
    public void requestPermissions(String[] permissions, PermissionDispatcherCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onPermissionsGranted(Arrays.asList(permissions));
        } else if (context instanceof Activity) {
            pendingCallback = callback;
            // The full array is requested, not just the missing permissions, so the result covers
            // every permission that was asked for.
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE_PERMISSIONS);
        } else {
            callback.onPermissionsDenied(missing);
        }
    }

    /**
     * Without a pending request the result is not this dispatcher's and is ignored.
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (pendingCallback == null) {
            return;
        }
        PermissionDispatcherCallback callback = pendingCallback;
        pendingCallback = null;

        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching entry in grantResults counts as denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The request counts as granted only when every permission is granted and there is at
        // least one; an empty result, as from a cancelled request, reports denied with an empty
        // list.
        if (denied.isEmpty() && !granted.isEmpty()) {
            callback.onPermissionsGranted(granted);
        } else {
            callback.onPermissionsDenied(denied);
        }
    }
}
