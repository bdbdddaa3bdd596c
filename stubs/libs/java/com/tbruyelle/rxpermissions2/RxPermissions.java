/*
 * Stand-in for com.tbruyelle.rxpermissions2.RxPermissions of RxPermissions
 * (com.github.tbruyelle:rxpermissions), which no registry serves. Written from its callers,
 * PhotoViewActivity, VideoPlayerActivity, ChatActivity and ProfileFragment.
 */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;

/**
 * Asks the platform for runtime permissions on behalf of an activity and reports the answer as
 * an Observable.
 */
public class RxPermissions {
    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * On subscription, asks for the permissions not granted yet (none are asked when all are
     * granted) and emits once whether all are granted, then completes. The asking happens on the
     * main thread whatever thread subscribes; the answer arrives there through the activity's
     * result registry, which gets the activity's onRequestPermissionsResult.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(mActivity, permission)
                            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                final ActivityResultLauncher<String[]> launcher =
                        mActivity.getActivityResultRegistry().register(
                                "rxpermissions#" + sNextKey.getAndIncrement(),
                                new ActivityResultContracts.RequestMultiplePermissions(),
                                new ActivityResultCallback<Map<String, Boolean>>() {
                                    @Override
                                    public void onActivityResult(Map<String, Boolean> result) {
                                        boolean granted = true;
                                        for (String permission : missing) {
                                            granted &= Boolean.TRUE.equals(result.get(permission));
                                        }
                                        emitter.onNext(granted);
                                        emitter.onComplete();
                                    }
                                });
                // Runs on completion or disposal, so the registry forgets the request either way.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        launcher.unregister();
                    }
                });
                launcher.launch(missing.toArray(new String[0]));
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
