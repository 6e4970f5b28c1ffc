/*
 * Profile screen that routes six rows to order history, display settings, three PrivacyActivity
 * pages and About. initView registers the fragment as the shared click listener and fills two
 * views once. onClick then dispatches by view id.
 */
package com.dalretec.sm.fragment

import android.view.View
import base.BaseFragment
import com.dalretec.sm.R
import com.dalretec.sm.activity.IndividuationActivity
import com.dalretec.sm.databinding.FragmentMineBinding
import com.belvovia.app_real.order.activity.RealBoughtOrderActivity
import com.belvovia.common.activity.AboutActivity
import com.belvovia.common.activity.PrivacyActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import utils.VipManager

class MineFragment() :
    BaseFragment(R.layout.fragment_mine),
    View.OnClickListener {
    private val binding by viewBinding(FragmentMineBinding::bind)

    override fun onInitData() {
    }

    override fun initView() {
        binding.layoutFive.setOnClickListener(this)
        binding.layoutSix.setOnClickListener(this)
        binding.layoutOne.setOnClickListener(this)
        binding.layoutFour.setOnClickListener(this)
        binding.layoutTwo.setOnClickListener(this)
        binding.layoutThree.setOnClickListener(this)
        // VIP status is checked only here, so the badge reflects the state at view setup and this
        // class does not refresh it afterwards.
        binding.imageEight.visibility = if (VipManager.isVip()) View.VISIBLE else View.GONE
        // The version label is a fixed string, not read from the app package.
        binding.textSeven.text = "V1.0.3"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutOne -> {
                RealBoughtOrderActivity.start()
            }

            // 个性化显示设置
            R.id.layoutTwo -> {
                IndividuationActivity.start()
            }

            R.id.layoutThree -> {
                // layoutThree, layoutFour and layoutFive differ only in the index 0, 1 or 2 passed
                // to PrivacyActivity along with the host activity.
                PrivacyActivity.start(
                    0,
                    requireActivity()
                )
            }

            R.id.layoutFour -> {
                PrivacyActivity.start(
                    1,
                    requireActivity()
                )
            }

            R.id.layoutFive -> {
                PrivacyActivity.start(2, requireActivity())
            }

            // 关于我们
            R.id.layoutSix -> {
                AboutActivity.start()
            }
        }
    }
}
