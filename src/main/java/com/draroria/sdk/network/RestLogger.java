package com.draroria.sdk.network;

import com.draroria.sdk.data.LogMessage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Log upload API, relative to Config.logUrl.
 */
public interface RestLogger {
    @POST("logs")
    Call<LogMessage> sendLog(@Body LogMessage logMessage);
}
