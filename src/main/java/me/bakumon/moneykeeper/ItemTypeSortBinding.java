/*
 * Binds a RecordType onto a row in a type-sorting list, showing its image by name and its name.
 * setVariable with id 6 stores the type, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings reads and clears the flags under the lock and writes
 * both child views when either bit is set. All three views are public fields.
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
import android.widget.TextView;

import com.hlfta.dsjz.database.entity.RecordType;

public final class ItemTypeSortBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView typeName;
    @Nullable
    private RecordType mType;

    private ItemTypeSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three slots are 0 root, 1 image and 2 name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.typeName = (TextView) bindings[2];
        this.typeName.setTag(null);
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
            // This overwrites any pending bits, but 0x2 still lies inside the 0x3 mask, so every
            // view refreshes.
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
        // Only id 6 is accepted. Other ids return false and request no rebind.
        if (6 == variableId) {
            this.mType = (RecordType) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        String name = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock that setVariable uses means a concurrent update's bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        RecordType type = mType;
        String imgName;
        // With a null type, both the image name and the name reach the adapters as null.
        if ((dirtyFlags & 0x3L) != 0 && type != null) {
            imgName = type.imgName;
            name = type.name;
        } else {
            imgName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageByName(this.typeImage, imgName);
            BindingAdapters.setText(this.typeName, name);
        }
    }

    @NonNull
    public static ItemTypeSortBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_type_sort_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemTypeSortBinding(bindingComponent, root);
    }

    /**
     * The flags start at all ones, and the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
