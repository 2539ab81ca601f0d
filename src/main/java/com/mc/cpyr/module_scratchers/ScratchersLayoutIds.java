/*
 * Holds the two layout ids that both lookup tables in this module's mapper use.
 */
package com.mc.cpyr.module_scratchers;

public final class ScratchersLayoutIds {
    public static final int firstLayoutId;
    public static final int secondLayoutId;

    static {
        firstLayoutId = 2131558540;
        secondLayoutId = 2131558758;
    }
}
