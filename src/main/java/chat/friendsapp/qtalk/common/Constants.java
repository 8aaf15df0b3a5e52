/*
 * Holds app-wide activity request and result codes and server base addresses as compile-time
 * constants. Each request code is a distinct int, so the results of different requests can be told
 * apart. TRANSLATE_SERVER_URL and BASE_SERVER_URL2 hold the same address, but each can be changed
 * on its own.
 */
package chat.friendsapp.qtalk.common;

public class Constants {
    public static final int PICK_IMAGE_CODE=1001;
    public static final int PICK_GALLARY_CODE=1002;
    public static final int PICK_FILE_CODE=1003;
    public static final int FILECHOOSER_LOLLIPOP_REQ_CODE = 2002;
    public static final int DELETE_ROOM_REQUEST_CODE = 3000;
    public static final int DELETE_ROOM_RESULT_CODE = 3001;

    public static final String BASE_URL = "https://baseUrl";
    public static final String BASE_EVENT_SERVER_URL = "https://api.events.messenger.example";
    public static final String BASE_SERVER_URL = "https://app.messenger.example";
    public static final String TRANSLATE_SERVER_URL = "http://ai.backend.example";
    public static final String BASE_SERVER_URL2 = "http://ai.backend.example";
    public static final String SPEECH_URL = "https://speech.googleapis.com";
    public static final String REMITTANCE_BASE_URL = "http://gw.backend.example/Send.aspx";
}
