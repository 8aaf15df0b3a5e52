/*
 * Empty base class that combines the Listable marker with Java Serializable.
 */
package chat.friendsapp.qtalk.model;

import java.io.Serializable;

public class SerializableModel implements Listable, Serializable {}
