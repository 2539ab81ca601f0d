/*
 * Holds two fixed int constants; as static final primitives they are compile-time constants.
 */
package com.mc.cpyr.module_phrase;

public final class PhraseIdsPair {
    public static final int firstId = 2131886189;
    public static final int secondId = 2131886255;
}
