package com.draroria.sdk.network;

import com.draroria.sdk.data.InitMessage;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * REST API of the signalling server, relative to Config.restHost. The listings answer a JSON array
 * of {"id","name","serviceId","status"}.
 */
public interface RestService {
    @POST("init")
    Call<InitMessage> init(@Body InitMessage initMessage);

    @GET("casts/{serviceId}")
    Call<ResponseBody> getRooms(@Path("serviceId") String serviceId);

    @GET("calls/{serviceId}")
    Call<ResponseBody> getCalls(@Path("serviceId") String serviceId);

    @GET("rooms/{serviceId}/{roomId}/channels")
    Call<ResponseBody> getChannels(@Path("serviceId") String serviceId, @Path("roomId") String roomId);
}
