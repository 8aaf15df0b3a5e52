/*
 * Public static fields that act as shared state across screens for the whole process.
 * SplashActivity fills ad_list and external_links from the server before any later screen opens.
 */
package chat.friendsapp.qtalk.activity;

import chat.friendsapp.qtalk.dialog.TranslateDialog;
import chat.friendsapp.qtalk.fragment.MainChatFragment;
import chat.friendsapp.qtalk.model.AdInfo;
import chat.friendsapp.qtalk.model.ExternalLink;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StaticClass {
    public static List<Rooms> star_data=new ArrayList<>();
    public static User user;
    public static Rooms room;
    public static int position;
    public static ImageLoader imageLoader;
    public static boolean owner_check=false;
    public static User owner;
    public static MainChatFragment mcf;
    /**
     * A null value means the last fetch failed or returned no body, while an empty list means the
     * server sent no rows.
     */
    public static List<AdInfo> ad_list;
    public static  int pos;
    public static MainActivity ma;
    public static TranslateDialog td;

    public static String dst_key;
    public static String src_text;
    public static String src_key;
    public static String dst_text;
    /**
     * Follows the same null-versus-empty rule as ad_list; callGetExternalLinks is what sets it.
     */
    public static List<ExternalLink> external_links;
}
