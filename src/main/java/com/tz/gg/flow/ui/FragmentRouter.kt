package com.tz.gg.flow.ui

import com.tz.gg.appproxy.config.bean.FlowPath

object FragmentRouter {

    /** What a flow step's page is made for: the flow's path, and whether the step is on. */
    class FlowArgs(val flowPath: FlowPath, val enabled: Boolean = true)
}
