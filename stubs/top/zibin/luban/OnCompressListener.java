// Stand-in for top.zibin.luban.OnCompressListener (Luban, not served on Maven Central): the callbacks of one compression.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
