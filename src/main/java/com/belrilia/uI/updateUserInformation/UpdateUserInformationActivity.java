/*
 * Shows the presenter's stored name, mobile and avatar address once at creation, then wires three
 * actions: tapping the avatar opens a viewer dialog, a button opens an image picker, and a button
 * sends the typed code to presenter.verifyMobile. A picked image is copied into the cache folder
 * and its path is handed to presenter.uploadUserAvatar. The presenter reports back through the
 * AvatarUploadView methods, which write only to txtStatus and txtErrors. Those fields are set in
 * onCreate, so the callbacks must not arrive before it.
 */
package com.belrilia.uI.updateUserInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.avatar.AvatarUploadPresenter;
import app.ui.avatar.AvatarUploadView;
import app.ui.avatarviewer.UserAvatarViewerDialog;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import common.network.NetworkUtils;

import com.belrilia.tamrinet.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

/** Edit profile: the stored name, mobile and avatar; avatar change and mobile verification. */
public class UpdateUserInformationActivity extends BaseActivity implements AvatarUploadView {
    /**
     * Request code for the image picker; onActivityResult ignores results carrying any other code.
     */
    public static final int PICK_IMAGE = 1;
    public AvatarUploadPresenter presenter;
    private TextView txtStatus;
    private TextView txtErrors;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, UpdateUserInformationActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_information;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public BaseViewModel getViewModel() {
        // The presenter doubles as the view model that BaseActivity asks for, so both roles share
        // one object and its state.
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the presenter's view before any click handler can reach the
        // presenter, so progress, error and success callbacks have a target.
        presenter.setView(this);
        ((TextView) findViewById(R.id.txtName)).setText(presenter.nameLive.get());
        ((TextView) findViewById(R.id.txtMobile)).setText(presenter.mobileLive.get());
        ((TextView) findViewById(R.id.txtAvatarUrl)).setText(presenter.avatarUrlLive.get());
        txtStatus = findViewById(R.id.txtStatus);
        txtErrors = findViewById(R.id.txtErrors);
        // Builds the full address from the stored avatar path only when tapped: "/media/a.png" is
        // appended to BASE_URL with its trailing slashes removed, and a null or empty path yields
        // "".
        findViewById(R.id.imgAvatar).setOnClickListener(v -> UserAvatarViewerDialog
                .newInstance(NetworkUtils.buildAvatarUrl(presenter.dataManager.getCurrentUserAvatar())).showIn(getSupportFragmentManager()));
        findViewById(R.id.btnChangeAvatar).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        EditText edtCode = findViewById(R.id.edtCode);
        // The code is read when the button is clicked, not at creation, so the text sent is
        // whatever was typed last.
        findViewById(R.id.btnVerify).setOnClickListener(v -> presenter.verifyMobile(edtCode.getText().toString()));
    }

    /** Copies the picked image to the cache folder and uploads that copy. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null result all end here, with nothing copied
        // or uploaded.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The millisecond timestamp keeps successive picks in separate files; Files.copy throws
        // when the target already exists, so a clash lands in showUploadError.
        File copy = new File(getCacheDir(), "avatar-" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Files.copy(in, copy.toPath());
            // The upload starts only after the whole copy succeeded; a failure to open, copy or
            // call the presenter is reported through showUploadError.
            presenter.uploadUserAvatar(copy.getPath());
        } catch (Exception e) {
            showUploadError();
        }
    }

    @Override
    public void showErrors(List<String> errors) {
        // Each error goes on its own line; an empty list clears the text.
        txtErrors.setText(TextUtils.join("\n", errors));
    }

    @Override
    public void showUploadError() {
        txtStatus.setText(R.string.uploadError);
    }

    @Override
    public void showProgress(int progress) {
        // Shown as a percentage, for example 42 becomes "42%".
        txtStatus.setText(progress + "%");
    }

    @Override
    public void showUploadSuccess() {
        txtStatus.setText(R.string.uploadSuccess);
    }

    @Override
    public void hideLoading() {
        // Clears txtStatus, including any earlier success or error message.
        txtStatus.setText("");
    }

    @Override
    public void showVerifiedScreen() {
        txtStatus.setText(R.string.mobileVerified);
        txtErrors.setText("");
        // The code field and verify button are hidden, and old errors are cleared, so the verified
        // state cannot be submitted again from this screen.
        findViewById(R.id.edtCode).setVisibility(View.GONE);
        findViewById(R.id.btnVerify).setVisibility(View.GONE);
    }
}
