/*
 * An activity that only inflates and shows its layout binding, with no setup after the content is
 * set.
 */
package com.pelleren.sunvending.ui.component

import com.pelleren.sunvending.databinding.ActivityComponentLibraryBinding
import com.pelleren.sunvending.ui.base.BaseActivity

class ComponentLibraryActivity : BaseActivity<ActivityComponentLibraryBinding>() {

    override fun createBinding(): ActivityComponentLibraryBinding {
        return ActivityComponentLibraryBinding.inflate(layoutInflater)
    }

    override fun afterSetContent() {
    }
}
