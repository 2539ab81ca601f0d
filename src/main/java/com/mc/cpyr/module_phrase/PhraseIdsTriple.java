/*
 * Holds three fixed int constants; phraseLayout is the layout key that DataBinderMapperImpl maps
 * to its binding.
 */
package com.mc.cpyr.module_phrase;

public final class PhraseIdsTriple {
    public static final int phraseLayout = 2131558537;
    public static final int secondLayout = 2131558538;
    public static final int thirdLayout = 2131558539;
}
