/*
 * Drives UpdateUserInformationActivity under Robolectric against the server and data manager that
 * the ServerRule rule provides, checking the shown profile, avatar upload and mobile verification.
 * Each test begins with start(), which signs in and seeds a stored avatar path before the activity
 * is built, so the activity reads that state during setup. pickImage answers the activity's image
 * request with a PNG, and verify types a code and clicks verify. Callers then wait with
 * ServerRule.await on the status text or on the presenter's loading flag before asserting on
 * views, preferences and the rule's dataManager.
 */
package com.belrilia.uI.updateUserInformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ServerRule;
import app.ui.avatarviewer.UserAvatarViewerDialog;

import com.belrilia.tamrinet.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateUserInformationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private UpdateUserInformationActivity start() {
        server.signIn(true);
        server.dataManager.setCurrentUserAvatar("/media/old.png");
        return Robolectric.buildActivity(UpdateUserInformationActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Registers an encoded 8x8 PNG under a content URI so the activity reads decodable image
     * bytes. It then checks that the avatar button asked for ACTION_GET_CONTENT and hands the
     * picked URI back as the result of that same request.
     */
    private static void pickImage(UpdateUserInformationActivity activity) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picked = Uri.parse("content://images/picked.png");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        activity.findViewById(R.id.btnChangeAvatar).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private void verify(UpdateUserInformationActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.edtCode)).setText(code);
        activity.findViewById(R.id.btnVerify).performClick();
        // Waits on the presenter's isLoading flag rather than on a view, because a request that
        // fails with the server stopped leaves the error text empty and gives no text to wait for.
        ServerRule.await(() -> !activity.presenter.isLoading.get());
    }

    @Test
    public void showsTheStoredProfile() {
        UpdateUserInformationActivity activity = start();
        assertEquals("علی رضایی", text(activity, R.id.txtName));
        assertEquals("09120000001", text(activity, R.id.txtMobile));
        assertEquals("https://app.example/media/old.png", text(activity, R.id.txtAvatarUrl));
    }

    @Test
    public void pickedAvatarIsUploadedWithProgressSavedAndViewable() throws Exception {
        UpdateUserInformationActivity activity = start();
        // Every status text is recorded, so the passing 100% progress value can still be checked
        // after the final upload-success text has replaced it.
        List<String> states = new ArrayList<>();
        ((TextView) activity.findViewById(R.id.txtStatus)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                states.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        pickImage(activity);
        ServerRule.await(() -> text(activity, R.id.txtStatus).equals(activity.getString(R.string.uploadSuccess)));
        assertTrue(states.contains("100%"));
        // Although a PNG was picked, the stored avatar path must end in .jpg.
        assertTrue(server.dataManager.getCurrentUserAvatar().matches("/media/.+\\.jpg"));
        // No file starting with avatar- may be left in the cache directory once the upload has
        // finished.
        assertEquals(0, activity.getCacheDir().list((dir, name) -> name.startsWith("avatar-")).length);

        activity.findViewById(R.id.imgAvatar).performClick();
        // get(0) relies on the viewer being the only fragment in the manager at this point.
        UserAvatarViewerDialog viewer = (UserAvatarViewerDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(viewer.getDialog().isShowing());
        ServerRule.await(() -> viewer.binding.imgAvatar.getDrawable() != null);

        // After a rotation the system re-creates the dialog from its class and saved arguments.
        UserAvatarViewerDialog restored = UserAvatarViewerDialog.class.getConstructor().newInstance();
        // Only the arguments carry over to the new instance, so the restored dialog must load the
        // image from them alone.
        restored.setArguments(viewer.getArguments());
        viewer.getDialog().dismiss();
        restored.showIn(activity.getSupportFragmentManager());
        ServerRule.await(() -> restored.binding.imgAvatar.getDrawable() != null);
    }

    @Test
    public void failedUploadShowsTheUploadError() throws Exception {
        UpdateUserInformationActivity activity = start();
        // Sets an access token the server does not accept, so the upload that follows fails and
        // the status must show the upload error.
        server.dataManager.setAccessToken("expired");
        pickImage(activity);
        ServerRule.await(() -> text(activity, R.id.txtStatus).equals(activity.getString(R.string.uploadError)));
    }

    @Test
    public void verifiedMobileStoresTheSession() {
        UpdateUserInformationActivity activity = start();
        // Clearing the user id and permissions first means the later checks prove that
        // verification itself stores user id 1 and the assessment permission.
        server.dataManager.setCurrentUserId(null);
        server.dataManager.setUserPermissions(List.of());
        verify(activity, "1234");
        assertEquals(activity.getString(R.string.mobileVerified), text(activity, R.id.txtStatus));
        assertEquals(View.GONE, activity.findViewById(R.id.edtCode).getVisibility());
        assertEquals("1", server.dataManager.getCurrentUserId());
        assertTrue(server.dataManager.hasPermission("assessment"));
        String token = activity.getSharedPreferences("session", 0).getString("accessToken", null);
        assertNotEquals("sample-token-1", token);
    }

    @Test
    public void verifyErrorsShowTheServersListOrNothing() {
        UpdateUserInformationActivity activity = start();
        verify(activity, "0000");
        assertEquals("کد تایید نادرست است.", text(activity, R.id.txtErrors));
        // Switches the mobile number to one with no user, so the next verify gets a different
        // error message from the server.
        activity.presenter.mobileLive.set("09999999999");
        verify(activity, "1234");
        assertEquals("کاربری با این شماره موبایل یافت نشد.", text(activity, R.id.txtErrors));
        // With the server stopped no error message comes back, and the error view must be emptied
        // instead of keeping the previous text.
        server.server.stop();
        verify(activity, "1234");
        assertEquals("", text(activity, R.id.txtErrors));
    }
}
