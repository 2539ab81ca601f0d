package com.dn.vi.app.scaffold

import androidx.appcompat.app.AppCompatActivity

/** The scaffold's activity: a [ScaffoldHost] page with a lifecycle-bound [activityScope]. */
abstract class ScaffoldActivity : AppCompatActivity(), Scaffold, ScaffoldHost
