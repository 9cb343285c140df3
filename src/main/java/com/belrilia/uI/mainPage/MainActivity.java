/*
 * MainActivity hosts the app's main screen and acts as the MainView that its presenter drives.
 * onCreate binds the presenter, starts the balance request, sets analytics identity, and registers
 * for the push token. It then reads the "type" and "value" intent extras to pick a starting tab
 * and, where asked, opens a detail screen. The four show*Tab methods swap the fragment in
 * frameRoot, and the help methods run guided tours over the binding's tab and action views. Back
 * must be pressed twice within 2000 ms to leave, and detail screens opened with request code 10045
 * close this activity when they return RESULT_OK.
 */
package com.belrilia.uI.mainPage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding.ActivityMainBinding;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.ui.dialog.alert.AlertDialogFragment;
import app.ui.main.MainView;
import app.ui.main.MainPresenter;
import app.ui.main.FcmTokenSuccessListener;
import app.ui.main.FirebaseMessageReceiver;
import app.ui.main.PostCreateRunnable;
import app.ui.main.tabs.dashboard.DashboardFragment;
import app.ui.main.tabs.explore.ExploreFragment;
import app.ui.main.tabs.home.HomeFragment;
import app.ui.main.tabs.more.MoreFragment;

import com.belrilia.tamrinet.R;
import com.belrilia.uI.contactUs.ContactUsActivity;
import com.belrilia.uI.courseDetails.CourseDetailsActivity;
import com.belrilia.uI.createCourse.CreateCourseActivity;
import com.belrilia.uI.createExerciseProgram.CreateExerciseProgramActivity;
import com.belrilia.uI.createWorkOut.CreateWorkOutActivity;
import com.belrilia.uI.notificationDetail.NotificationDetailActivity;
import com.belrilia.uI.showAssessmentDetail.ShowAssessmentDetailActivity;
import com.belrilia.uI.showExerciseDetails.ShowExerciseDetailsActivity;
import com.belrilia.uI.showGymDetail.ShowGymDetailActivity;
import com.belrilia.uI.showTermsAndConditions.ShowTermsAndConditionsActivity;
import com.belrilia.uI.updateUserInformation.UpdateUserInformationActivity;
import com.belrilia.uI.upgradeToC.upgradeToCoach.UpgradeToCoachActivity;
import com.belrilia.uI.userLogin.UserLoginActivity;
import com.belrilia.uI.userProfile.UserProfileActivity;
import com.belrilia.uI.workOutDetail.WorkOutDetailActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.uxcam.UXCam;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

public class MainActivity extends BaseActivity implements MainView, HasSupportFragmentInjector, AlertDialogFragment.Callback {

    /**
     * Returned by supportFragmentInjector so fragments hosted here can be injected. Nothing in
     * this class assigns it, so it must be set before any fragment asks for injection.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Serves as the view model, is bound into the layout, and its dataManager, schedulerProvider
     * and compositeDisposable are used directly by onCreate, onConfirmed and the drawer menu.
     */
    public MainPresenter presenter;

    /**
     * Created in onCreate, which runs before onResume, so it is non-null when registered there.
     */
    public BroadcastReceiver messageReceiver;
    /**
     * Raw "type" extra from the launching intent; null when the activity was started with
     * getStartIntent.
     */
    public String type;
    /**
     * Raw "value" extra passed on as the id, user id or web address for the screen that type
     * selects.
     */
    public String value;

    public String TAG = MainActivity.class.getSimpleName();
    public ActivityMainBinding binding;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    /**
     * True only during the 2000 ms window after a first back press; a second press in that window
     * finishes the activity.
     */
    public boolean backPressedOnce = false;
    /**
     * Holds only the tour built by showActionsHelp; showTabsHelp keeps no reference to its tour.
     */
    public FancyShowCaseQueue tourSequence;

