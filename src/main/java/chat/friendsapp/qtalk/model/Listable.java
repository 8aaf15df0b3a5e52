/*
 * Declares an empty marker interface; SerializableModel implements it alongside Serializable.
 */
package chat.friendsapp.qtalk.model;

public interface Listable {}
