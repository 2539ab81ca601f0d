/*
 * Declares two compile-time int constants that hold resource ids, and the final class has no other
 * members.
 */
package com.mc.cpyr.module_wallpaper;

public final class ResourceIds {

	public static final int		firstResId  = 2131100031;
	public static final int		secondResId = 2131100033;

}
