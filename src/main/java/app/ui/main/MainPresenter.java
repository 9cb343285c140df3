/*
 * Holds the main screen's bound state and the callbacks for its network requests. The constructor
 * marks the presenter busy and sets isAuthenticated when the stored user holds any of four roles.
 * The on-methods handle the request results: logout clears the session and tells the view, a
 * balance result stores the balance and the role label, and FCM registration records success. Two
 * delayed actions hide the splash and show the tabs help once. resetLoadingFlags clears busy and
 * the three loading flags together.
 */
package app.ui.main;

import android.os.Handler;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.data.DataManager;
import app.ui.base.BasePresenter;
import app.utils.rx.SchedulerProvider;
import common.strings.LogUtils;

import com.belrilia.data.model.responseModel.BalanceResponseModel;
import com.belrilia.data.model.responseModel.RegisterFcmTokenResponseModel;
import com.belrilia.data.model.responseModel.ResponseWithStatusCodeModel;

import java.util.function.Consumer;

public class MainPresenter extends BasePresenter<MainView> {

    public String tag = MainPresenter.class.getSimpleName();
    public final ObservableBoolean loadingBalance = new ObservableBoolean(false);
    public final ObservableBoolean busy = new ObservableBoolean(false);
    public final ObservableBoolean loadingFcm = new ObservableBoolean(false);
    public final ObservableBoolean loadingLogout = new ObservableBoolean(false);
    public final ObservableField<Integer> notificationCount = new ObservableField<>(0);
    public final ObservableField<Integer> messageCount = new ObservableField<>(0);
    public final ObservableField<Integer> orderCount = new ObservableField<>(0);
    public final ObservableField<Integer> ticketCount = new ObservableField<>(0);
    public final ObservableBoolean splashVisible = new ObservableBoolean(false);
    public final ObservableBoolean canShowMenu = new ObservableBoolean(true);
    public final ObservableBoolean isAuthenticated = new ObservableBoolean(false);


    public MainPresenter(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        busy.set(true);
        // isAuthenticated comes from role checks alone, staff, manager, operator or partner; it
        // reads no token or session.
        if (dataManager.hasStaffRole()
                || dataManager.hasManagerRole()
                ||dataManager.hasOperatorRole()
            || dataManager.hasPartnerRole()
        ) {
            isAuthenticated.set(true);
        }else{
            isAuthenticated.set(false);
        }
    }

    public void scheduleTabsHelp() {
        // The main help flag is only set after the 200 ms delay. Each call made before then posts
        // another navigation.
        if (!dataManager.isMainHelpShown()) {
            // new Handler() binds to the calling thread's looper, so this must be called on a
            // thread that has one, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dataManager.setMainHelpShown(true);
                    if (getView() != null) {
                        getView().showTabsHelp();
                    }
                }
            }, 200);
        }
    }

    /** Runs a create action when the user holds its permission, else tells the view showNoPermission(type). */
    public void openCreateAction(String type, Consumer<MainView> open) {
        if (dataManager.hasPermission(type)) {
            // The view is handed to the action, so the caller picks which screen opens, for
            // example openCreateCourse, and this method only checks the permission.
            open.accept(getView());
        } else {
            getView().showNoPermission(type);
        }
    }

    public void onLogoutSuccess(ResponseWithStatusCodeModel responseWithStatusCodeModel) {
        showLoading(false);
        // The session is cleared before the view is told, so onLoggedOut already sees no stored
        // user.
        dataManager.clearSession();
        getView().onLoggedOut();
    }

    public void onBalanceLoaded(BalanceResponseModel userBalance) {

        // Only the DataManager is updated; none of this class's observable fields change on a
        // balance result.
        dataManager.setUserBalance(userBalance.balance);

        dataManager.setUserRoleDisplay(userBalance.user.role_display);
        LogUtils.logValue(LogUtils.startBuilder("getUserBalance: "),userBalance.balance,tag);
    }

    public final void hideSplash() {
        // This uses the same 200 ms delay and Handler rule as scheduleTabsHelp; nothing in this
        // class sets splashVisible to true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splashVisible.set(false);
            }
        }, 200);

    }

    public final void resetLoadingFlags() {
        loadingFcm.set(false);
        loadingBalance.set(false);
        busy.set(false);
        loadingLogout.set(false);
    }

    public void onFcmTokenRegistered(RegisterFcmTokenResponseModel registerFcmTokenResponseModel) {
        Log.d(tag, "sendFireBaseTokenToServer:  sand To server successFull");
        // The flag is set only on success; onFcmTokenError logs and leaves it as it is.
        dataManager.setFcmTokenRegistered(true);
    }

    public void onLogoutError(Throwable throwable) {
        showLoading(false);
    }

    public void onBalanceError(Throwable throwable) {
        Log.d(tag, "getUserBalance: ");
    }

    public void onFcmTokenError(Throwable throwable) {

        LogUtils.logThrowable(throwable,LogUtils.startBuilder("getFireBaseToken: "),tag);
    }
}
