// Stand-in for Tencent Mars xlog's Log (com.tencent.mars:mars-xlog is not served): only the console switch the
// developer console calls; it writes nothing.
package com.tencent.mars.xlog;

public class Log {
    public static void setConsoleLogOpen(boolean open) {
    }
}
