/*
 * Implements the red-packet item binding by tracking pending changes in a bit mask. setData sets
 * bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and
 * clears the mask under a lock, reads the Quote's image, time text, amount and text, and writes
 * them to the four views, with the amount formatted to two decimals plus a 元 suffix.
 */
package com.jalrabex.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.DataBindingIds;

import app.task.TaskUtils;

public class ItemRedPacketBindingImpl extends ItemRedPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root and its four bound views into five slots; the private constructor casts
        // each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is image 1, name 2, date 3, money 4, and slot 0 is the root; no observable
        // fields are tracked, so the count is 0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags used while mapping bindings, then tags the root so bind can find this
        // binding again.
        this.imgHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvMoney.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x2; because executeBindings tests 0x3, a full
            // invalidation still refreshes all four views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the data variable id and reports false for any other id without storing
        // anything.
        if (DataBindingIds.data == variableId) {
            setData((TaskUtils.Quote) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable TaskUtils.Quote Data) {
        this.mData = Data;
        synchronized (this) {
            // OR keeps any pending 0x2 invalidation bit when data changes before the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setData arriving during this
        // method sets a fresh bit and causes another rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTimeText = null;
        java.lang.String stringFormatFloatDataAmt = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataImageRes = 0;
        float dataAmt = 0;
        TaskUtils.Quote Data = mData;
        java.lang.String dataText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Quote leaves image id 0, null texts and amount 0, so the money view shows
                // "0.00元".
                if (Data != null) {
                    // read data.imageRes
                    androidxDatabindingViewDataBindingSafeUnboxDataImageRes = Data.imageRes;
                    // read data.timeText
                    dataTimeText = Data.timeText;
                    // read data.amount
                    dataAmt = Data.amount;
                    // read data.text
                    dataText = Data.text;
                }


                // read %.2f元
                stringFormatFloatDataAmt = java.lang.String.format("%.2f元", dataAmt)
        ;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives 0 whenever no Quote is bound.
            com.lhl.databinding.BindData.bindSrc(this.imgHead, androidxDatabindingViewDataBindingSafeUnboxDataImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, stringFormatFloatDataAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
