/*
 * Exposes the C2D_MESSAGE permission name as a compile-time string constant.
 */
package chat.friendsapp.qtalk;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "chat.friendsapp.qtalk.permission.C2D_MESSAGE";
    }
}
