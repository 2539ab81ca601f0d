// Stand-in for com.qq.e.base.IBase (Tencent GDT ad SDK, not served): a marker interface pages implement.
package com.qq.e.base;

public interface IBase {
}
