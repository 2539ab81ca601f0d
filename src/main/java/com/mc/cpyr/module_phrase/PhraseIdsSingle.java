/*
 * Holds one fixed int constant, a compile-time constant copied into the code that reads it.
 */
package com.mc.cpyr.module_phrase;

public final class PhraseIdsSingle {
    public static final int id = 2131099673;
}
