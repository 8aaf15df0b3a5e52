/*
 * Declares an empty BaseModel type with no fields or methods.
 */
package chat.friendsapp.qtalk.model;

public class SpaceItem implements BaseModel {}
