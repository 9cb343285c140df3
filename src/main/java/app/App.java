/*
 * Application that creates, in onCreate, the DataManager and SchedulerProvider that every
 * presenter and view model shares, registers binding constructors for two layouts, and builds
 * injectors keyed by class. BaseActivity calls activityInjector.inject first thing in its own
 * onCreate. That call sets the presenter of MainActivity or UpdateUserInformationActivity, and it
 * also hands MainActivity the fragment injector. The same fragment injector, also returned by
 * supportFragmentInjector, sets the presenter of DashboardFragment and the view model of
 * UserAvatarViewerDialog; each injection builds a new object around the shared pair.
 */
package app;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.data.DataManager;
import app.databinding.ActivityMainBinding;
import app.databinding.UserAvatarViewerDialogBinding;
import app.ui.avatar.AvatarUploadPresenter;
import app.ui.avatarviewer.AvatarViewerViewModel;
import app.ui.avatarviewer.UserAvatarViewerDialog;
import app.ui.main.MainPresenter;
import app.ui.main.tabs.dashboard.DashboardFragment;
import app.ui.transactions.TransactionsPresenter;
import app.utils.rx.SchedulerProvider;

import com.belrilia.tamrinet.R;
import com.belrilia.uI.mainPage.MainActivity;
import com.belrilia.uI.updateUserInformation.UpdateUserInformationActivity;

import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/** Builds the one DataManager and SchedulerProvider and injects activities and fragments with them. */
public class App extends Application implements HasSupportFragmentInjector {
    public DataManager dataManager;
    public SchedulerProvider schedulerProvider;
    /**
     * Public so BaseActivity can reach it by casting getApplication(); like the other three
     * fields, it is null until onCreate runs.
     */
    public DispatchingAndroidInjector<Activity> activityInjector;
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both shared objects must exist before any injection, since the injector lambdas read
        // these fields when they run, not when they are built.
        dataManager = new DataManager(this);
        schedulerProvider = new SchedulerProvider();
        DataBindingUtil.BINDINGS.put(R.layout.activity_main, ActivityMainBinding::new);
        DataBindingUtil.BINDINGS.put(R.layout.fragment_user_avatar_viewer_dialog, UserAvatarViewerDialogBinding::new);
        // Map.of rejects duplicate keys, so each class can appear only once in an injector.
        fragmentInjector = new DispatchingAndroidInjector<>(Map.<Class<?>, AndroidInjector<Fragment>>of(
                DashboardFragment.class,
                f -> ((DashboardFragment) f).presenter = new TransactionsPresenter(dataManager, schedulerProvider),
                UserAvatarViewerDialog.class,
                f -> ((UserAvatarViewerDialog) f).viewModel = new AvatarViewerViewModel(dataManager, schedulerProvider)));
        activityInjector = new DispatchingAndroidInjector<>(Map.<Class<?>, AndroidInjector<Activity>>of(
                MainActivity.class, a -> {
                    ((MainActivity) a).presenter = new MainPresenter(dataManager, schedulerProvider);
                    ((MainActivity) a).fragmentInjector = fragmentInjector;
                },
                UpdateUserInformationActivity.class,
                a -> ((UpdateUserInformationActivity) a).presenter = new AvatarUploadPresenter(dataManager, schedulerProvider)));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
