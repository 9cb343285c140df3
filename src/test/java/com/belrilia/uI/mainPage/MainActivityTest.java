/*
 * Robolectric tests of MainActivity against the sample server run by ServerRule. start(intent,
 * coach) signs in a sample user and builds the activity through setup; start() also marks both
 * help tours as shown, so only tests that leave a flag unset see a tour. The tests cover the
 * startup side effects, tab switching, permission-checked create actions, drawer items, the tabs
 * and actions tours, logout, the double-back exit, deep links and result handling, and the push
 * broadcast receiver. nextStarted and the toast and dialog shadows read what the activity started
 * or showed.
 */
package com.belrilia.uI.mainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ServerRule;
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
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.uxcam.UXCam;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The session is written before the activity is built, so setup already sees the signed-in
     * user and permissions.
     */
    private MainActivity start(Intent intent, boolean coach) {
        server.signIn(coach);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private MainActivity start() {
        server.dataManager.setMainHelpShown(true);
        server.dataManager.setMainCreateHelpShown(true);
        return start(launcher(), true);
    }

    /**
     * The intent comes from the package manager, as when the app is started from the home screen.
     */
    private static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next started
     * intent, or null when none is left.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks that exactly one fragment is attached and that its view is the single child of
     * frameRoot, so a tab switch that adds without replacing fails here.
     */
    private static Fragment onlyTab(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertSame(fragments.get(0).getView(), ((ViewGroup) activity.findViewById(R.id.frameRoot)).getChildAt(0));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.frameRoot)).getChildCount());
        return fragments.get(0);
    }

    /**
     * A throwaway PopupMenu inflates the drawer menu only to obtain a MenuItem with the given id
     * for onNavigationItemSelected.
     */
    private static MenuItem menuItem(Activity activity, int id) {
        PopupMenu menu = new PopupMenu(activity, null);
        menu.inflate(R.menu.activity_main_drawer);
        return menu.getMenu().findItem(id);
    }

    /** Taps through a tour, checking each step's title, and checks that it is gone after the last. */
    private static void walkTour(Activity activity, int... titles) {
        // Each step must show the expected title; clicking the title's parent advances, and after
        // the last step no txtTitle remains in the hierarchy.
        for (int title : titles) {
            TextView text = activity.findViewById(R.id.txtTitle);
            assertEquals(activity.getString(title), text.getText().toString());
            ((View) text.getParent()).performClick();
        }
        assertNull(activity.findViewById(R.id.txtTitle));
    }

    @Test
    public void launcherStartStoresBalanceRegistersTokenAndShowsHome() {
        MainActivity activity = start(launcher(), true);
        server.dataManager.setMainCreateHelpShown(true);
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
        // Both values are written by background work into the "session" preferences, so the test
        // waits until both the registration flag is set and a balance is stored.
        ServerRule.await(() -> session.getBoolean("fcmTokenRegistered", false) && session.getLong("balance", 0) != 0);

        assertEquals(240000, server.dataManager.getUserBalance());
        // The stored token must equal the one Firebase reports for this instance.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server.dataManager.getFcmToken());
        // The analytics identity is the sample user's first and last name joined by a space.
        assertEquals("علی رضایی", UXCam.userIdentity);
        assertTrue(onlyTab(activity) instanceof HomeFragment);
        assertEquals(1, activity.navigationView.getHeaderCount());
        // The tabs tour is checked only after 300 ms of looper time; until then it may not be on
        // screen.
        idle(300);
        walkTour(activity, R.string.h1, R.string.h2, R.string.h3, R.string.h4);
    }

    @Test
    public void eachTabLeavesOnlyItsFragment() {
        MainActivity activity = start();
        // The order ends on the first tab, so switching back to Home is also checked.
        View[] tabs = {activity.binding.secondTab, activity.binding.thirdTab, activity.binding.fourthTab, activity.binding.firstTab};
        Class<?>[] shown = {ExploreFragment.class, DashboardFragment.class, MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            assertSame(shown[i], onlyTab(activity).getClass());
        }
    }

    @Test
    public void createActionsOpenTheirScreensWhenPermitted() {
        MainActivity activity = start();
        // Clicks alternate with nextStarted so each started intent is checked against the action
        // that caused it.
        activity.binding.firstAction.performClick();
        assertEquals(CreateCourseActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.binding.secondAction.performClick();
        assertEquals(CreateWorkOutActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.binding.thirdAction.performClick();
        assertEquals(CreateExerciseProgramActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.binding.fourthAction.performClick();
        // The fourth action starts nothing for this user; it shows a warning toast instead.
        assertEquals(activity.getString(R.string.createAssmentWarning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createActionWithoutPermissionShowsNoPermission() {
        server.dataManager.setMainCreateHelpShown(true);
        // Sample user 2 has only the "course" permission, so the second action is refused.
        MainActivity activity = start(launcher(), false);
        activity.binding.secondAction.performClick();
        assertNull(nextStarted(activity));
        // The refusal names the missing permission in the toast, and no activity is started.
        assertEquals("شما اجازه‌ی ایجاد تمرین را ندارید.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerItemsCloseTheDrawerAndRun() {
        MainActivity activity = start();
        ViewGroup menu = (ViewGroup) activity.navigationView.getChildAt(0);
        // Expected screens for drawer items 0 to 4; null at index 1, and items 5 to 7 beyond the
        // array, skip the class check.
        Class<?>[] opened = {UpdateUserInformationActivity.class, null, ShowTermsAndConditionsActivity.class,
                UpgradeToCoachActivity.class, ContactUsActivity.class};
        // The drawer list's child 0 is skipped, so item i is child i + 1; the eight items are
        // opened one after another, reopening the drawer each time.
        for (int item = 0; item < 8; item++) {
            activity.findViewById(R.id.menuButton).performClick();
            assertEquals(View.VISIBLE, activity.navigationView.getVisibility());
            menu.getChildAt(item + 1).performClick();
            // Choosing any item hides the drawer before its action runs.
            assertEquals(View.INVISIBLE, activity.navigationView.getVisibility());
            Intent started = nextStarted(activity);
            if (item < opened.length && opened[item] != null) {
                assertEquals(opened[item].getName(), started.getComponent().getClassName());
            }
            if (item == 2) {
                // Item 2 must pass showAction as false; the default true makes a missing extra
                // fail the check.
                assertFalse(started.getBooleanExtra("showAction", true));
            } else if (item == 5 || item == 6) {
                // Items 5 and 6 start a chooser whose EXTRA_INTENT holds the share text; item 6
                // shares a profile link built from the stored username.
                Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(item == 5 ? activity.getString(R.string.shareTextToUser) : "https://fitness.example/user/ali.rezaei",
                        shared.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
        // The last item, exit, leaves a confirmation dialog rather than a started screen.
        assertEquals(activity.getString(R.string.accountExitAlertDescription),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void showHelpAgainShowsTheTabsTourAgain() {
        MainActivity activity = start();
        // 150 ms lets startup posts run before the menu item is chosen.
        idle(150);
        activity.onNavigationItemSelected(menuItem(activity, R.id.navItemShowHelpAgain));
        // Choosing show help again clears the actions-tour flag, and the tabs tour h1 to h4 plays
        // once more.
        assertFalse(server.dataManager.isMainCreateHelpShown());
        idle(300);
        walkTour(activity, R.string.h1, R.string.h2, R.string.h3, R.string.h4);
    }

    @Test
    public void actionsTourShowsOnceAfterStart() {
        // Only the tabs-tour flag is set, so the actions tour h21 to h24 is the one shown after
        // start.
        server.dataManager.setMainHelpShown(true);
        MainActivity activity = start(launcher(), true);
        idle(150);
        walkTour(activity, R.string.h21, R.string.h22, R.string.h23, R.string.h24);
        assertTrue(server.dataManager.isMainCreateHelpShown());
        // A second activity built after the tour was walked must show no tour, since the flag is
        // now stored.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
        idle(300);
        assertNull(again.findViewById(R.id.txtTitle));
    }

    @Test
    public void exitConfirmedLogsOutAndOpensLogin() throws Exception {
        MainActivity activity = start();
        activity.onNavigationItemSelected(menuItem(activity, R.id.navItemExit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button keeps the activity open and the session intact.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("1", server.dataManager.getCurrentUserId());

        activity.onNavigationItemSelected(menuItem(activity, R.id.navItemExit));
        // The positive button finishes with RESULT_OK, clears the stored user id and opens the
        // login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerRule.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(server.dataManager.getCurrentUserId());
        assertEquals(UserLoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The old token is refused with 401 afterwards, so logout also ended the session on the
        // server.
        HttpURLConnection balance = (HttpURLConnection) new URL(System.getProperty("app.baseUrl") + "users/balance/").openConnection();
        balance.setRequestProperty("Authorization", "Token sample-token-1");
        assertEquals(401, balance.getResponseCode());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity activity = start();
        // The first back press only shows a right-to-left snackbar asking to confirm exit.
        activity.onBackPressed();
        TextView message = activity.findViewById(R.id.snackbar_text);
        TextView action = activity.findViewById(R.id.snackbar_action);
        assertEquals("آیا از خروج اطمینان دارید؟", message.getText().toString());
        assertEquals("خروج", action.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.LAYOUT_DIRECTION_RTL, ((View) message.getParent().getParent()).getLayoutDirection());
        // 1900 ms is inside the 2000 ms window, so the second press finishes the activity.
        idle(1900);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lateSecondBackStartsOverAndTheActionFinishes() {
        MainActivity activity = start();
        activity.onBackPressed();
        // After 2001 ms the window has passed and the snackbar is gone, so the next press starts a
        // new cycle instead of finishing.
        idle(2001);
        assertNull(activity.findViewById(R.id.snackbar_text));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The snackbar's exit action finishes at once and removes the snackbar.
        activity.findViewById(R.id.snackbar_action).performClick();
        assertTrue(activity.isFinishing());
        assertNull(activity.findViewById(R.id.snackbar_text));
    }

    @Test
    public void deepLinksOpenTheirScreens() {
        // Types and screens pair up by index; each deep link carries the value "7".
        String[] types = {"workout", "exercise-program", "assessment", "course", "gym", "coach", "notification"};
        Class<?>[] screens = {WorkOutDetailActivity.class, ShowExerciseDetailsActivity.class, ShowAssessmentDetailActivity.class,
                CourseDetailsActivity.class, ShowGymDetailActivity.class, UserProfileActivity.class, NotificationDetailActivity.class};
        for (int i = 0; i < types.length; i++) {
            MainActivity activity = start(launcher().putExtra("type", types[i]).putExtra("value", "7"), true);
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            // The value arrives as "userId" for coach and as "id" for every other type.
            assertEquals("7", started.intent.getStringExtra(types[i].equals("coach") ? "userId" : "id"));
            // Workout and assessment are started without a result (-1), the others with request
            // 10045; the Home tab stays shown underneath.
            assertEquals(i == 0 || i == 2 ? -1 : 10045, started.requestCode);
            assertTrue(onlyTab(activity) instanceof HomeFragment);
        }
        // A website link opens its value as the intent's data; "default" selects the wallet tab
        // and an unknown type falls back to Home.
        MainActivity web = start(launcher().putExtra("type", "website").putExtra("value", "https://example.org/a"), true);
        assertEquals("https://example.org/a", nextStarted(web).getDataString());
        assertTrue(onlyTab(start(launcher().putExtra("type", "default"), true)) instanceof DashboardFragment);
        assertTrue(onlyTab(start(launcher().putExtra("type", "unknown"), true)) instanceof HomeFragment);
    }

    @Test
    public void onlyResultOkForDetailRequestFinishes() {
        MainActivity activity = start();
        // Neither a cancelled 10045 nor RESULT_OK for another request code finishes; only
        // RESULT_OK for 10045 does.
        activity.onActivityResult(10045, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
        activity.onActivityResult(10045, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void receiverSubscribesToGlobalAndLogsPushMessages() {
        server.dataManager.setMainHelpShown(true);
        server.dataManager.setMainCreateHelpShown(true);
        server.signIn(true);
        // The activity is paused and resumed before the broadcasts go out, so the receiver must be
        // registered after that cycle.
        Robolectric.buildActivity(MainActivity.class, launcher()).setup().pause().resume();
        Context app = RuntimeEnvironment.getApplication();
        // Both broadcasts are limited to the app's package; registration subscribes to the
        // "global" topic, and a push message is logged once under the "firebase" tag.
        app.sendBroadcast(new Intent("registrationComplete").setPackage(app.getPackageName()));
        app.sendBroadcast(new Intent("pushNotification").setPackage(app.getPackageName()).putExtra("message", "سلام"));
        // 10 ms of looper time lets the broadcasts be delivered before checking.
        idle(10);
        assertTrue(FirebaseMessaging.getInstance().topics.contains("global"));
        assertEquals(1, ShadowLog.getLogsForTag("firebase").stream().filter(log -> log.msg.equals("سلام")).count());
    }
}
