package com.belrilia.uI.mainPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ServerRule;
import app.ui.main.tabs.home.HomeFragment;

import com.belrilia.tamrinet.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.uxcam.UXCam;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity start(Intent intent) {
        server.signIn(true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent launcher() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherStartStoresBalanceRegistersTokenAndShowsHome() {
        MainActivity activity = start(launcher());
        server.dataManager.setMainCreateHelpShown(true);
        SharedPreferences session = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0);
        ServerRule.await(() -> session.getBoolean("fcmTokenRegistered", false) && session.getLong("balance", 0) != 0);

        assertEquals(240000, server.dataManager.getUserBalance());
        assertEquals(((c.g.a.c.m.f0<c.g.b.l.w>) FirebaseInstanceId.g().h()).e.b(), server.dataManager.getFcmToken());
        assertEquals("علی رضایی", UXCam.userIdentity);
        List<Fragment> fragments = activity.s2().K();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof HomeFragment);
        assertSame(fragments.get(0).getView(), ((ViewGroup) activity.findViewById(R.id.frameRoot)).getChildAt(0));
        assertEquals(1, activity.navigationView.g.b_4.getChildCount());
        idle(300);
        assertEquals(activity.getString(R.string.h1), ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
    }
}
