/*
 * Marker interface that makes every implementing model Java-serializable and lets them be grouped
 * under one type.
 */
package chat.friendsapp.qtalk.model;

import java.io.Serializable;

public interface BaseModel extends Serializable{

}
