/*
 * Fragment base that inflates the layout passed to its constructor. Once the view exists, it runs
 * initView, observeEvents and onInitData in that order, so observers are in place before data
 * loads. Subclasses override only the hooks they need, and onInvisible fires on hiding but not on
 * showing.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.belvovia.common.ui.base.BaseActivity

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    open fun initView() {}

    open fun observeEvents() {}

    open fun onInitData() {}

    /** Called when the fragment is hidden. */
    open fun onInvisible() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeEvents()
        onInitData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onInvisible()
    }

    fun dismissLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }
}
