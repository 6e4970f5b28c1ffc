/*
 * Shows the paid orders of the user stored under user_info as a list, or an empty-state text when
 * there are none. BaseActivity runs setupViews, then initData, then loadData. The observer is
 * therefore registered before loadOrders starts the request, and it hides the spinner that
 * loadData showed.
 */
package com.belvovia.app_real.order.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvovia.app_real.databinding.ActivityRealBoughtOrderBinding
import com.belvovia.app_real.order.viewmodel.BoughtOrderViewModel
import com.belvovia.common.model.UserInfoModel
import com.belvovia.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils
import ui.orders.BoughtOrderAdapter
import utils.KeyValueStore
import utils.ToastUtil

/** The orders the signed-in user has paid, as the backend keeps them. */
class RealBoughtOrderActivity : BaseActivity() {
    private val binding by binding<ActivityRealBoughtOrderBinding>()
    private val viewModel by viewModels<BoughtOrderViewModel>()

    override fun setupViews() {
        binding.titleBar.setTitle("已购订单")
        binding.titleBar.setHeadBackgroundMode(3)
        binding.rvOrders.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // Each answer replaces the adapter. A failure shows msg as a toast and is displayed as an
        // empty list, and a successful answer with null data counts as empty too.
        viewModel.ordersLiveData.observe(this) {
            hideLoading()
            if (!it.succ) ToastUtil.showToast(it.msg)
            val orders = if (it.succ) it.data.orEmpty() else emptyList()
            binding.rvOrders.adapter = BoughtOrderAdapter(orders)
            binding.tvEmpty.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            binding.rvOrders.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun loadData() {
        showLoading()
        // Without a stored user the request still goes out, with an empty userId.
        val user = KeyValueStore.get().getObject("user_info", UserInfoModel::class.java)
        viewModel.loadOrders(user?.userId.orEmpty())
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(RealBoughtOrderActivity::class.java)
        }
    }
}
