/*
 * Pages through photo files by path, each page a full-size ImageView made in code into which Coil
 * loads the file.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import java.io.File

/** One page per photo file. */
class PhotoPagerAdapter(private val paths: List<String>) : RecyclerView.Adapter<PhotoPagerAdapter.Holder>() {
    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * FIT_CENTER shows the whole photo, scaled to fit inside the page.
         */
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Coil decodes the file off the main thread and sets it on the view when ready.
        holder.imageView.load(File(paths[position]))
    }

    override fun getItemCount() = paths.size
}
