/*
 * Checks runtime permissions and asks for the missing ones, either straight away or after a
 * rationale dialog. Both request paths first narrow the list to permissions not yet granted. The
 * system's answer comes back through the caller's activity and is split here into granted and
 * denied callbacks. The dialog gets its callbacks as fields and the same data as arguments, so it
 * can rebuild them when recreated.
 */
package com.evlalor.pettalk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runtime permissions. Java, because callers override Callback.onDenied with both List and MutableList.
 * The system's answer reaches the caller's onRequestPermissionsResult, which passes it to onRequestPermissionsResult here.
 */
public final class PermissionHelper {

    /**
     * onDenied receives only the permissions that were not granted.
     */
    public interface Callback {
        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }

    private PermissionHelper() {
    }

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted already: onGranted. Otherwise the rationale first; declining it gives onDenied, accepting asks the system. */
    public static void checkAndRequestPermissions(Activity activity, FragmentManager fragmentManager, String[] requiredPermissions,
                                                  int requestCode, String permissionsDescription, Callback callback) {
        // With CAMERA and RECORD_AUDIO required and CAMERA already granted, only RECORD_AUDIO is
        // explained and asked for.
        List<String> denied = denied(activity, requiredPermissions);
        if (denied.isEmpty()) {
            callback.onGranted();
            return;
        }
        RationaleDialog dialog = new RationaleDialog();
        // The arguments survive the dialog being recreated, when the fields set below are lost;
        // onCreateDialog rebuilds the callbacks from them.
        Bundle args = new Bundle();
        args.putString("message", permissionsDescription);
        args.putStringArray("permissions", denied.toArray(new String[0]));
        args.putInt("requestCode", requestCode);
        dialog.setArguments(args);
        dialog.message = permissionsDescription;
        dialog.onConfirm = () -> ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        dialog.onCancel = () -> callback.onDenied(denied);
        dialog.show(fragmentManager, "PermissionHelper");
    }

    /** Granted already: onGranted. Otherwise asks the system at once. */
    public static void requestPermissions(Activity activity, String[] requiredPermissions, int requestCode, Callback callback) {
        List<String> denied = denied(activity, requiredPermissions);
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults,
                                                  Function0<Unit> onGranted, Function1<? super List<String>, Unit> onDenied) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Results are matched by index, and a missing result counts as denied: three
            // permissions with two results put the third in the denied list. An empty permissions
            // array leads to onGranted.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            onGranted.invoke();
        } else {
            onDenied.invoke(denied);
        }
    }

    /**
     * Keeps the order of the input array.
     */
    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /** Says why the permissions are needed before the system asks. */
    public static class RationaleDialog extends DialogFragment {
        String message;
        Runnable onConfirm;
        Runnable onCancel;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Back presses and outside taps can't dismiss it, so the user has to choose one of the
            // two buttons.
            setCancelable(false);
            Bundle args = getArguments();
            if (args != null && args.getStringArray("permissions") != null) {
                String[] perms = args.getStringArray("permissions");
                int code = args.getInt("requestCode");
                if (message == null) message = args.getString("message");
                // Fields still set by checkAndRequestPermissions win; these rebuilt callbacks only
                // fill the gaps.
                if (onConfirm == null) {
                    onConfirm = () -> ActivityCompat.requestPermissions(requireActivity(), perms, code);
                }
                // After recreation, cancelling hands the host activity every permission as denied
                // under the same request code, the same path the system's answer takes. If the
                // activity doesn't take such results, cancel only closes the dialog.
                if (onCancel == null && requireActivity() instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                    int[] results = new int[perms.length];
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    onCancel = () -> ((ActivityCompat.OnRequestPermissionsResultCallback) requireActivity())
                            .onRequestPermissionsResult(code, perms, results);
                }
            }
            // Both buttons also close the dialog, as AlertDialog buttons do by default.
            return new AlertDialog.Builder(requireActivity())
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        if (onConfirm != null) onConfirm.run();
                    })
                    .setNegativeButton(android.R.string.cancel, (d, which) -> {
                        if (onCancel != null) onCancel.run();
                    })
                    .create();
        }
    }
}
