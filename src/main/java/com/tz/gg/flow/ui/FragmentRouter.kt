package com.tz.gg.flow.ui

import com.tz.gg.appproxy.config.bean.FlowPath

object FragmentRouter {
    /** A flow's path (its steps' ad names) and whether its scene may chain on. */
    class FlowArgs(val flowPath: FlowPath, val enabled: Boolean)
}
