/*
 * Holds four fixed int constants, each a compile-time constant copied into the code that reads it.
 */
package com.mc.cpyr.module_phrase;

public final class PhraseIdsQuad {
    public static final int firstId = 2131689502;
    public static final int secondId = 2131689503;
    public static final int thirdId = 2131689505;
    public static final int fourthId = 2131689506;
}
