/*
 * Binds a RecordType onto a type row: its image by name and its name. A check mark shows when
 * isChecked is true, and the row itself shows only when a type is set. setVariable with id 6
 * stores the type, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, and when either bit is set it pushes
 * all four values through BindingAdapters.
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

public final class ItemTypeBinding extends ViewDataBinding {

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
    @NonNull
    public final TextView typeName;
    @Nullable
    private RecordType mType;

    private ItemTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The four slots are 0 root, 1 image, 2 check mark and 3 name, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkedImage = (ImageView) bindings[2];
        this.checkedImage.setTag(null);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.typeName = (TextView) bindings[3];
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
        // Only id 6 is accepted. Other ids return false without touching the flags, and a value
        // that is not a RecordType throws ClassCastException.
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
        boolean checked = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordType type = mType;
        boolean typeNotNull;
        String imgName;
        if ((dirtyFlags & 0x3L) != 0) {
            // This is taken before the null branch so that a null type yields false, which then
            // drives the root's visibility.
            typeNotNull = type != null;
            if (type != null) {
                imgName = type.imgName;
                name = type.name;
                checked = type.isChecked;
            } else {
                imgName = null;
            }
        } else {
            imgName = null;
            // When no dirty bit is set nothing is written, so these defaults never reach the
            // views.
            typeNotNull = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a type with isChecked false shows the row and its name but hides the
            // check mark. A null type passes false for both the check mark and the root.
            BindingAdapters.setVisible(this.checkedImage, checked);
            BindingAdapters.setImageByName(this.typeImage, imgName);
            BindingAdapters.setVisible(this.root, typeNotNull);
            BindingAdapters.setText(this.typeName, name);
        }
    }

    @NonNull
    public static ItemTypeBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_type_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemTypeBinding(bindingComponent, root);
    }

    /**
     * Bit 0x1 means the type changed and bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
