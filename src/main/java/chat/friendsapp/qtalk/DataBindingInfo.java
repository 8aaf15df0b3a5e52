/*
 * Declares an empty public class with no fields or methods.
 */
package chat.friendsapp.qtalk;

public class DataBindingInfo {
}
