/*
 * Handles a fetched Firebase instance-ID token. It stores the token through the activity's
 * presenter. Then, if the stored value reads back non-null, it sends that value as registration_id
 * to the server. The result goes to the presenter's onFcmTokenRegistered or onFcmTokenError. The
 * whole request uses the activity's public presenter, with its DataManager, schedulers and
 * compositeDisposable.
 */
package app.ui.main;

import android.util.Log;

import com.belrilia.uI.mainPage.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import common.strings.LogUtils;

import java.util.HashMap;

public class FcmTokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final MainActivity activity;

    public FcmTokenSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        String deviceToken = instanceIdResult.getToken();
        // store the token, then register it with the server
        activity.presenter.dataManager.setFcmToken(deviceToken);
        MainPresenter presenter = activity.presenter;
        Log.d(presenter.tag, LogUtils.startBuilder("sendFireBaseTokenToServer: ").append(presenter.dataManager.getFcmToken()).toString());
        // The token is read back from storage instead of using deviceToken, so the check and the
        // request use what was actually saved.
        if (presenter.dataManager.getFcmToken() != null) {
            Log.d(presenter.tag, LogUtils.startBuilder("sendFireBaseTokenToServer: ").append(presenter.dataManager.getFcmToken()).append(" \n sand To server").toString());
            HashMap body = new HashMap<>();
            body.put("registration_id", presenter.dataManager.getFcmToken());
            presenter.compositeDisposable.add(presenter.dataManager.registerFcmToken(body)
                    .subscribeOn(presenter.schedulerProvider.io())
                    .observeOn(presenter.schedulerProvider.ui())
                    .subscribe(response -> presenter.onFcmTokenRegistered(response), throwable -> presenter.onFcmTokenError(throwable)));
        }
        Log.d(activity.TAG, "onSuccess: ");
    }
}
