/*
 * Robolectric check that the app's manifest components and its ARouter route tables match the
 * classes on the classpath. It first resolves and loads every declared activity, service, receiver
 * and provider. It then registers the routes, walks every group in the root table, completes a
 * postcard for each path, and compares the resolved destination with the table's entry.
 */
package com.alibaba.android.arouter.routes

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentsAndRoutesTest {

    @Test
    fun everyDeclaredActivityIsFoundAndEveryRouteFindsItsDestination() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        val flags = PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS
        val info = pm.getPackageInfo(app.packageName, flags)
        // Each activity must resolve through the package manager and also be an Activity subclass.
        // The class name is the assertion message, so a failure names the activity.
        for (a in info.activities!!) {
            assertNotNull(a.name, pm.resolveActivity(Intent().setClassName(app, a.name), 0))
            assertTrue(a.name, Activity::class.java.isAssignableFrom(Class.forName(a.name)))
        }
        // Services, receivers and providers are only loaded, which throws ClassNotFoundException
        // for a missing class. The !! fails the test if the package info lacks any of these
        // arrays.
        listOf<ComponentInfo>(*info.services!!, *info.receivers!!, *info.providers!!).forEach { Class.forName(it.name) }

        ARouter.init(app)
        Routes.register()
        // The root table maps group names to group classes, and each group is instantiated below
        // to fill its path-to-meta atlas.
        val groups = HashMap<String, Class<out IRouteGroup>>().also { `ARouter$$Root$$app`().loadInto(it) }
        var routes = 0
        for (group in groups.values) {
            val atlas = HashMap<String, RouteMeta>().also { group.newInstance().loadInto(it) }
            for ((path, meta) in atlas) {
                val card = ARouter.getInstance().build(path)
                // completion fills the postcard's destination from ARouter's own registry. A
                // mismatch with the table's entry means the registered routes and the tables
                // disagree.
                LogisticsCenter.completion(card)
                assertEquals(path, meta.destination, card.destination)
                // Only activity routes are also resolved against the manifest; other route types
                // are checked by destination alone.
                if (meta.type == RouteType.ACTIVITY) assertNotNull(path, pm.resolveActivity(Intent(app, meta.destination), 0))
                routes++
            }
        }
        // This is a lower bound rather than an exact count, so added routes still pass, while
        // finding only 30 routes fails.
        assertTrue(routes >= 31) // the tables of this build; other branches add theirs
    }
}
