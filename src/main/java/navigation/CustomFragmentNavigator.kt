/*
 * Replaces the default fragment navigator with one that keeps fragments alive. navigate and
 * popBackStack both go through show, which does three things in one immediate transaction: it
 * hides the current primary fragment, shows or creates the target by tag, and makes the target
 * primary. tags mirrors the back stack as destination-id strings.
 */
package navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Takes the graphs' fragment destinations: each destination's fragment is made once, then hidden
 * and shown again, so a tab keeps its state when the user switches away.
 */
@Navigator.Name("fragment")
class CustomFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {
    private val tags = ArrayDeque<String>()

    override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
        // Committing after state is saved would throw, so navigation is refused by returning null.
        if (manager.isStateSaved) return null
        val tag = destination.id.toString()
        show(tag) { manager.fragmentFactory.instantiate(context.classLoader, destination.className).apply { arguments = args } }
        tags.addLast(tag)
        return destination
    }

    override fun popBackStack(): Boolean {
        if (tags.isEmpty() || manager.isStateSaved) return false
        tags.removeLast()
        // Popping only re-shows the fragment now on top. The popped fragment is hidden, not
        // removed, so it is reused if its destination is navigated to again.
        tags.lastOrNull()?.let { show(it) { error("no fragment $it") } }
        return true
    }

    private fun show(tag: String, create: () -> androidx.fragment.app.Fragment) {
        val transaction = manager.beginTransaction().setReorderingAllowed(true)
        manager.primaryNavigationFragment?.let { transaction.hide(it) }
        val fragment = manager.findFragmentByTag(tag)
        val target = if (fragment == null) create().also { transaction.add(containerId, it, tag) } else fragment.also { transaction.show(it) }
        transaction.setPrimaryNavigationFragment(target).commitNow()
    }
}
