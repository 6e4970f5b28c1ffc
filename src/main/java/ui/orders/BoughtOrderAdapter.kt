/*
 * Shows bought orders in a RecyclerView list: createViewHolder inflates one ItemBoughtOrderBinding
 * per row, and bindItem fills that row from a nullable BoughtOrderModel. Each bind sets the order
 * number, the payment channel label and icon, the amount, the pay time, a copy button and a refund
 * badge. The copy button calls copyOrderId, which puts the order id on the system clipboard and
 * shows a toast.
 */
package ui.orders

import adapter.BaseListAdapter
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.app_real.R
import com.belvovia.common.model.BoughtOrderModel
import databinding.ItemBoughtOrderBinding
import coil.Coil
import coil.request.ImageRequest
import utils.ToastUtil

class BoughtOrderAdapter(dataList: List<BoughtOrderModel>) : BaseListAdapter<BoughtOrderModel, BoughtOrderAdapter.BoughtOrderViewHolder>(dataList) {

    class BoughtOrderViewHolder(val binding: ItemBoughtOrderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Uses the context inherited from BaseListAdapter; with a null model, Kotlin's toString yields
     * the text "null", and that is what gets copied.
     */
    private fun copyOrderId(model: BoughtOrderModel?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setText(model?.payOrderId.toString())
        ToastUtil.showToast("已经复制到剪切板")
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): BoughtOrderViewHolder {
        return BoughtOrderViewHolder(ItemBoughtOrderBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun bindItem(holder: BoughtOrderViewHolder, position: Int, model: BoughtOrderModel?) {
        holder.binding.tvOrderId.text = "订单号：" + model?.payOrderId.toString()
        // Only "alipay" and "weixin" set the label and its start-side icon; any other channel
        // leaves both as they were.
        when (model?.payChannel) {
            "alipay" -> {
                holder.binding.tvPayChannel.text = "支付宝支付"
                holder.binding.tvPayChannel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(holder.binding.tvPayChannel.context, R.mipmap.ic_real_pay_ali), null, null, null
                )
            }
            "weixin" -> {
                holder.binding.tvPayChannel.text = "微信支付"
                holder.binding.tvPayChannel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(holder.binding.tvPayChannel.context, R.mipmap.ic_real_pay_wechat), null, null, null
                )
            }
        }
        // Divides realTotalFee by 100 in Double arithmetic, so 1999 shows as "19.99"; a null model
        // shows "null".
        holder.binding.tvAmount.text = model?.let { 1.0 * it.realTotalFee / 100 }.toString()
        holder.binding.tvPayTime.text = model?.payedTime.toString()
        // The listener is replaced on every bind, so a recycled row copies the id of the model it
        // now shows.
        holder.binding.btnCopy.setOnClickListener { copyOrderId(model) }
        // "W" and "S" show the badge with different images loaded through Coil; any other value
        // hides it, which also clears a badge left on a recycled row.
        when (model?.refundStatus) {
            "W" -> {
                holder.binding.ivRefund.visibility = View.VISIBLE
                Coil.imageLoader(holder.binding.ivRefund.context).enqueue(ImageRequest.Builder(holder.binding.ivRefund.context).data(R.mipmap.ic_real_refund_dealing).target(holder.binding.ivRefund).build())
            }
            "S" -> {
                holder.binding.ivRefund.visibility = View.VISIBLE
                Coil.imageLoader(holder.binding.ivRefund.context).enqueue(ImageRequest.Builder(holder.binding.ivRefund.context).data(R.mipmap.ic_refund_tips).target(holder.binding.ivRefund).build())
            }
            else -> {
                holder.binding.ivRefund.visibility = View.GONE
            }
        }
    }
}
