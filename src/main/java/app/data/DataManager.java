/*
 * Single gateway the presenters use for stored state and the server. The session file holds the
 * token, profile fields, balance, device token and permission set, while the help file holds tour
 * flags, so clearSession wipes the first and keeps the second. Server methods pass straight to the
 * ApiService built in the constructor, whose client adds the stored token to each request; the
 * returned Observable or Single sends nothing until subscribed. Setters use apply(), so a value
 * can be read at once from memory while the disk write finishes later.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.utils.AppConstants;

import com.belrilia.data.model.User;
import com.belrilia.data.model.responseModel.BalanceResponseModel;
import com.belrilia.data.model.responseModel.RegisterFcmTokenResponseModel;
import com.belrilia.data.model.responseModel.ResponseWithStatusCodeModel;
import com.belrilia.data.model.responseModel.TransactionResponseModel;
import com.belrilia.data.model.responseModel.UploadFileResponseModel;
import com.belrilia.data.model.responseModel.UserVerifyResponseModel;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The session and help flags (SharedPreferences) and the server (Retrofit on AppConstants.BASE_URL). */
public class DataManager {
    private final SharedPreferences session;
    private final SharedPreferences help;
    private final ApiService api;

    public DataManager(Context context) {
        // MODE_PRIVATE makes both files readable only by this app.
        session = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        help = context.getSharedPreferences("help", Context.MODE_PRIVATE);
        // The token is read on each request rather than once, so setAccessToken or clearSession
        // affects the next call without rebuilding the client. With token abc stored, the request
        // carries Authorization: Token abc; with none, it goes out unchanged.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = session.getString("accessToken", null);
            return chain.proceed(token == null ? chain.request()
                    : chain.request().newBuilder().header("Authorization", "Token " + token).build());
        }).build();
        // Gson turns JSON into the model classes, and the RxJava2 adapter lets ApiService return
        // Observable and Single; Retrofit rejects a base URL that does not end in a slash.
        api = new Retrofit.Builder().baseUrl(AppConstants.BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    public Observable<BalanceResponseModel> getBalance() {
        return api.getBalance();
    }

    public Observable<ResponseWithStatusCodeModel> logout() {
        return api.logout();
    }

    public Single<UserVerifyResponseModel> verifyUser(Map body) {
        return api.verifyUser(body);
    }

    public Single<RegisterFcmTokenResponseModel> registerFcmToken(Map body) {
        return api.registerFcmToken(body);
    }

    public Single<User> updateUser(String id, Map body) {
        return api.updateUser(id, body);
    }

    public Single<TransactionResponseModel> getAllTransactions(String from, String to, String page) {
        return api.getAllTransactions(from, to, page);
    }

    /** Uploads the file as the part "file", telling progress (0-100) from the bytes written. */
    public Single<UploadFileResponseModel> uploadFile(File file, IntConsumer progress) {
        // A streaming body reads the file in chunks as it is sent, so the whole file is never held
        // in memory and progress can follow the bytes written.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // File.length() is 0 for a missing file, and the bytes writeTo emits must match
                // this count.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Trace for a 20000-byte file when each read returns 8192 bytes: progress gets
                // 100*8192/20000 = 40 by integer division, then 81, then 100 after the last 3616
                // bytes.
                long written = 0;
                long read;
                try (Source source = Okio.source(file)) {
                    Buffer buffer = new Buffer();
                    // read gives -1 at end of file, and try-with-resources closes the source even
                    // if writing to the sink throws.
                    while ((read = source.read(buffer, 8192)) != -1) {
                        sink.write(buffer, read);
                        written += read;
                        // Math.max keeps the divisor at least 1; an empty file never enters the
                        // loop, so progress is never called. The callback runs on the thread doing
                        // the request.
                        progress.accept((int) (100 * written / Math.max(1, file.length())));
                    }
                }
            }
        };
        // The form field is named file and carries the file's own name.
        return api.uploadFile(MultipartBody.Part.createFormData("file", file.getName(), body));
    }

    /**
     * Drops every session key, the token included, so later requests carry no Authorization
     * header.
     */
    public void clearSession() {
        session.edit().clear().apply();
    }

    public void setAccessToken(String token) {
        session.edit().putString("accessToken", token).apply();
    }

    public void setCurrentUserId(String id) {
        session.edit().putString("userId", id).apply();
    }

    public String getCurrentUserId() {
        return session.getString("userId", null);
    }

    public void setCurrentUserFirstName(String firstName) {
        session.edit().putString("firstName", firstName).apply();
    }

    public void setCurrentUserLastName(String lastName) {
        session.edit().putString("lastName", lastName).apply();
    }

    /** First and last name, each "null" when not stored. */
    public String getCurrentUserName() {
        return session.getString("firstName", null) + " " + session.getString("lastName", null);
    }

    public void setCurrentUserMobile(String mobile) {
        session.edit().putString("mobile", mobile).apply();
    }

    public String getCurrentUserMobile() {
        return session.getString("mobile", null);
    }

    public void setCurrentUserAvatar(String avatar) {
        session.edit().putString("avatar", avatar).apply();
    }

    public String getCurrentUserAvatar() {
        return session.getString("avatar", null);
    }

    public void setCurrentUserUsername(String username) {
        session.edit().putString("username", username).apply();
    }

    public String getCurrentUserUsername() {
        return session.getString("username", null);
    }

    public void setUserBalance(long balance) {
        session.edit().putLong("balance", balance).apply();
    }

    public long getUserBalance() {
        // Returns 0 when no balance has been stored.
        return session.getLong("balance", 0);
    }

    public void setUserRoleDisplay(String roleDisplay) {
        session.edit().putString("roleDisplay", roleDisplay).apply();
    }

    public void setFcmToken(String token) {
        session.edit().putString("fcmToken", token).apply();
    }

    public String getFcmToken() {
        return session.getString("fcmToken", null);
    }

    public void setFcmTokenRegistered(boolean registered) {
        session.edit().putBoolean("fcmTokenRegistered", registered).apply();
    }

    public void setUserPermissions(List<String> permissions) {
        // A set drops duplicates and order; null removes the key, after which every hasPermission
        // check is false.
        session.edit().putStringSet("permissions", permissions == null ? null : new HashSet<>(permissions)).apply();
    }

    /** A create action's type (course, workOut, exerciseProgram, assessment) or a role the user holds. */
    public boolean hasPermission(String permission) {
        // The empty default makes every check false when no set is stored; the role checks below
        // work the same way.
        return session.getStringSet("permissions", new HashSet<>()).contains(permission);
    }

    public boolean hasStaffRole() {
        return hasPermission("staff");
    }

    public boolean hasManagerRole() {
        return hasPermission("manager");
    }

    public boolean hasOperatorRole() {
        return hasPermission("operator");
    }

    public boolean hasPartnerRole() {
        return hasPermission("partner");
    }

    /**
     * Each help flag defaults to false, so a tour counts as not shown until its setter stores
     * true.
     */
    public boolean isMainHelpShown() {
        return help.getBoolean("main", false);
    }

    public void setMainHelpShown(boolean shown) {
        help.edit().putBoolean("main", shown).apply();
    }

    public boolean isMainCreateHelpShown() {
        return help.getBoolean("mainCreate", false);
    }

    public void setMainCreateHelpShown(boolean shown) {
        help.edit().putBoolean("mainCreate", shown).apply();
    }

    public void setCourseHelpShown(boolean shown) {
        help.edit().putBoolean("course", shown).apply();
    }

    public void setWorkOutHelpShown(boolean shown) {
        help.edit().putBoolean("workOut", shown).apply();
    }

    public void setExerciseProgramHelpShown(boolean shown) {
        help.edit().putBoolean("exerciseProgram", shown).apply();
    }

    public void setAssessmentHelpShown(boolean shown) {
        help.edit().putBoolean("assessment", shown).apply();
    }

    public void setGymHelpShown(boolean shown) {
        help.edit().putBoolean("gym", shown).apply();
    }

    public void setProfileHelpShown(boolean shown) {
        help.edit().putBoolean("profile", shown).apply();
    }
}
