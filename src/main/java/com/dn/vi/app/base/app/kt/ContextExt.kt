package com.dn.vi.app.base.app.kt

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.LifecycleRunner

/** The activity a context belongs to (through its wrappers), or null. */
fun Context.findActivity(): FragmentActivity? {
    var c: Context? = this
    while (c != null) {
        if (c is FragmentActivity) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(context: Context): FragmentActivity? = context.findActivity()

fun Context.findFragmentActivity(): FragmentActivity? = findActivity()

/** Runs tasks for an activity while it is alive (see [LifecycleRunner]). */
fun activityActions(activity: LifecycleOwner): LifecycleRunner = LifecycleRunner(activity)

fun uiHandler(owner: LifecycleOwner): LifecycleRunner = LifecycleRunner(owner)

object ViewTasks {
    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleRunner = LifecycleRunner(owner)
}

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(text: CharSequence) = toast(text)

/** Opens the app's main page: the route when one is given, else the app's launcher activity. */
fun Fragment.jumpToMain(route: String) {
    val ctx = context ?: return
    if (route.isNotEmpty()) {
        ARouter.getInstance().build(route).navigation(ctx)
        return
    }
    val launch = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName) ?: return
    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    ctx.startActivity(launch)
}

/** Commands to the popup scenes, sent as local broadcasts with the command as the action. */
object SceneCommands {
    @JvmStatic
    fun perform(fragment: Fragment, command: String): Boolean {
        val ctx = fragment.context ?: return false
        return LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent(command))
    }
}

/** A context that opens routes: the router, and the context to navigate from as its base. */
class ARouterContext(base: Context) : ContextWrapper(base) {
    @get:JvmName("routerValue")
    val router: ARouter
        get() = ARouter.getInstance()

    fun router(): ARouter = router

    fun getRouter(): ARouter = router
}
