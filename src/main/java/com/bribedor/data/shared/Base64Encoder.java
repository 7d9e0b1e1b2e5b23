/*
 * Declares one operation that turns a string into its encoded form.
 */
package com.bribedor.data.shared;

@SuppressWarnings("unused")
public interface Base64Encoder {
    String encode(String name);
}
