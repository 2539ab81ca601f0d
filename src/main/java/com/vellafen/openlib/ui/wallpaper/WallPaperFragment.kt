package com.vellafen.openlib.ui.wallpaper

import com.dn.vi.app.scaffold.BaseDialogFragment

/**
 * 壁纸引导弹窗（其布局不在本工程中，只保留弹窗本身）
 */
class WallPaperFragment : BaseDialogFragment()
