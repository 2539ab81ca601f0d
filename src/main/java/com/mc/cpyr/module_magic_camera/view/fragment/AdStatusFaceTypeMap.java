/*
 * Builds three lookup tables when the class loads. Two give AdStatus the same numbering,
 * SHOW_SUCCESS 1 through ERROR 4, and one numbers FaceType. A switch reading any of them branches
 * on the stored integer.
 */
package com.mc.cpyr.module_magic_camera.view.fragment;

import com.mc.cpyr.lib_camera.FaceType;
import com.vellafen.api.biz.ad.entity.ad.AdStatus;

// Maps AdStatus and FaceType ordinals to the case indices of switches.
public final class AdStatusFaceTypeMap {
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus = new int[AdStatus.values().length];
    /**
     * This field and the next are final with no initializer, so the static block must assign each
     * exactly once.
     */
    public static final int[] $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$;
    public static final int[] $SwitchMap$com$mc$cpyr$lib_camera$FaceType;

    static {
        // The four statuses are kept in locals so the second table below can reuse them with the
        // same numbers.
        AdStatus status = AdStatus.SHOW_SUCCESS;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status.ordinal()] = 1;
        AdStatus status1 = AdStatus.REWARD;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status1.ordinal()] = 2;
        AdStatus status2 = AdStatus.CLOSE;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status2.ordinal()] = 3;
        AdStatus status3 = AdStatus.ERROR;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus[status3.ordinal()] = 4;
        // Allocated inside the static block rather than at its declaration. Its contents duplicate
        // the first table, so REWARD maps to 2 in both.
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$ = new int[AdStatus.values().length];
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status.ordinal()] = 1;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status1.ordinal()] = 2;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status2.ordinal()] = 3;
        $SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus$[status3.ordinal()] = 4;
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType = new int[FaceType.values().length];
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.AGE_CHANGE.ordinal()] = 1;
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.BACK_CHILDHOOD.ordinal()] = 2;
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.CARTOON.ordinal()] = 3;
        $SwitchMap$com$mc$cpyr$lib_camera$FaceType[FaceType.SWAP_GENDER.ordinal()] = 4;
    }
}
