/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method maps to one
 * request. Retrofit builds the URL from the path template and the @Path and @Query values, and the
 * body from @Field, @FieldMap, @Body or @Part; the caller runs the returned Call with execute or
 * enqueue. Relative paths such as api/users extend the base URL, while a leading slash resolves
 * against the host root. Replies are parsed into the declared model types, except ResponseBody,
 * JsonObject and JsonArray, which leave parsing to the caller. Several methods share one URL and
 * differ only in query parameters or body encoding.
 */
package chat.friendsapp.qtalk.network;

import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.model.Event;
import chat.friendsapp.qtalk.model.Invitations;
import chat.friendsapp.qtalk.model.Login;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.Notification;
import chat.friendsapp.qtalk.model.PhoneNumber;
import chat.friendsapp.qtalk.model.Profile;
import chat.friendsapp.qtalk.model.Reputation;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.model.RoomMember;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.STTRequestBody;
import chat.friendsapp.qtalk.model.STTResult;
import chat.friendsapp.qtalk.model.Signup;
import chat.friendsapp.qtalk.model.TTS;
import chat.friendsapp.qtalk.model.TTSData;
import chat.friendsapp.qtalk.model.Trans;
import chat.friendsapp.qtalk.model.Translation;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.model.Version;
import chat.friendsapp.qtalk.model.Video;
import chat.friendsapp.qtalk.model.ViewCount;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    //Login
    @FormUrlEncoded
    @POST("api/login")
    Call<Login> login(
            @Field("username") String username,
            @Field("password") String password
    );
    //signup
    @FormUrlEncoded
    @POST("api/users")
    Call<Signup> postUsers(
            @Field("email") String email,
            @Field("password") String password,
            @Field("image") String image
    );
    //Password Reset
    @FormUrlEncoded
    @POST("api/password-reset-emails")
    Call<ResponseBody> findPassword(
            @Field("email") String email
    );
    //Find Users
    @GET("api/users")
    Call<List<User>> getUsersForPhoneNumber(
            @Query("phoneNumber") String phoneNumber
    );
    /**
     * This is the same api/users lookup as the phone-number query, filtered by the username
     * parameter instead; a null argument drops the parameter from the URL, so the request becomes
     * an unfiltered listing.
     */
    @GET("api/users")
    Call<List<User>> getUserForUsername(
            @Query("username") String userName
    );
    /**
     * Sends the value as the name query parameter, not as username.
     */
    @GET("api/users")
    Call<List<User>> getUserForUsername2(
            @Query("name") String name
    );
    @GET("api/users/{id}")
    Call<User> getUser(
            @Path("id") String id
    );
    /**
     * Uses the literal me segment instead of a user id, unlike deleteMember below, and parses the
     * reply as ResponseError rather than returning the raw body.
     */
    @DELETE("api/rooms/{roomId}/members/me")
    Call<ResponseError> deleteMemberForLeave(
            @Path("roomId") String roomId
    );
    @DELETE("api/rooms/{roomId}/members/{userId}")
    Call<ResponseBody> deleteMember(
            @Path("roomId") String roomId
            , @Path("userId") String userId
    );
    //Find Friends
    @GET("api/friends")
    Call<List<User>> getFriends(
    );
    //Add Friends
    @FormUrlEncoded
    @POST("api/friends")
    Call<ResponseBody> postFriends(
          @Field("friend") String friend
    );
    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path in the base URL. The key goes out as a query parameter, and the request body is
     * serialized from STTRequestBody.
     */
    @POST("/v1/speech:recognize")
    Call<STTResult> postSTT(
            @Query("key") String apikey,
            @Body STTRequestBody sTTRequestBody
    );
    /**
     * The text is substituted into the URL path and percent-encoded there, so long text lengthens
     * the URL itself; getTTS2 uses the same template but parses the reply into TTS.
     */
    @GET("api/tts/lang/{targetLang}/text/{text}")
    Call<TTSData> getTTS(
            @Path("targetLang") String targetLang,
            @Path("text") String text
    );
    @GET("api/tts/lang/{lang}/text/{text}")
    Call<TTS> getTTS2(
            @Path("lang") String lang,
            @Path("text") String text
    );
    /**
     * The api/rooms queries from here through getRoomsForIdAndQuery hit one URL and differ only in
     * the query parameters they add. Booleans are written as true or false, and a null String is
     * left out of the URL.
     */
    @GET("api/rooms")
    Call<List<Rooms>> getRoomsForRecommended(
            @Query("recommended") boolean recommended,
            @Query("sort") String sort
    );
  @GET("api/rooms")
           Call<List<Rooms>> getRoomsForTags(
            @Query("tag") String tag
    );
  @GET("api/rooms")
   Call<List<Rooms>> getRoomsForName(
          @Query("sort") String sort,
          @Query("q") String q
  );
  @GET("api/rooms")
   Call<List<Rooms>> getRoomsForVerify(
          @Query("verified") boolean verified,
          @Query("sort") String sort
  );
  @GET("api/rooms")
   Call<List<Rooms>> getRoomsForIdAndQuery(
            @Query("parent") String parent
    );
    @PUT("api/rooms/{room}/members/me/last-read-at")
    Call<ResponseBody> putLastReadAt(
            @Path("room") String room
    );
    /**
     * getMessages, getTest, getRoomImages, getMessagesLoadMore and getMessagesForQuery all request
     * this messages URL; getTest returns the raw JSON array, while the others parse it into
     * Message lists.
     */
    @GET("api/rooms/{id}/messages")
    Call<List<Message>> getMessages(
            @Path("id") String id
    );
    @GET("api/rooms/{id}/messages")
    Call<JsonArray> getTest(
            @Path("id") String id
    );
    /**
     * The int limit is sent with every call because a primitive cannot be null, whereas a null
     * has, base or operation is omitted from the URL.
     */
    @GET("api/rooms/{id}/messages")
    Call<List<Message>> getRoomImages(
            @Path("id") String id,
            @Query("has") String has,
            @Query("base") String base,
            @Query("limit") int limit,
            @Query("operation") String operation
    );
    @GET("api/rooms/{id}/messages")
    Call<List<Message>> getMessagesLoadMore(
            @Path("id") String id,
            @Query("base") String base,
            @Query("operation") String operation
    );
    @GET("api/rooms/{id}/messages")
    Call<List<Message>> getMessagesForQuery(
            @Path("id") String id,
            @Query("has") String has
    );
    @GET("api/me")
    Call<User> getMe(

    );
    /**
     * Overloaded with the form version of putMeDevices further down, and Java picks the overload
     * by argument type. Passing a User sends it serialized as the body, while passing a List sends
     * repeated form fields.
     */
    @PUT("api/me")
    Call<User> putMeDevices(
            @Body User user
    );
    @GET("api/tags")
    Call<List<String>> getAllTags(
    );
    @GET("api/app-version")
    Call<Version> getAppVersion(
    );
    @GET("api/rooms/{id}")
    Call<Rooms> getRoomsForId(
            @Path("id") String Id
    );
    @PUT("api/rooms/{id}")
    Call<Rooms> putRoomsNotice(
            @Path("id") String id,
            @Body Rooms room
    );
    @GET("api/me/rooms")
    Call<List<Rooms>> getMeRooms(
    );
    @GET("api/me/rooms")
    Call<List<Rooms>> getMeRoom(
    );
    @GET("api/external-links")
    Call<List<JsonObject>> getExternalLinks(
    );
    @GET("api/ads")
    Call<List<JsonObject>> getAdInfo(
    );
    @GET("api/configurations/app")
    Call<AppSetting> getAppSetting(
    );
    @GET("api/rooms/{roomId}/ad")
    Call<RoomAd> getRoomAd(
            @Path("roomId") String roomId
    );
    @FormUrlEncoded
    @POST("api/messages")
    Call<Message> postMessage(
            @FieldMap HashMap<String, String> fields
    );
    /**
     * Retrofit turns each Object value into a string before form-encoding it.
     */
    @FormUrlEncoded
    @POST("api/messages")
    Call<Message> postMessage2(
            @FieldMap HashMap<String, Object> fields
    );
    /**
     * Sends the JsonObject itself as the body under the declared JSON content type, so values need
     * not be flat strings.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/messages")
    Call<Message> postMessage3(
            @Body JsonObject param
    );
    @FormUrlEncoded
    @POST("api/messages")
    Call<Message> postImageMessage(
            @Field("room") String room,
            @Field("image") String image
    );
    @POST("api/messages")
    Call<Message> postFileMessage(
            @Body Message message
    );
    @DELETE("api/messages/{id}")
    Call<JsonObject> deleteMsg(
            @Path("id") String id
    );
    /**
     * Each List is expanded into one repeated form entry per element, and a null list or null
     * parent is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/rooms")
    Call<Rooms> postRoom(
            @Field("name") String name,
            @Field("image") String image,
            @Field("tags") List<String> tags,
            @Field("permissions") List<String> permissions,
            @Field("private") boolean bool,
            @Field("parent") String parent
    );
    @PUT("api/rooms/{id}")
    Call<Rooms> putRooms(
            @Path("id") String id,
            @Body Rooms room
    );
    /**
     * Sends only name and private; no image, tags or parent are included in this form.
     */
    @FormUrlEncoded
    @POST("api/rooms")
    Call<Rooms> postPersonalRoom(
         @Field("name") String name,
         @Field("private") boolean bool
    );
    @DELETE("api/rooms/{id}")
    Call<ResponseBody> deleteRooms(
            @Path("id") String id
    );
    /**
     * Same URL as putRooms, but with a JsonObject the caller builds, so only the keys it sets are
     * sent.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("api/rooms/{id}")
    Call<Rooms> putRooms2(
            @Path("id") String id,
            @Body JsonObject param
    );
    /**
     * This form-encoded putRooms overload takes the fixed fields from the map and repeats tags and
     * restrictions once per element; a null in the map throws when the request is built.
     */
    @FormUrlEncoded
    @PUT("api/rooms/{id}")
    Call<Rooms> putRooms(
            @Path("id") String id,
            @FieldMap HashMap<String, String> fields,
            @Field("tags") List<String> tags,
            @Field("restrictions") List<String> restrictions
    );
    /**
     * putRoomMemberForUser and getRoomMember name the user by id, whereas putRoomMember and
     * getRoomMemberMe below use the literal me segment.
     */
    @PUT("api/rooms/{roomId}/members/{userId}")
    Call<ResponseBody> putRoomMemberForUser(
            @Path("roomId") String roomId
            , @Path("userId") String userId
    );
    @GET("api/rooms/{roomId}/members/{userId}")
    Call<Member> getRoomMember(
            @Path("roomId") String roomId
            , @Path("userId") String userId
    );
    @PUT("api/rooms/{room}/members/me")
    Call<ResponseBody> putRoomMember(
            @Path("room") String room
    );
    @GET("api/rooms/{room}/members/me")
    Call<Member> getRoomMemberMe(
            @Path("room") String room
    );
    /**
     * Addresses the member by id under api/members instead of under a room path.
     */
    @PUT("api/members/{id}/permissions")
    Call<RoomMember> putMember(
            @Path("id") String id,
            @Body Member member
    );
    @GET("api/rooms/{id}/members")
    Call<List<Member>> getMemebers(
            @Path("id") String id
    );
    /**
     * All six values are form fields, and any null one is left out of the request.
     */
    @FormUrlEncoded
    @PUT("api/rooms/{roomId}/ad")
    Call<RoomAd> putRoomAd(
            @Path("roomId") String roomId,
            @Field("image") String image,
            @Field("title") String title,
            @Field("description") String description,
            @Field("url") String url,
            @Field("expires") String expires
    );
    @GET("api/invitations")
    Call<List<Invitations>> getInvite(
            @Query("invitationToken") String invitationToken
    );
    /**
     * postShareInvite and postInvite post the same kind of form to the same URL; the first parses
     * an Invitations reply, and the second returns the raw body.
     */
    @FormUrlEncoded
    @POST("api/invitations")
    Call<Invitations> postShareInvite(
            @FieldMap HashMap<String, String> fields
    );
    @FormUrlEncoded
    @POST("api/invitations")
    Call<ResponseBody> postInvite(
            @FieldMap HashMap<String, String> fields
    );
    @FormUrlEncoded
    @PUT("api/me")
    Call<User> putMe(
            @FieldMap HashMap<String, String> fields
    );
    /**
     * Sends the list as one devices form field per element.
     */
    @FormUrlEncoded
    @PUT("api/me")
    Call<User> putMeDevices(
            @Field("devices") List<String> devices
    );
    /**
     * The room id travels both in the path and as the room form field.
     */
    @FormUrlEncoded
    @POST("api/rooms/{id}/members")
    Call<Member> postMember(
            @Path("id") String id,
            @Field("room") String room,
            @Field("user") String user
    );
    /**
     * The Java parameter is phoneToken, but it is sent under the form key token.
     */
    @FormUrlEncoded
    @PUT("api/users/me/phone-number")
    Call<ResponseBody> putMePhoneNumber(
            @Field("token") String phoneToken,
            @Field("pinCode") String pinCode
    );
    @POST("api/pin-codes")
    Call<Login> postPinCodes(
            @Body PhoneNumber phoneNumber
    );
    @GET("api/rooms/{roomId}/notification")
    Call<Notification> isNotification(
            @Path("roomId") String roomId
    );
    /**
     * Boolean map values are form-encoded as true or false, and a null entry throws when the
     * request is built.
     */
    @FormUrlEncoded
    @PUT("api/rooms/{roomId}/notification")
    Call<Notification> putNotification(
            @Path("roomId") String roomId,
            @FieldMap HashMap<String, Boolean> fields
    );
    @GET("api/dms")
    Call<List<Rooms>> isAlreadyDms(
            @Query("user") String user
    );
    @GET("api/emoticons")
    Call<List<Emoticon>> getEmoticons(

    );
    /**
     * getProfileHistory2 requests the same URL but returns the raw JsonArray instead of Profile
     * objects.
     */
    @GET("api/users/{user_id}/profile-image-histories")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<List<Profile>> getProfileHistory(
            @Path("user_id") String userId
    );
    @GET("api/users/{user_id}/profile-image-histories")
    Call<JsonArray> getProfileHistory2(
            @Path("user_id") String userId
    );
    /**
     * Despite the get prefix this sends a DELETE, and getChangeImageStatus below sends a PUT to
     * the same resource with a caller-built JsonObject.
     */
    @DELETE("api/profile-image-histories/{image_id}")
    Call<JsonObject> getProfileImageDelete(
            @Path("image_id") String imageId
    );
    @PUT("api/profile-image-histories/{image_id}")
    Call<JsonObject> getChangeImageStatus(
            @Path("image_id") String imageId,
            @Body JsonObject param
    );
    @GET("api/rooms/{roomId}/livecasts")
    Call<List<Video>> getVideos(
            @Path("roomId") String roomId
    );
    /**
     * The leading slash resolves /events at the host root, outside any api path in the base URL,
     * and the room id goes in the room query parameter.
     */
    @GET("/events")
    Call<List<Event>> getEvents(
            @Query("room") String id
    );
    @DELETE("api/rooms/{roomId}/livecasts/{livecastId}")
    Call<ResponseBody> deleteLiveCast(
            @Path("roomId") String roomId,
            @Path("livecastId") String veideoId
    );
    /**
     * Unlike the other livecast calls, this path sits under api/livecasts with the room id in it,
     * and the reply carries the current viewer count.
     */
    @PUT("api/livecasts/{roomId}/ping")
    Call<ViewCount> putPing(
            @Path("roomId") String roomId
    );
    @FormUrlEncoded
    @POST("api/starred-rooms")
    Call<ResponseBody> requestStar(
            @Field("room") String roomId
    );
    /**
     * Takes a star id rather than a room id, in contrast to requestStar, which posts the room.
     */
    @DELETE("api/starred-rooms/{id}")
    Call<ResponseError> deleteStar(
            @Path("id") String starId
    );
    @GET("api/rooms/{room}/members/{user}/reputation-point")
    Call<Reputation> getMemberReputation(
            @Path("room") String room,
            @Path("user") String user
    );
    /**
     * getMeReputation and getFromMemberReputation issue identical requests, and
     * putMemberReputation writes to the same URL with a Reputation body.
     */
    @GET("api/rooms/{room}/members/{user}/reputations/me")
    Call<Reputation> getMeReputation(
            @Path("room") String room,
            @Path("user") String user
    );
    @GET("api/rooms/{room}/members/{user}/reputations/me")
    Call<Reputation> getFromMemberReputation(
            @Path("room") String room,
            @Path("user") String user
    );
    @PUT("api/rooms/{room}/members/{user}/reputations/me")
    Call<Reputation> putMemberReputation(
            @Path("room") String room,
            @Path("user") String user,
            @Body Reputation reputation
    );
    @FormUrlEncoded
    @POST("api/feedbacks")
    Call<ResponseBody> postFeedbacks(
            @Field("content") String content
    );
    @POST("api/email-verify-emails")
    Call<ResponseBody> sendEmail(
    );
    @Multipart
    @POST("api/upload")
    Call<Attachment> postUpload(
            @Part MultipartBody.Part file
    );
    @GET("api/translation/languages")
    Call<JsonObject> gettranslanglist(
    );
    @GET("api/tts/lang")
    Call<JsonObject> getttslanglist(
    );
    /**
     * getTranslation2 and getTranslation share one URL shape and differ only in the reply type,
     * Trans versus Translation.
     */
    @GET("api/translation/to/{trglang}/text/{text}")
    Call<Trans> getTranslation2(
            @Path("trglang") String lang,
            @Path("text") String text
    );
    @GET("api/translation/to/{targetLang}/text/{text}")
    Call<Translation> getTranslation(
            @Path("targetLang") String targetLang,
            @Path("text") String text
    );
    /**
     * This relative path has no api prefix, so it resolves directly under the base URL.
     */
    @GET("resultOfSend")
    Call<JsonObject> resultOfSend(
            @Query("Send_id") String Send_id,
            @Query("amount") String amount
    );
    /**
     * The three ids are sent as form fields, and a successful reply is parsed as ResponseError.
     */
    @FormUrlEncoded
    @POST("api/bithao/login")
    Call<ResponseError> bithaoLogin(
            @Field("bithaoId") String bithaoId
            , @Field("bithaoKey") String bithaoKey
            , @Field("talkId") String talkId
    );
}
