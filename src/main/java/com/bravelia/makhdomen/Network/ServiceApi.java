/*
 * Declares the HTTP calls the app makes, as a Retrofit interface whose methods Retrofit turns into
 * requests. Each method maps its arguments onto request headers, URL query parameters, form fields
 * or multipart parts, and returns an unexecuted Call that the caller runs and whose body Retrofit
 * converts into the named response model. Most calls repeat the same app_version, os and lang
 * headers, and signed-in calls add an Authorization header. The caller must therefore pass those
 * values positionally on every call. Some endpoints appear several times with different parameter
 * sets, such as with and without an image.
 */
package com.bravelia.makhdomen.Network;

import com.bravelia.makhdomen.models.BankAccountResponse;
import com.bravelia.makhdomen.models.BankPayResponse;
import com.bravelia.makhdomen.models.BaseResponse;
import com.bravelia.makhdomen.models.ChangeLanguageResponse;
import com.bravelia.makhdomen.models.ChatMessageResponse;
import com.bravelia.makhdomen.models.CommentsResponse.CommentsResponse;
import com.bravelia.makhdomen.models.CreateComplaintResponse;
import com.bravelia.makhdomen.models.GooglePlacesModels.PlacesModel;
import com.bravelia.makhdomen.models.HorizontalHomeResponse;
import com.bravelia.makhdomen.models.ListDataResponse.ListResponse;
import com.bravelia.makhdomen.models.LocationResponse.LocationResponse;
import com.bravelia.makhdomen.models.MessagesRespons.MessagesResponse;
import com.bravelia.makhdomen.models.MyStoresResponse;
import com.bravelia.makhdomen.models.NotificationsResponse;
import com.bravelia.makhdomen.models.OrderModel.OrderOfferResponse;
import com.bravelia.makhdomen.models.OrderModel.OrdersResponse;
import com.bravelia.makhdomen.models.PlaceDetailsResponse.PlaceDetailsModel;
import com.bravelia.makhdomen.models.PlaceInfo.PlaceInfoResponse;
import com.bravelia.makhdomen.models.PlacesResponse;
import com.bravelia.makhdomen.models.RegisterResponse.RegisterResponse;
import com.bravelia.makhdomen.models.ResetCodeResponse;
import com.bravelia.makhdomen.models.TermsAboutPrivacyResonse;
import com.bravelia.makhdomen.models.TermsConditionsResponse;
import com.bravelia.makhdomen.models.UploadImageResponse;
import com.bravelia.makhdomen.models.UserProfileResponse;
import com.bravelia.makhdomen.models.ViewAllComplaintsResponse;
import com.bravelia.makhdomen.models.WaitingOrders.NewOrderResponse;
import com.bravelia.makhdomen.models.WaitingOrders.WaitingOrdersResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ServiceApi {
    /**
     * The fixed sensor=true stays in the URL, and Retrofit appends latlng, language and key after
     * it. latlng is a single caller-built string, so its format is whatever the caller
     * concatenates. No lang or Authorization header is sent here.
     */
    @GET("geocode/json?sensor=true")
    Call<LocationResponse> getLocation(@Header("app_version") int appVersion, @Header("os") String os, @Query("latlng") String currentLatLang, @Query("language") String locale,@Query("key")String key);

    @FormUrlEncoded
    @POST("signup")
    Call<RegisterResponse> getSignup(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang, @Query("full_name") String nameRegisteredit, @Query("email") String emailRegisteredit,
                                    @Query("mobile") String mobileRegisteredit, @Query("city_id") int citySpinnerData, @Field("password") String passRegisteredit,
                                    @Query("latitude") String latitude, @Query("longitude") String longitude,
                                     @Query("fcm_token") String FCMToken, @Query("device_type") String deviceType, @Query("gender") String sexValue);

    /**
     * Unlike signup, latitude and longitude are doubles, which Retrofit converts with
     * String.valueOf. For example, 24.7136 becomes "24.7136" but 0.00001 becomes "1.0E-5". The
     * server therefore receives scientific notation for very small values.
     */
    @FormUrlEncoded
    @POST("signin")
    Call<RegisterResponse> getSignin(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang,
                                     @Query("mobile") String mobileRegisteredit,
                                     @Field("password") String passRegisteredit, @Query("latitude") double latitude, @Query("longitude") double longitude,
                                                @Query("fcm_token") String FCMToken, @Query("device_type") String deviceType);

    /**
     * The Authorization value is copied into the header verbatim, so any scheme prefix the server
     * expects must already be part of the string. The activation code goes in the query.
     */
    @POST("auth/activate")
    Call<RegisterResponse> activateAccount(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization, @Header("lang") String lang, @Query("code") String code);

    /**
     * This call sends no lang header, unlike the resend call below it, so the response language is
     * whatever the server picks by default.
     */
    @POST("auth/ask_reset")
    Call<BaseResponse> askResetPass(@Header("app_version") int appVersion, @Header("os") String os, @Query("mobile") String mobile);

    @POST("auth/resend_reset_forgot_pass_code")
    Call<BaseResponse> resendReset(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang, @Query("mobile") String mobile);

    /**
     * mobile rides in the URL while reset_code is the single form field in the body.
     */
    @FormUrlEncoded
    @POST("auth/validate_activation_sms")
    Call<ResetCodeResponse> validateResetCode(@Header("app_version") int appVersion, @Header("os") String os, @Query("mobile") String mobile, @Field("reset_code") String reset_code);

    /**
     * Both values are form fields, and nothing here identifies the user besides the reset code. No
     * mobile or Authorization is sent.
     */
    @FormUrlEncoded
    @POST("auth/do_reset")
    Call<RegisterResponse> doReset(@Header("app_version") int appVersion, @Header("os") String os, @Field("password") String password, @Field("reset_code") String reset_code);

    /**
     * POST with only headers: Retrofit sends an empty request body. The same shape repeats for
     * nationalities and category.
     */
    @POST("cities")
    Call<ListResponse> getcities(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    @POST("nationalities")
    Call<ListResponse> getcountries(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    @POST("category")
    Call<HorizontalHomeResponse> getCategories(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    /**
     * The place is addressed by google_place_id, a string key rather than a numeric id.
     */
    @POST("place/info")
    Call<PlaceInfoResponse> getPlaceInfo(@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("google_place_id") String google_place_id);

    /**
     * This and the next method hit the same endpoint. Here every field goes in the query string.
     * expected_price, latitude and longitude are doubles and follow the String.valueOf rule shown
     * for signin.
     */
    @POST("order/create_new")
    Call<BaseResponse> createOrderwithoutImage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("google_place_id") String googlePlaceId, @Query("content") String content, @Query("time_through") String time_through, @Query("expected_price") double expected_price,
                                               @Query("latitude") double latitude, @Query("longitude") double longitude);

    @Multipart
    @POST("order/create_new")
    Call<BaseResponse> createOrderwithImage(@Header("app_version") int appVersion, @Header("os") String os,@Header("Authorization") String Authorization, @Header("lang") String lang, @Query("google_place_id") String googlePlaceId, @Query("content") String content, @Query("time_through") String time_through, @Query("expected_price") double expected_price,
                                            @Query("latitude") double latitude, @Query("longitude") double longitude, @Part MultipartBody.Part file);

    /**
     * notification_id is an int, so ids beyond the int range cannot be expressed through this
     * call.
     */
    @POST("notification/delete")
    Call<BaseResponse> deleteNotifications (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization, @Header("lang") String lang, @Query("notification_id") int notification_id);

    /**
     * History is keyed by order_id, and its result type differs from the ChatMessageResponse
     * returned by image sends.
     */
    @POST("chat/history")
    Call<MessagesResponse> getChatHistory(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("order_id") int order_id);

    @POST("place/my_stores")
    Call<MyStoresResponse> getMyStores (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization, @Header("lang") String lang);

    @POST("order/my_active_orders")
    Call<OrdersResponse> getclientActiveOrders (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization, @Header("lang") String lang);

    @POST("order/my_finished_orders")
    Call<OrdersResponse> getclientFinishedOrders (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang);

    /**
     * The refuse and accept calls below take offer_id rather than order_id, and they return only
     * the shared BaseResponse.
     */
    @POST("order/refuse_offer")
    Call<BaseResponse> refuseOfferfromClient (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("offer_id") int offer_id);

    @POST("order/accept_offer")
    Call<BaseResponse> acceptOfferfromClient (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("offer_id") int offer_id);

    /**
     * star is a float and is rendered with String.valueOf, so 4f is sent as "4.0" and 4.5f as
     * "4.5". The comment is percent-encoded into the URL.
     */
    @POST("order/client_rate")
    Call<BaseResponse> clientRateDriver (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("order_id") int order_id, @Query("star") float star, @Query("comment") String comment);

    @POST("order/driver_approve_client_cancle_order")
    Call<BaseResponse> acceptCancel (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("order_id") int order_id);

    @POST("order/delivery_active_orders")
    Call<OrdersResponse> getdeliveryActiveOrders (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang);

    /**
     * Switches delegate status for the place named by google_place_id. The response carries only
     * the base fields.
     */
    @POST("user/switch_delegate")
    Call<BaseResponse> switchMandoob(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("google_place_id") String google_place_id);

    @POST("place/waiting_orders")
    Call<WaitingOrdersResponse> getWaitingOrders(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("google_place_id") String google_place_id);

    /**
     * This mirrors clientRateDriver but hits a different path. The float star becomes text the
     * same way, with 5f sent as "5.0".
     */
    @POST("order/driver_rate_client")
    Call<BaseResponse> driverRateClient(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("order_id") int orderId, @Query("star") float star, @Query("comment") String comment);

    /**
     * Here lang comes before Authorization and order_id is a String, unlike neighbouring order
     * calls. Both headers are Strings, so swapped arguments still compile and send the wrong
     * values.
     */
    @POST("order/delete")
    Call<BaseResponse> deleteOrder(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang ,@Header("Authorization") String Authorization, @Query("order_id") String order_id);

    @POST("order/driver_withdrawal")
    Call<BaseResponse> withdrawOrder(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("order_id") int order_id);

    @POST("order/delivery_finished_orders")
    Call<OrdersResponse> getdeliveryFinishedOrders(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang );

    @POST("order/finish")
    Call<BaseResponse> finishOrderfromDelivery(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("order_id") int order_id);

    @POST("user/my_comments")
    Call<CommentsResponse> getComments(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang );

    /**
     * Needs no Authorization, and the language goes as a query parameter instead of the lang
     * header.
     */
    @POST("places/nearset")
    Call<PlacesResponse> getNearest(@Header("app_version") int appVersion, @Header("os") String os,
                                    @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("language") String locale);

    /**
     * searchString is percent-encoded into the name parameter, and a null value drops the
     * parameter entirely.
     */
    @POST("places/search")
    Call<PlacesResponse> getSearch(@Header("app_version") int appVersion, @Header("os") String os, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("name") String searchString, @Query("language") String language);

    /**
     * The text and image calls share this endpoint. Here type and value are both query parameters,
     * so the message text is limited by URL length. The result type is BaseResponse rather than
     * ChatMessageResponse.
     */
    @POST("chat/send")
    Call<BaseResponse> sendTextMessage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization,  @Header("lang") String lang, @Query("order_id") int orderId, @Query("type") String type, @Query("value") String sendMsg);

    /**
     * The image goes in the multipart body while order_id and type stay in the URL. This variant
     * returns ChatMessageResponse.
     */
    @Multipart
    @POST("chat/send")
    Call<ChatMessageResponse> sendImageMessage(@Header("app_version") int appVersion, @Header("os") String os,@Header("Authorization") String Authorization,  @Header("lang") String lang, @Query("order_id") int orderId, @Query("type") String type, @Part MultipartBody.Part file);

    /**
     * price, latitude and longitude are all doubles sent through String.valueOf. A price of 15.0
     * is sent as "15.0".
     */
    @POST("order/send_offer")
    Call<BaseResponse> sendOfferfromDelivery(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("order_id") int order_id, @Query("price") double price, @Query("latitude") double latitude, @Query("longitude") double longitude);

    @POST("order/read_offer")
    Call<OrderOfferResponse> readOfferfromClient (@Header("app_version") int appVersion ,@Header("os") String os ,@Header("Authorization") String Authorization ,@Header("lang") String lang ,@Query("offer_id") int offer_id);

    /**
     * The path ends in "?", and Retrofit appends the query parameters after it. Passing null for
     * pagetoken omits it, which is how a first page differs from a later one.
     */
    @GET("json?")
    Call<PlacesModel> getPlaces (@Query("location") String targetLatLng, @Query("radius") String radius,
                                 @Query("type") String Type, @Query("key") String Key, @Query("language") String language, @Query("pagetoken") String NEXTPAGE);

    /**
     * Ranks by the caller's rankby string instead of a radius, and pages with the same nullable
     * pagetoken.
     */
    @GET("json?")
    Call<PlacesModel> searchPlaces (@Query("query") String text, @Query("location") String targetLatLng, @Query("rankby") String Rank,
                                 @Query("key") String Key, @Query("language") String language, @Query("pagetoken") String NEXTPAGE);
    /**
     * Returns a PlaceDetailsModel, not a PlacesModel, for a single placeid.
     */
    @GET("json?")
    Call<PlaceDetailsModel> getPlaceDetails (@Query("placeid") String place_id, @Query("key") String key, @Query("language") String language);

    /**
     * Like getNearest, this call has no Authorization header. It sends the key as a query
     * parameter.
     */
    @POST("places/category_filter")
    Call<PlacesResponse> getCategoryPlaces(@Header("app_version") int appVersion, @Header("os") String os, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("key") String Key, @Query("language") String language);

    /**
     * This call carries its credential in a header named auth, so the caller passes the token
     * through that header.
     */
    @POST("auth/resend_code")
    Call<BaseResponse> ResendCode(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang, @Header("auth")String auth);

    @POST("auth/signout")
    Call<BaseResponse> signOut(@Header("app_version") int appVersion, @Header("os") String os,  @Header("Authorization") String Authorization, @Header("lang") String lang);

    /**
     * lang precedes Authorization in this signature, so callers must follow this order rather than
     * the one most calls use.
     */
    @POST("my_notifications")
    Call<NotificationsResponse> getNotifications(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang, @Header("Authorization") String Authorization);


    /**
     * Coordinates go under lat and lng, not the latitude and longitude names used elsewhere.
     */
    @POST("order/details")
    Call<NewOrderResponse> getOrderDetails(@Header("app_version") int appVersion, @Header("os") String os ,@Header("Authorization") String Authorization, @Header("lang") String lang, @Query("order_id") int order_id, @Query("lat") double mlat, @Query("lng")double mlng);

    /**
     * Sends the social type and token, and returns the same RegisterResponse as the password
     * sign-in.
     */
    @POST("social_auth_checker")
    Call<RegisterResponse> socialAuth(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang,
                                   @Query("social_type") String social_type,
                                   @Query("social_token") String social_token, @Query("fcm_token") String FCMToken, @Query("device_type") String deviceType);

    /**
     * This is the signup shape plus social_type and social_token, without gender. password is
     * still the single form field in the body.
     */
    @FormUrlEncoded
    @POST("social_auth")
    Call<RegisterResponse> socialSignup(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang, @Query("full_name") String nameRegisteredit, @Query("email") String emailRegisteredit,
                                        @Query("mobile") String mobileRegisteredit, @Query("city_id") int citySpinnerData, @Field("password") String passRegisteredit,
                                        @Query("latitude") String latitude, @Query("longitude") String longitude,
                                        @Query("fcm_token") String FCMToken, @Query("device_type") String deviceType, @Query("social_type") String social_type,
                                        @Query("social_token") String social_token);

    /**
     * privacy_policy, terms and about share one response model. terms_conditions below uses its
     * own.
     */
    @POST("privacy_policy")
    Call<TermsAboutPrivacyResonse> getPrivacy(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    @POST("terms_conditions")
    Call<TermsConditionsResponse> getMandobTerms(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    @POST("terms")
    Call<TermsAboutPrivacyResonse> getTerms(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    @POST("about")
    Call<TermsAboutPrivacyResonse> getAbout(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    /**
     * Both passwords are form fields, so neither appears in the URL.
     */
    @FormUrlEncoded
    @POST("user/profile/change_password")
    Call<BaseResponse> changePassword (@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Field("old_password") String old_password, @Field("new_password") String new_password);

    /**
     * The lang header and the lang query parameter are separate arguments and can differ in one
     * request.
     */
    @POST("user/change_lang")
    Call<ChangeLanguageResponse> getLanguage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("lang") String language);

    /**
     * Four methods post to complaint/create. They differ only by an optional order_id and an
     * optional image part. Callers choose the one matching the data they have.
     */
    @POST("complaint/create")
    Call<CreateComplaintResponse> getComplaint(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("reason") String reason, @Query("title") String complaintTitle, @Query("content") String complaintBody);

    @Multipart
    @POST("complaint/create")
    Call<CreateComplaintResponse> getComplaintWithImage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("reason") String reason, @Query("title") String complaintTitle, @Query("content") String complaintBody, @Part MultipartBody.Part file);

    @POST("complaint/create")
    Call<CreateComplaintResponse> addComplainToOrder(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("order_id") int order_id, @Query("reason") String reason, @Query("title") String complaintTitle, @Query("content") String complaintBody);

    @Multipart
    @POST("complaint/create")
    Call<CreateComplaintResponse> addComplainToOrderWithImage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("order_id") int order_id, @Query("reason") String reason, @Query("title") String complaintTitle, @Query("content") String complaintBody, @Part MultipartBody.Part file);

    /**
     * Only the code is sent, and the result carries just the base response fields.
     */
    @POST("coupon")
    Call<BaseResponse> coupon (@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("code") String code);

    /**
     * Each of the five file parts must be a prebuilt MultipartBody.Part with its own name. A null
     * part is left out of the body rather than sent empty. The text fields, including national_id,
     * travel in the URL query.
     */
    @Multipart
    @POST("user/convert_membership")
    Call<BaseResponse> convert(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("full_name") String fullName,
                               @Query("national_id") String nationalId, @Query("email") String email, @Query("nationality_id") String nationalityId,
                               @Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @Part MultipartBody.Part file3, @Part MultipartBody.Part file4, @Part MultipartBody.Part file5);

    /**
     * This is a GET and carries no Authorization.
     */
    @GET("bank/accounts")
    Call<BankAccountResponse> getBankAccount (@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang);

    /**
     * price is a String here, so its formatting is entirely up to the caller. The receipt image is
     * the single multipart part.
     */
    @Multipart
    @POST("bank/pay")
    Call<BankPayResponse> getBankPay(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang,
                                     @Query("bank_name") String bankName, @Query("user_name") String accountName, @Query("account_number") String accountNumber,
                                     @Query("price") String price, @Part MultipartBody.Part file);

    /**
     * Uploads one part with no query parameters and returns an UploadImageResponse.
     */
    @Multipart
    @POST("chat/upload_bill")
    Call<UploadImageResponse> uploadImage (@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Part MultipartBody.Part file);

    /**
     * Instead of a google_place_id, this call takes the delivery point as deliver_place_lat and
     * deliver_place_lng doubles. It also sends the requester's latitude and longitude.
     */
    @POST("order/static_create")
    Call<BaseResponse> createStaticOrderwithoutImage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization , @Header("lang") String lang , @Query("deliver_place_lat") double deliver_place_lat, @Query("deliver_place_lng") double deliver_place_lng, @Query("content") String content, @Query("time_through") String time_through, @Query("expected_price") double expected_price,
                                               @Query("latitude") double latitude, @Query("longitude") double longitude);

    /**
     * This is the multipart twin of the static create above, with the same query parameters and
     * one file part in the body.
     */
    @Multipart
    @POST("order/static_create")
    Call<BaseResponse> createStaticOrderwithImage(@Header("app_version") int appVersion, @Header("os") String os,@Header("Authorization") String Authorization, @Header("lang") String lang,@Query("deliver_place_lat") double deliver_place_lat, @Query("deliver_place_lng") double deliver_place_lng, @Query("content") String content, @Query("time_through") String time_through, @Query("expected_price") double expected_price,
                                            @Query("latitude") double latitude, @Query("longitude") double longitude, @Part MultipartBody.Part file);

    /**
     * lang again precedes Authorization, as in getNotifications.
     */
    @POST("user/profile")
    Call<UserProfileResponse> getProfile(@Header("app_version") int appVersion, @Header("os") String os, @Header("lang") String lang, @Header("Authorization") String Authorization);

    /**
     * Four update methods and changeStatus all post to user/profile/update. They differ in whether
     * they send an image part and a city_id.
     */
    @Multipart
    @POST("user/profile/update")
    Call<RegisterResponse> updateProfileWithImage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("full_name") String name, @Part MultipartBody.Part part);

    /**
     * city_id follows the image part in the argument list, though Retrofit still places it in the
     * query string.
     */
    @Multipart
    @POST("user/profile/update")
    Call<RegisterResponse> updateProfileWithImageCity(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("full_name") String name, @Part MultipartBody.Part part, @Query("city_id") int city_id);

    @POST("user/profile/update")
    Call<RegisterResponse> updateProfileWithoutImage(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("full_name") String name);

    @POST("user/profile/update")
    Call<RegisterResponse> updateProfileWithoutImageCity(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("full_name") String name, @Query("city_id") int city_id);

    /**
     * Reuses the profile update path with only the online query value, passed as a
     * caller-formatted String.
     */
    @POST("user/profile/update")
    Call<RegisterResponse> changeStatus(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("online") String online);

    /**
     * Takes an int order_id, unlike deleteOrder, which takes a String.
     */
    @POST("order/client_cancle_order")
    Call<BaseResponse> cancelOrder(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang, @Query("order_id") int order_id);

    /**
     * Takes only headers and returns a ViewAllComplaintsResponse.
     */
    @POST("complaint/all")
    Call<ViewAllComplaintsResponse> getAllComplaints(@Header("app_version") int appVersion, @Header("os") String os, @Header("Authorization") String Authorization, @Header("lang") String lang);
}
