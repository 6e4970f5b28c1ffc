/*
 * Switches one persisted boolean, stored under "individuation", and shows an on or off image for
 * it. setupViews loads the icon for the stored value. The click listener reads the value again,
 * stores its negation and loads the icon for the new state, so the image and the stored flag stay
 * in step.
 */
package com.dalretec.sm.activity

import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.dalretec.sm.R
import com.dalretec.sm.databinding.ActivityIndividuationBinding
import com.belvovia.common.ui.base.BaseActivity
import utils.KeyValueStore

class IndividuationActivity : BaseActivity() {

    private val binding by binding<ActivityIndividuationBinding>()

    override fun onDestroyed() {
    }

    override fun setupViews() {
        binding.titleBar.setTitle(resources.getString(R.string.individuation_title))
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setHeadBackgroundMode(3)

        val individuation = KeyValueStore.get().getBoolean("individuation")
        if (individuation) {
            binding.ivIndividuation.load(R.drawable.ic_individuation_on)
        } else {
            binding.ivIndividuation.load(R.drawable.ic_individuation_off)
        }

        binding.ivIndividuation.setOnClickListener {
            // Read at tap time. For example, if true is stored, false is written and the off icon
            // is loaded.
            val enabled = KeyValueStore.get().getBoolean("individuation")
            KeyValueStore.get().putBoolean("individuation", !enabled)
            if (enabled) {
                binding.ivIndividuation.load(R.drawable.ic_individuation_off)
            } else {
                binding.ivIndividuation.load(R.drawable.ic_individuation_on)
            }
        }
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(IndividuationActivity::class.java)
        }
    }
}
