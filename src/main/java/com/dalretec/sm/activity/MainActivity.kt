/*
 * Hosts a bottom navigation bar tied to the NavHostFragment's controller, so tapping an item
 * switches destinations. setupViews only calls setupNavigation, which removes the icon tint and
 * the item background, binds the controller and sets the icon size. onDestroyed clears Session.
 */
package com.dalretec.sm.activity

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.blankj.utilcode.util.ActivityUtils
import com.dalretec.sm.R
import com.dalretec.sm.databinding.ActivityMainBinding
import com.belvovia.common.ui.base.BaseActivity
import utils.Session

/**
 * 主界面 Activity
 *
 * 使用底部导航栏 + Navigation 组件管理页面切换
 */
class MainActivity : BaseActivity() {

    private val binding by binding<ActivityMainBinding>()


    /**
     * Assigned only in setupNavigation. Reading it before setupViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navHostFragment: NavHostFragment


    override fun onDestroyed() {
        Session.clear()
    }

    override fun setupViews() {

        setupNavigation()
    }

    private fun setupNavigation() {
        // 设置底部导航保持原始颜色
        binding.bottomNavigationView.itemIconTintList = null

        // 消除选中item的背景遮罩
        binding.bottomNavigationView.itemBackground = null

        // Throws if the nav_host_fragment container does not hold a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        binding.bottomNavigationView.setupWithNavController(navController)

        // 设置底部导航图标大小
        val iconSize = resources.getDimensionPixelSize(R.dimen.dp_25)
        binding.bottomNavigationView.itemIconSize = iconSize
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(MainActivity:: class.java)
        }
    }



}
