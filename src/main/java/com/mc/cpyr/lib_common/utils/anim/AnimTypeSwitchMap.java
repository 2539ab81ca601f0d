/*
 * Holds a table from each AnimType constant's ordinal to a small case number (ZOOM 1, ROTATION 2,
 * VALUE 3, TRANSLATE 4). A switch over AnimType can then branch on a plain int, and any constant
 * not set here reads as 0.
 */
package com.mc.cpyr.lib_common.utils.anim;

public final class AnimTypeSwitchMap {
    // Maps AnimType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$mc$cpyr$lib_common$utils$anim$AnimType = new int[AnimType.values().length];

    static {
        $SwitchMap$com$mc$cpyr$lib_common$utils$anim$AnimType[AnimType.ZOOM.ordinal()] = 1;
        $SwitchMap$com$mc$cpyr$lib_common$utils$anim$AnimType[AnimType.ROTATION.ordinal()] = 2;
        $SwitchMap$com$mc$cpyr$lib_common$utils$anim$AnimType[AnimType.VALUE.ordinal()] = 3;
        $SwitchMap$com$mc$cpyr$lib_common$utils$anim$AnimType[AnimType.TRANSLATE.ordinal()] = 4;
    }
}
