/*
 * Builds a FaceType-to-case-number table when the class loads. Its numbering starts with
 * AGE_CHANGE as 1 and is specific to the switch that reads it.
 */
package com.mc.cpyr.module_magic_camera.faceeffect;

import com.mc.cpyr.lib_camera.FaceType;

// Maps FaceType ordinals to the case indices of a switch.
public final class FaceTypeMap {
    /**
     * Any FaceType without an entry in the static block keeps the default 0 and so reaches no
     * numbered case.
     */
    public static final int[] $SwitchMap$com$mc$cpyr$lib_camera$FaceType = new int[FaceType.values().length];

    static {
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.AGE_CHANGE.ordinal()] = 1;
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.CARTOON.ordinal()] = 2;
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.SWAP_GENDER.ordinal()] = 3;
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.BACK_CHILDHOOD.ordinal()] = 4;
    }
}
