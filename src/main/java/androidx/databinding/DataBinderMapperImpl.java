/*
 * Maps the single item_red_packet layout to its binding class, and converts between its layout id
 * and its layout tag. Anything else gets null, or 0 when a layout id is asked for.
 */
package androidx.databinding;

import android.view.View;

import com.jalrabex.task.R;
import com.jalrabex.task.databinding.ItemRedPacketBindingImpl;

/**
 * The binder mapper the data-binding compiler would write: the app's one data-bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match, else null.
        if (layoutId == R.layout.item_red_packet && "layout/item_red_packet_0".equals(view.getTag())) {
            return new ItemRedPacketBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/item_red_packet_0".equals(tag) ? R.layout.item_red_packet : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
