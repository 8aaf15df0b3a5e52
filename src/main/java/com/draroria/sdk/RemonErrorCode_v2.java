/*
 * Declares an empty, deprecated class with no fields or methods.
 */
package com.draroria.sdk;

@Deprecated
public class RemonErrorCode_v2 {
}
