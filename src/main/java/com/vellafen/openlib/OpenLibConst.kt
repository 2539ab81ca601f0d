package com.vellafen.openlib

/** Constants the openlib code names; the meta-data key is hidden, so it runs as "". */
object OpenLibConst {
    const val META_KEY = ""
}
