/*
 * Gives a type a readable text label.
 */
package com.teldatro.sdk.api.data;

public interface Labeled {
    String getLabel();
}
