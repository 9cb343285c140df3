/*
 * Callbacks the avatar presenter uses to report verification, progress, results and errors.
 */
package app.ui.avatar;

import java.util.List;

public interface AvatarUploadView {
    void showErrors(List<String> errors);
    void showUploadError();
    void showProgress(int progress);
    void showUploadSuccess();
    void hideLoading();
    void showVerifiedScreen();
}
