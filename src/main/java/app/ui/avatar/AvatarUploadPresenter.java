/*
 * Verifies a mobile number with a code, and uploads a picture that then becomes the user's avatar;
 * the constructor fills the bound fields from the DataManager's stored user. An upload takes two
 * requests: uploadUserAvatar sends the file and reports progress, then onFileUploaded passes the
 * server's file value to updateAvatar and deletes the local file, and onAvatarSaved stores the
 * avatar and tells the view. A successful verification stores the token, the profile fields and
 * the permissions from the response. Each request is added to compositeDisposable, and its results
 * arrive on the UI scheduler.
 */
package app.ui.avatar;

import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.data.DataManager;
import app.ui.base.BasePresenter;
import app.utils.rx.SchedulerProvider;
import common.network.NetworkUtils;
import common.strings.LogUtils;

import com.belrilia.data.model.User;
import com.belrilia.data.model.responseModel.UploadFileResponseModel;
import com.belrilia.data.model.responseModel.UserVerifyResponseModel;
import com.google.gson.Gson;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class AvatarUploadPresenter extends BasePresenter<AvatarUploadView> {
    public String tag = AvatarUploadPresenter.class.getSimpleName();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<String> mobileLive = new ObservableField<>();
    public final ObservableField<String> avatarUrlLive = new ObservableField<>();
    public final ObservableField<String> nameLive = new ObservableField<>();
    public final ObservableField<String> avatarLive = new ObservableField<>();
    public final ObservableField<String> usernameLive = new ObservableField<>();


    public AvatarUploadPresenter(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        mobileLive.set(dataManager.getCurrentUserMobile());
        nameLive.set(dataManager.getCurrentUserName());
        // The host prefix is added only when a stored avatar exists, so with no avatar
        // avatarUrlLive stays null instead of holding the bare prefix.
        if(dataManager.getCurrentUserAvatar() != null){
            avatarUrlLive.set("https://app.example"+dataManager.getCurrentUserAvatar());
        }

    }

    /** Sends the shown mobile and the code to the server. */
    public void verifyMobile(String code) {
        showLoading(true);
        HashMap<String, Object> body = new HashMap<>();
        // The mobile is read from mobileLive, not passed in, so that field must hold the number
        // before this call; a null there goes into the map as it is.
        body.put("mobile", mobileLive.get());
        body.put("code", code);
        compositeDisposable.add(dataManager.verifyUser(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(this::onUserVerified, this::onVerifyError));
    }

    /**
     * The token is stored first, but the view switches before the profile fields are written, so
     * the screen shown must not read those fields at once. Loading is cleared only after every
     * write is done.
     */
    public void onUserVerified(UserVerifyResponseModel userVerifyResponse) {
        dataManager.setAccessToken(userVerifyResponse.token);
        getView().showVerifiedScreen();
        dataManager.setCurrentUserMobile(userVerifyResponse.user.mobile);
        dataManager.setCurrentUserFirstName(userVerifyResponse.user.first_name);
        dataManager.setCurrentUserLastName(userVerifyResponse.user.last_name);
        dataManager.setCurrentUserAvatar(userVerifyResponse.user.avatar);
        dataManager.setCurrentUserUsername(userVerifyResponse.user.username);
        dataManager.setCurrentUserId(userVerifyResponse.user.id);
        dataManager.setUserPermissions(userVerifyResponse.permissions);
        showLoading(false);
    }

    /**
     * Only an HTTP 400 has its body parsed, as JSON into the same response model; its error list
     * wins over codeError. Any other failure, an empty body (Gson gives null) or a 400 with
     * neither list leaves errors as an empty list, so the view never gets null.
     */
    public void onVerifyError(Throwable throwable) throws Exception {
        List<String> errors = new ArrayList<>();
        if(NetworkUtils.hasHttpStatus(throwable,HttpURLConnection.HTTP_BAD_REQUEST)){
            ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
            // string() reads and closes the body, so it can be read only once; this read is what
            // the throws clause covers.
            UserVerifyResponseModel err = new Gson().fromJson(errorBody.string(),UserVerifyResponseModel.class);
            if(err != null){
                if(err.error != null){
                    errors = err.error;
                }else if(err.codeError != null){
                    errors = err.codeError;
                }
            }
        }
        Log.d(tag, "sendPhoneNumberToServer: "+throwable.getMessage());

        showLoading(false);
        if(getView() != null){
            getView().showErrors(errors);
        }
    }

    /**
     * The avatar stored is the value sent in the update request, not one read back from the
     * response.
     */
    public void onAvatarSaved(String avatar, User user) {
        loading.set(false);
        dataManager.setCurrentUserAvatar(avatar);
        if (getView() != null) {
            getView().showUploadSuccess();
        }
    }

    /**
     * The local file is deleted as soon as the upload succeeds, before updateAvatar's request
     * finishes, so a failed update leaves no local copy to send again.
     */
    public void onFileUploaded(String path,UploadFileResponseModel upload) {
        updateAvatar(upload.file);
        File file = new File(path);
        if(file.exists()){
            file.delete();
        }
    }

    public void updateAvatar(final String avatar){
        HashMap bodyValues = new HashMap<>();
        bodyValues.put("avatar",avatar);


        // subscribeOn acts on the upstream wherever it sits in the chain, so the request still
        // runs on io while results are observed on ui.
        compositeDisposable.add(
                dataManager.updateUser(dataManager.getCurrentUserId(),bodyValues)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .subscribe(user -> {
                            onAvatarSaved(avatar,user);
                        },throwable -> {
                            LogUtils.logThrowable(throwable,LogUtils.startBuilder("sendPhoneNumberToServer: "),tag);
                            loading.set(false);
                            if(getView() != null){
                                getView().showUploadError();
                            }
                        })
        );
    }

    /** Uploads the file at path, with progress, then saves it as the avatar. */
    public void uploadUserAvatar(String path) {
        loading.set(true);
        // The progress lambda is called by the upload itself, outside the Rx chain, so observeOn
        // does not move it; each value is posted to the UI scheduler by hand.
        compositeDisposable.add(dataManager.uploadFile(new File(path),
                        progress -> schedulerProvider.ui().scheduleDirect(() -> onProgress(progress)))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(upload -> onFileUploaded(path, upload), this::onUploadError));
    }

    public void onUploadError(Throwable throwable) {
        loading.set(false);
        if (getView() != null) {
            getView().showUploadError();
        }

        LogUtils.logThrowable(throwable, LogUtils.startBuilder("uploadUserAvatar: hasError "), tag);
    }

    /**
     * Gets the values posted from uploadUserAvatar and passes them straight to the view.
     */
    public void onProgress(int progress) {
        getView().showProgress(progress);
    }
}
