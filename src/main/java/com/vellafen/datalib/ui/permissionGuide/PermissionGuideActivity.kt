/*
 * Shows the permission guide layout and closes the page through finishPage when the guide view is
 * clicked.
 */
package com.vellafen.datalib.ui.permissionGuide

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.base.BaseActivity
import com.vellafen.datalib.R
import com.vellafen.openlib.click.setDebouncedClick

class PermissionGuideActivity : BaseActivity() {

    private lateinit var guideView: View
    override fun getLayoutId(): Int {
        return R.layout.activity_permission_guide
    }

    override fun initViews() {
        // guideView is lateinit, so it must be assigned here before the click handler or anything
        // else uses it.
        guideView = findViewById(R.id.guide_view)
        guideView.setDebouncedClick {
            finishPage()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
