package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a fixed list; context is the list's own, set when rows are made. */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(private val dataList: List<T>) :
    RecyclerView.Adapter<VH>() {
    protected lateinit var context: Context

    abstract fun createViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    abstract fun bindItem(holder: VH, position: Int, model: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        return createViewHolder(context, parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = bindItem(holder, position, dataList.getOrNull(position))

    override fun getItemCount(): Int = dataList.size
}
