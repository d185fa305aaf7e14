/*
 * Retrofit call that posts the device id as a form field to app_services.php and parses the reply
 * into WebStunServerPojo.
 */
package com.developer.livevideocall.call_screen.webrtc.model;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebStunServer {
    @POST("app_services.php")
    @FormUrlEncoded
    Call<WebStunServerPojo> getIceCandidates(@Field("user_device_id") String userDeviceId);
}
