package com.dalretec.sm.activity

import android.view.View
import com.dalretec.sm.R
import com.dalretec.sm.databinding.ActivityMineBinding
import com.dalretec.sm.fragment.MineFragment
import com.belvovia.common.ui.base.BaseActivity

class MineActivity : BaseActivity() {

    private val binding by binding<ActivityMineBinding>()

    override fun onDestroyed() {

    }

    override fun setupViews() {
        binding.content.visibility = View.VISIBLE
        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // of the change possibly being lost on restore. A recreated screen keeps its restored one.
        if (supportFragmentManager.findFragmentById(R.id.fragment_content) == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_content, MineFragment())
            .commitAllowingStateLoss()
    }

    companion object {
    }
}
