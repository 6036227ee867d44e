/*
 * Binds an AddTypeItem onto an image cell: the image chosen by imgName, and a check mark that
 * shows when isChecked is true. setVariable with id 9 stores the item, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears the flags
 * under the lock, and when either bit is set it writes both child views. The root layout is
 * exposed as a field but is never written here.
 */
package me.bakumon.moneykeeper;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hlfta.dsjz.ui.addtype.AddTypeItem;

public final class ItemTypeImgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView checkedImage;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final LinearLayout root;
    @Nullable
    private AddTypeItem mItem;

    private ItemTypeImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three slots are 0 root, 1 image and 2 check mark.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkedImage = (ImageView) bindings[2];
        this.checkedImage.setTag(null);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 9 is held and any other id returns false. A value that is not an AddTypeItem
        // throws ClassCastException.
        if (9 == variableId) {
            this.mItem = (AddTypeItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = false;
        AddTypeItem item = mItem;
        String imgName = null;
        // A null item keeps the defaults, so the check mark receives false and the image name is
        // null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            checked = item.isChecked;
            imgName = item.imgName;
        }
        // Both views are written together even when only the item changed, so toggling the check
        // also reloads the image by name.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.checkedImage, checked);
            BindingAdapters.setImageByName(this.typeImage, imgName);
        }
    }

    @NonNull
    public static ItemTypeImgBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_type_img_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemTypeImgBinding(bindingComponent, root);
    }

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
