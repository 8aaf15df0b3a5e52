/*
 * Empty model with no fields and an empty public constructor.
 */
package chat.friendsapp.qtalk.model;

public class DrawerLive implements BaseModel {

    public DrawerLive(){

    }
}
