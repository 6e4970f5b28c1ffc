/*
 * Shows the user's profile page: the name, a circular default avatar, the VIP status and rows that
 * open pages for contact, privacy, service terms, orders, refunds and about. Every row click goes
 * through the single onClick switch on view id. The VIP text is refreshed on each resume and
 * whenever a RefreshMineEvent arrives while the fragment is at least STARTED. Cancelling the VIP
 * right goes from a confirm dialog to the view model, and the result comes back through
 * cancelRightLiveData, which shows a toast and, on success, posts RefreshUserInfoEvent.
 */
package com.belvovia.app_real.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalrabex.task.Manager
import com.jalrabex.task.api.models.BindUserWechatReq
import com.belvovia.app_real.R
import com.belvovia.app_real.activity.PayWebViewActivity
import com.belvovia.app_real.activity.RealCommonWebActivity
import com.belvovia.app_real.model.event.RefreshMineEvent
import com.belvovia.app_real.model.event.RefreshUserInfoEvent
import com.belvovia.app_real.order.activity.RealBoughtOrderActivity
import com.belvovia.common.activity.AboutActivity
import com.belvovia.common.activity.PrivacyActivity
import com.belvovia.common.model.UserInfoModel
import utils.KeyValueStore
import utils.VipManager
import com.belvovia.app_real.databinding.RealFragmentMineBinding
import app.dialog.CancelConfirmDialog
import utils.ToastUtil
import app.viewmodel.RealMineViewModel
import order.OrderEntrance
import eventbus.EventBus
import eventbus.EventBusHolder
import runtime.AppRuntime
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation

class RealMineFragment : BaseFragment(R.layout.real_fragment_mine), View.OnClickListener {

    private val TAG = "RealMineFragment"

    private val binding by viewBinding(RealFragmentMineBinding::bind)

    private val viewModel by viewModels<RealMineViewModel>()

    /**
     * Read once when the fragment is constructed, so tvName shows the name stored at that moment,
     * while updateVipState re-reads the store to get the current expiry.
     */
    private val userInfo = KeyValueStore.get().decode("user_info", UserInfoModel::class.java)

    override fun initView() {
        binding.apply {
            tvOpenVip.setOnClickListener(this@RealMineFragment)
            clConnect.setOnClickListener(this@RealMineFragment)
            clPrivacy.setOnClickListener(this@RealMineFragment)
            clService.setOnClickListener(this@RealMineFragment)
            clOrder.setOnClickListener(this@RealMineFragment)
            clRefund.setOnClickListener(this@RealMineFragment)
            clAbout.setOnClickListener(this@RealMineFragment)

            tvName.text = userInfo?.name
            // Load the default avatar into ivAvatar
            val avatar = ivAvatar
            val imageLoader = Coil.imageLoader(avatar.context)
            // The avatar is always the local mipmap resource, circle-cropped to fill the view;
            // enqueue loads it asynchronously into the target.
            val request = ImageRequest.Builder(avatar.context).data(R.mipmap.ic_avatar).target(avatar)
            request.transformations(CircleCropTransformation())
            request.scale(Scale.FILL)
            imageLoader.enqueue(request.build())
        }
    }

    private fun updateVipState() {
        if (VipManager.isVip()) {
            val userInfo = KeyValueStore.get().decode("user_info", UserInfoModel::class.java)
            if (userInfo != null) {
                // split on a space always returns at least one element, so get(0) keeps only the
                // text before the first space, for example "A B" becomes "A", and a value without
                // a space is shown whole.
                binding.tvVipState.text = "超级会员 | 到期：${userInfo.invalidTime?.split(" ")?.get(0) ?: userInfo.invalidTime}"
            }
            binding.tvOpenVip.text = "解除权益"
            val ivVip = binding.ivVip
            // Visibility is only written when it differs from the wanted state, both here and in
            // the else branch.
            if (ivVip.visibility != View.VISIBLE) {
                ivVip.visibility = View.VISIBLE
            }
        } else {
            binding.tvVipState.text = "超级会员"
            binding.tvOpenVip.text = "立即开通"
            val ivVip = binding.ivVip
            if (ivVip.visibility == View.VISIBLE) {
                ivVip.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_open_vip -> {
                if (VipManager.isVip()) {
                    // For a VIP, the button cancels the right after confirmation; the result is
                    // handled by the cancelRightLiveData observer in observeEvents, and the
                    // dialog's cancel does nothing.
                    CancelConfirmDialog(object : CancelConfirmDialog.CancelDialogListener {
                        override fun onConfirm() {
                            val req = BindUserWechatReq().apply {
                                deviceId = Manager.getInstance().deviceId
                                // The request is sent with an empty code and identifiers taken
                                // from Manager.
                                code = ""
                                appCode = Manager.getInstance().appCode
                                userId = Manager.getInstance().uuid
                            }
                            viewModel.cancelRight(req)
                        }

                        override fun cancel() {
                        }
                    }).show(childFragmentManager,"CancelRightDialog")
                } else {
                    // Stores MINE as the order entrance before the payment page opens.
                    KeyValueStore.get().put(
                        "tracker_order_entrance",
                        OrderEntrance.MINE.value
                    )
                    // The isStrategyA flag chooses which stored payment URL, A or B, the page
                    // loads.
                    if (KeyValueStore.get()
                            .getBoolean("isStrategyA")
                    ) {
                        val url = KeyValueStore.get().getString("isPayUrlA")
                        PayWebViewActivity.start(url)
                    } else {
                        val url = KeyValueStore.get().getString("isPayUrlB")
                        PayWebViewActivity.start(url)
                    }

                }
            }
            R.id.clConnect -> PrivacyActivity.start(2, requireActivity())
            R.id.clPrivacy -> PrivacyActivity.start(1, requireActivity())
            R.id.clService -> PrivacyActivity.start(0, requireActivity())
            R.id.clOrder -> RealBoughtOrderActivity.start()
            R.id.clRefund -> {
                val url = KeyValueStore.get().getString("refund_url")
                RealCommonWebActivity.start("退款服务", url)
            }
            // Unlike the other rows, About is opened with an explicit Intent instead of a static
            // start helper.
            R.id.clAbout -> startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshing here makes the VIP text current again after returning from the payment or
        // other pages.
        updateVipState()
    }

    override fun observeEvents() {
        val dispatcher = AppRuntime.scope().main()
        val eventBus = EventBusHolder.get(EventBus::class.java)

        // The observer is tied to this fragment's lifecycle at STARTED and runs on the main
        // dispatcher from AppRuntime.
        eventBus.observe(
            this,
            RefreshMineEvent::class.java.name,
            Lifecycle.State.STARTED,
            dispatcher,
            false
        ) { _: RefreshMineEvent ->
            updateVipState()
        }

        viewModel.cancelRightLiveData.observe(this) {
            // Success needs both succ and data to be true; any other result shows the failure
            // toast.
            if (it.succ && it.data) {
                ToastUtil.showToast("解除成功")
                // The VIP text is not redrawn here directly; it changes on a later
                // RefreshMineEvent or the next resume.
                val event = RefreshUserInfoEvent(true)
                EventBusHolder.get(EventBus::class.java)
                    .post(RefreshUserInfoEvent::class.java.name, event, 0L)
            } else {
                ToastUtil.showToast("解除失败")
            }
        }
    }
}
