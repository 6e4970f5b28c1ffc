/*
 * Home screen whose four image buttons each pick a scan mode, remember a result title and open the
 * camera. Every click goes through onClick, which calls openFeature to store the mode in
 * ModeHolder before starting CameraActivity. It then logs a page-show event and writes the title
 * under result_title_fake, the key that TextResultActivity reads for its heading and history
 * titles. A RefreshVipEvent subscription also reopens the camera.
 */
package com.dalretec.sm.fragment

import analytics.tracker.ThinkingDataTracker
import android.view.View
import androidx.lifecycle.Lifecycle
import base.BaseFragment
import com.dalretec.sm.R
import com.dalretec.sm.activity.CameraActivity
import com.dalretec.sm.databinding.FragmentHomeBinding
import com.belvovia.app_real.model.event.RefreshVipEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import eventbus.EventBus
import eventbus.EventBusHolder
import kotlinx.coroutines.Dispatchers
import mode.ModeHolder
import scan.ScanType
import utils.KeyValueStore

class HomeFragment() :
    BaseFragment(R.layout.fragment_home),
    View.OnClickListener {

    private val binding by viewBinding(FragmentHomeBinding::bind)

    override fun onInitData() {
    }

    override fun initView() {
        binding.imageThree.setOnClickListener(this)
        binding.imageFive.setOnClickListener(this)
        binding.imageFour.setOnClickListener(this)
        binding.imageTwo.setOnClickListener(this)

        //订阅vip刷新事件
        EventBusHolder.get(EventBus::class.java)
            .observe(
                this,
                RefreshVipEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: RefreshVipEvent ->
                CameraActivity.start()
            }
    }

    /**
     * Stores the mode first; ModeHolder.getMode is what TextResultActivity later saves as the
     * history item's type.
     */
    fun openFeature(mode: Int) {
        ModeHolder.setMode(mode)
        CameraActivity.start()
    }

    override fun onClick(v: View) {
        // View ids and ScanType names differ: image_three maps to EIGHT_CODE and image_two maps to
        // NINE_CODE.
        when (v.id) {
            //文字提取
            R.id.image_four -> {
                openFeature(ScanType.FOUR_CODE.code)
                ThinkingDataTracker.trackPageShow("文字提取加载动画")
                KeyValueStore.getInstance().putString("result_title_fake", "文字提取")
            }
            //五
            R.id.image_five -> {
                openFeature(ScanType.FIVE_CODE.code)
                ThinkingDataTracker.trackPageShow("万物识别加载动画")
                KeyValueStore.getInstance().putString("result_title_fake", "万物识别")
            }
            //八
            R.id.image_three -> {
                openFeature(ScanType.EIGHT_CODE.code)
                ThinkingDataTracker.trackPageShow("试卷擦除加载动画")
                KeyValueStore.getInstance().putString("result_title_fake", "试卷擦除")
            }

            //九
            R.id.image_two -> {
                openFeature(ScanType.NINE_CODE.code)
                ThinkingDataTracker.trackPageShow("车型识别识别加载动画")
                KeyValueStore.getInstance().putString("result_title_fake", "车型识别")
            }
        }
    }
}
