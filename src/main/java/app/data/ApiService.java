/*
 * Retrofit interface that DataManager turns into HTTP calls, one method per endpoint. Request
 * bodies are raw maps written as JSON by Gson, and answers are Gson models wrapped in RxJava
 * types. Balance and logout give an Observable; the rest give a Single that emits one answer or an
 * error.
 */
package app.data;

import com.belrilia.data.model.User;
import com.belrilia.data.model.responseModel.BalanceResponseModel;
import com.belrilia.data.model.responseModel.RegisterFcmTokenResponseModel;
import com.belrilia.data.model.responseModel.ResponseWithStatusCodeModel;
import com.belrilia.data.model.responseModel.TransactionResponseModel;
import com.belrilia.data.model.responseModel.UploadFileResponseModel;
import com.belrilia.data.model.responseModel.UserVerifyResponseModel;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The server's API; paths are relative to AppConstants.BASE_URL. */
public interface ApiService {
    @GET("users/balance/")
    Observable<BalanceResponseModel> getBalance();

    @POST("users/logout/")
    Observable<ResponseWithStatusCodeModel> logout();

    @POST("users/verify/")
    Single<UserVerifyResponseModel> verifyUser(@Body Map body);

    @POST("devices/")
    Single<RegisterFcmTokenResponseModel> registerFcmToken(@Body Map body);

    /**
     * The id fills {id} in the path, and the map's entries are sent as the JSON body.
     */
    @PATCH("users/{id}/")
    Single<User> updateUser(@Path("id") String id, @Body Map body);

    @Multipart
    @POST("files/")
    Single<UploadFileResponseModel> uploadFile(@Part MultipartBody.Part file);

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("transactions/")
    Single<TransactionResponseModel> getAllTransactions(@Query("from") String from, @Query("to") String to,
                                                        @Query("page") String page);
}