    /**
     * Carries no extras, so onCreate sees a null type and opens the home tab.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The presenter doubles as the base class's view model, so both share one instance.
        return presenter;
    }

    @Override
    public void openCreateWorkOut() {
        startActivity(CreateWorkOutActivity.getStartIntent(this));
    }

    @Override
    public void openCreateCourse() {
        startActivity(CreateCourseActivity.getStartIntent(this));
    }

    @Override
    public void openCreateExerciseProgram() {
        startActivity(CreateExerciseProgramActivity.getStartIntent(this));
    }

    @Override
    public void openDrawer() {
        // Opens the left drawer, the same gravity that onNavigationItemSelected closes.
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public void showAssessmentWarning() {
        showWarningMessage(getResources().getString(R.string.createAssmentWarning));
    }

    @Override
    public void showNoPermission(String actionType) {
        // A null actionType throws NullPointerException from the string switch. Any other unknown
        // value shows nothing.
        switch (actionType) {
            case "course":
                showErrorMessage(getResources().getString(R.string.hasNoPermission, getResources().getString(R.string.createCourse)));
                break;
            case "workOut":
                showErrorMessage(getResources().getString(R.string.hasNoPermission, getResources().getString(R.string.createWorkOut)));
                break;
            case "exerciseProgram":
                showErrorMessage(getResources().getString(R.string.hasNoPermission, getResources().getString(R.string.createExerciseProgram)));
                break;
            case "assessment":
                showErrorMessage(getResources().getString(R.string.hasNoPermission, getResources().getString(R.string.createAssessment)));
                break;
        }
    }

    @Override
    public void showHomeTab() {
        // Remove every attached fragment, then add the selected one
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Each removal gets its own transaction; commits are queued and run in order, so all
            // removals are applied before the add below.
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            removeTransaction.remove(fragment);
            removeTransaction.commit();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Marks this transaction so tab switches are never recorded on the back stack; calling
        // addToBackStack on it afterwards would throw.
        transaction.disallowAddToBackStack();
        // add is used after the explicit removals, which leaves frameRoot holding only the new
        // home fragment with its tag.
        transaction.add(R.id.frameRoot, HomeFragment.newInstance(), HomeFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both filters point at the same receiver, so messages for either action reach the one
        // FirebaseMessageReceiver instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("pushNotification"));
        // Asked on every resume; the presenter decides whether the tabs tour is due.
        presenter.scheduleTabsHelp();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases both registrations made in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }


    @Override
    public void showExploreTab() {
        // Same sequence as showHomeTab, with ExploreFragment in frameRoot.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            removeTransaction.remove(fragment);
            removeTransaction.commit();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.disallowAddToBackStack();
        transaction.add(R.id.frameRoot, ExploreFragment.newInstance(), ExploreFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onConfirmed() {
        // Runs when the exit dialog from the drawer is confirmed: the loading state is shown
        // before the request starts.
        presenter.showLoading(true);
        // Logout runs on the io scheduler and reports back on the ui scheduler; adding it to the
        // presenter's composite ties its disposal to the presenter's.
        presenter.compositeDisposable.add(presenter.dataManager.logout()
                .subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
                .subscribe(response -> presenter.onLogoutSuccess(response),
                        throwable -> presenter.onLogoutError(throwable)));
    }

    @Override
    public void showWalletTab() {

        // Same sequence as showHomeTab, with DashboardFragment in frameRoot. onCreate calls this
        // for the "default" type.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            removeTransaction.remove(fragment);
            removeTransaction.commit();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.disallowAddToBackStack();
        transaction.add(R.id.frameRoot, DashboardFragment.newInstance(), DashboardFragment.TAG);
        transaction.commit();
    }

    @Override
    public void showMoreTab() {

        // Same sequence as showHomeTab, with MoreFragment in frameRoot.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
            removeTransaction.remove(fragment);
            removeTransaction.commit();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.disallowAddToBackStack();
        transaction.add(R.id.frameRoot, MoreFragment.newInstance(), MoreFragment.TAG);
        transaction.commit();
    }

    @Override
    public void showActionsHelp() {
        // Rounded rectangles suit the action buttons; showTabsHelp uses circles for the tabs.
        FocusShape shape = FocusShape.ROUNDED_RECTANGLE;
        // The listener fills txtTitle of the inflated help layout, so each step shows its own text
        // while sharing one layout.
        OnViewInflateListener listener1 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h21));
            }
        };
        // First step, anchored on binding.firstAction; the other three steps differ only in anchor
        // view and title listener.
        FancyShowCaseView sec1 = new FancyShowCaseView(this, this.binding.firstAction, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener1, null, null, null, true, false, false, shape, null, 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);

        OnViewInflateListener listener2 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h22));
            }
        };
        FancyShowCaseView sec2 = new FancyShowCaseView(this, this.binding.secondAction, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener2, null, null, null, true, false, false, shape, null, 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);
        OnViewInflateListener listener3 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h23));
            }
        };
        FancyShowCaseView sec3 = new FancyShowCaseView(this, this.binding.thirdAction, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener3, null, null, null, true, false, false, shape, null, 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);
        OnViewInflateListener listener4 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h24));
            }
        };
        FancyShowCaseView sec4 = new FancyShowCaseView(this, this.binding.fourthAction, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener4, null, null, null, true, false, false, shape, null, 90, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);
        // The queue shows its views one after another in the order they are added, so the tour
        // walks first to fourth action.
        FancyShowCaseQueue sequence = new FancyShowCaseQueue();
        sequence.add(sec1);
        sequence.add(sec2);
        sequence.add(sec3);
        sequence.add(sec4);
        // Kept in a field before show so the running tour can still be reached from this activity.
        tourSequence = sequence;
        sequence.show();
    }

    @Override
    public void showTabsHelp() {
        // Tour over the four tabs with circle shapes and titles h1 to h4. The arguments match
        // showActionsHelp's steps except for the shape and the 90, which is 0 here.
        FocusShape shape = FocusShape.CIRCLE;
        // Same listener pattern as showActionsHelp, filling txtTitle with the tab's title.
        OnViewInflateListener listener1 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h1));
            }
        };
        FancyShowCaseView sec1 = new FancyShowCaseView(this, this.binding.firstTab, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener1, null, null, null, true, false, false, shape, null, 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);

        OnViewInflateListener listener2 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h2));
            }
        };
        FancyShowCaseView sec2 = new FancyShowCaseView(this, this.binding.secondTab, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener2, null, null, null, true, false, false, shape, null, 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);

        OnViewInflateListener listener3 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h3));
            }
        };

        FancyShowCaseView sec3 = new FancyShowCaseView(this, this.binding.thirdTab, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener3, null, null, null, true, false, false, shape, null, 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);
        OnViewInflateListener listener4 = new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                ((TextView) view.findViewById(R.id.txtTitle)).setText(getResources().getString(R.string.h4));
            }
        };
        FancyShowCaseView sec4 = new FancyShowCaseView(this, this.binding.fourthTab, null, null, null, null, 17, 0, 20, 2, 1d, 0, 0, 0, R.layout.help, listener4, null, null, null, true, false, false, shape, null, 0, 0, 0, 0, 0, 0, true, 20, 1, 0L, false, null);
        // Unlike showActionsHelp, this queue is only a local and is not stored in tourSequence.
        FancyShowCaseQueue sequence = new FancyShowCaseQueue();
        sequence.add(sec1);
        sequence.add(sec2);
        sequence.add(sec3);
        sequence.add(sec4);
        sequence.show();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms shows the snackbar, and a second press at 1500 ms lands here
        // and finishes. A press at 2500 ms starts a new window instead.
        if (backPressedOnce) {
            finish();
        } else {
            backPressedOnce = true;
            View contentView = findViewById(android.R.id.content);
            // The message and action label are fixed right-to-left text, not string resources.
            final Snackbar snackbar = Snackbar.make(contentView, "آیا از خروج اطمینان دارید؟", Snackbar.LENGTH_LONG);
            View.OnClickListener exitListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the action finishes at once, without waiting for a second back
                    // press.
                    MainActivity.this.finish();
                }
            };
            // Set the exit action on the snackbar
            snackbar.setAction("خروج", exitListener);
            // The snackbar has no timeout of its own, so the two delayed tasks control the 2000 ms
            // window.
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            // Right to left places the action on the left for the right-to-left message.
            snackbarView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            textView.setTextColor(Color.WHITE);
            TextView actionTextView = snackbarView.findViewById(R.id.snackbar_action);
            actionTextView.setTextSize(16.0F);
            // The action text takes the app's primary color from resources; the message text stays
            // white.
            actionTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
            // Hides the snackbar when the window ends, since its duration is indefinite.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    snackbar.dismiss();
                }
            }, 2000L);
            // Reopens the window, so the next back press shows the snackbar again. Both tasks are
            // posted to the main thread with the same delay, so they end the window together.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    MainActivity.this.backPressedOnce = false;
                }
            }, 2000L);
        }
    }

    /**
     * Returns true for every listed item and false for any other id, which tells NavigationView
     * whether the selection was handled.
     */
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Same gravity as in openDrawer, applied before any menu action runs.
        drawerLayout.closeDrawer(Gravity.LEFT);
        switch (menuItem.getItemId()) {
            case R.id.navItemEditProfile:
                startActivity(UpdateUserInformationActivity.getStartIntent(MainActivity.this));
                return true;

            case R.id.navItemShowHelpAgain:
                // Clears all eight stored help flags so each screen's tour can run again, then
                // asks the presenter to schedule the main tabs tour at once.
                presenter.dataManager.setMainHelpShown(false);
                presenter.dataManager.setMainCreateHelpShown(false);
                presenter.dataManager.setCourseHelpShown(false);
                presenter.dataManager.setWorkOutHelpShown(false);
                presenter.dataManager.setExerciseProgramHelpShown(false);
                presenter.dataManager.setAssessmentHelpShown(false);
                presenter.dataManager.setGymHelpShown(false);
                presenter.dataManager.setProfileHelpShown(false);
                presenter.scheduleTabsHelp();
                return true;
            case R.id.navItemRules:
                Intent intent = ShowTermsAndConditionsActivity.getStartIntent(MainActivity.this);
                // showAction false is passed to the terms screen with its start intent.
                intent.putExtra("showAction", false);
                startActivity(intent);
                return true;

            case R.id.navItemUpgradeToCoach:
                startActivity(UpgradeToCoachActivity.getStartIntent(MainActivity.this));
                return true;
            case R.id.navItemLinkToUs:
                startActivity(ContactUsActivity.getStartIntent(MainActivity.this));
                return true;
            case R.id.navItemShare:
                // The same share text is used as both the message and the chooser title.
                String shareBody = getString(R.string.shareTextToUser);
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, shareBody));
                return true;
            case R.id.navItemShareProfile:
                // Shares a profile address built from a fixed prefix and the stored username.
                String shareProfileBody = "https://fitness.example/user/" + presenter.dataManager.getCurrentUserUsername();
                Intent sharing = new Intent();
                sharing.setAction(Intent.ACTION_SEND);
                sharing.putExtra(Intent.EXTRA_TEXT, shareProfileBody);
                sharing.setType("text/plain");
                startActivity(Intent.createChooser(sharing, shareProfileBody));
                return true;
            case R.id.navItemExit:
                // This activity is the dialog's callback, so confirming leads to onConfirmed and
                // cancelling to the empty onCancelled.
                AlertDialogFragment.newInstance(MainActivity.this, getResources().getString(R.string.alert), getResources().getString(R.string.accountExitAlertDescription), false).show(getSupportFragmentManager());
                return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter gets its view before anything below can trigger a view callback.
        presenter.setView(this);
        // viewDataBinding comes from the base class and is cast to the generated binding for
        // activity_main, whose presenter variable is then set.
        binding = (ActivityMainBinding) viewDataBinding;
        binding.setPresenter(presenter);
        // The balance request follows the same io to ui pattern as logout, and its result goes to
        // the presenter's balance handlers.
        presenter.compositeDisposable.add(presenter.dataManager.getBalance()
                .subscribeOn(presenter.schedulerProvider.io())
                .observeOn(presenter.schedulerProvider.ui())
                .subscribe(response -> presenter.onBalanceLoaded(response),
                        throwable -> presenter.onBalanceError(throwable)));
        // The session-recording identity and properties all come from the stored current user. The
        // name is used for the identity, fullName and alias.
        UXCam.setUserIdentity(presenter.dataManager.getCurrentUserName());
        UXCam.setUserProperty("phoneNumber", presenter.dataManager.getCurrentUserMobile());
        UXCam.setUserProperty("fullName", presenter.dataManager.getCurrentUserName());
        UXCam.setUserProperty("alias", presenter.dataManager.getCurrentUserName());
        UXCam.setUserProperty("userId", presenter.dataManager.getCurrentUserId());
        FirebaseAnalytics.getInstance(this);
        // Firebase is initialized here, before the instance id is requested below.
        FirebaseApp.initializeApp(MainActivity.this);

        // Register the token listener on the instance id task, bound to this activity's lifecycle
        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
        // The listener holds this activity and receives the instance id result on the main
        // thread.
        FcmTokenSuccessListener tokenListener = new FcmTokenSuccessListener(MainActivity.this);
        // Passing the activity scopes the listener to it, so Play Services removes it when the
        // activity stops.
        instanceIdTask.addOnSuccessListener(MainActivity.this, tokenListener);
        // Created here and registered only in onResume, so no broadcasts are received before the
        // activity is resumed.
        messageReceiver = new FirebaseMessageReceiver(MainActivity.this);
        type = getIntent().getStringExtra("type");
        value = getIntent().getStringExtra("value");
        Log.d("test", "onCreate: " + type);
        // Example: type "course" with value "42" shows the home tab and opens course details with
        // id "42". Type "default" shows only the wallet tab, and a null type shows only home. Any
        // other non-null type shows home and opens nothing.
        if (type != null) {
            if (!type.equals("default"))
                showHomeTab();
            Intent intent;
            switch (type) {
                case "workout":
                    // Workout and assessment details are started without a result, so closing them
                    // never finishes this activity.
                    intent = WorkOutDetailActivity.getStartIntent(this);
                    intent.putExtra("id", value);
                    startActivity(intent);
                    break;
                case "exercise-program":
                    intent = ShowExerciseDetailsActivity.getStartIntent(this);
                    intent.putExtra("id", value);
                    // Request code 10045 is the one onActivityResult watches; RESULT_OK from this
                    // screen closes the main activity.
                    startActivityForResult(intent, 10045);
                    break;
                case "assessment":
                    intent = ShowAssessmentDetailActivity.getStartIntent(this);
                    intent.putExtra("id", value);
                    startActivity(intent);
                    break;
                case "course":
                    intent = CourseDetailsActivity.getStartIntent(this);
                    intent.putExtra("id", value);
                    startActivityForResult(intent, 10045);
                    break;
                case "gym":
                    intent = ShowGymDetailActivity.getStartIntent(this);
                    intent.putExtra("id", value);
                    startActivityForResult(intent, 10045);
                    break;
                case "coach":
                    intent = UserProfileActivity.getStartIntent(this);
                    // The coach profile takes the value under "userId" rather than "id".
                    intent.putExtra("userId", value);
                    startActivityForResult(intent, 10045);
                    break;
                case "website":
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    // The value is parsed as a URI for a viewing intent; a null value makes
                    // Uri.parse throw.
                    browserIntent.setData(Uri.parse(value));
                    startActivity(browserIntent);

                    break;
                case "notification":
                    intent = NotificationDetailActivity.getStartIntent(this);
                    intent.putExtra("id", value);
                    startActivityForResult(intent, 10045);
                    break;
                case "default":
                    // Only the wallet tab is shown here, since the home tab was skipped above for
                    // this type.
                    showWalletTab();
                    break;
            }

        } else {
            showHomeTab();
        }
        // The runnable gets this activity and runs 100 ms after onCreate, on the main thread.
        new Handler().postDelayed(new PostCreateRunnable(this), 100);
        // Assigned after the type switch. Nothing called in that switch reads these fields, but
        // openDrawer and onNavigationItemSelected need them set.
        drawerLayout = binding.drawerLayout;
        navigationView = binding.navigationView;
        // The header is inflated without attaching, so addHeaderView is what places it in the
        // menu.
        ViewDataBinding navHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.nav_header_main, this.binding.navigationView, false);
        // Add the header view to the navigation menu
        navigationView.addHeaderView(navHeaderBinding.getRoot());
        // The method reference routes every drawer selection to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onLoggedOut() {
        // The result is set before finish so the caller sees RESULT_OK. The login screen is
        // started afterwards so it replaces this activity.
        setResult(RESULT_OK);
        finish();
        startActivity(UserLoginActivity.getStartIntent(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a course screen opened from a "course" extra returns RESULT_OK, so this
        // activity closes too. Other request codes and results leave it open.
        if (requestCode == 10045) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

}
