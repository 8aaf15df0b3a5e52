/*
 * Holds a message's content type, etag, id and payload in package-private fields and has no
 * methods.
 */
package com.draroria.sdk.data.room;

public class MessageVO {
    String contentType;
    String etag;
    String id;
    String payload;

}
