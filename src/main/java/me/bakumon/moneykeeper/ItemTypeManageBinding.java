/*
 * Binds a RecordType and a bottom margin onto a row for managing types. The margin is converted
 * from dp to pixels and applied to the root's layout params, and the type's image and name fill
 * the child views. Each input has its own dirty bit: 0x1 for the margin and 0x2 for the type,
 * while invalidateAll sets 0x4. executeBindings tests separate masks, so a margin change relays
 * out the row without reloading the image, and a type change leaves the params alone.
 */
package me.bakumon.moneykeeper;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlfta.dsjz.App;
import com.hlfta.dsjz.database.entity.RecordType;

public final class ItemTypeManageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView typeImage;
    @NonNull
    private final TextView typeName;
    /**
     * The margin is held in dp. It stays zero until it is set, so the first pass gives a zero
     * bottom margin.
     */
    private int mBottomMargin;
    @Nullable
    private RecordType mType;

    private ItemTypeManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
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
            // 0x4 lies inside both the 0x5 and the 0x6 mask, so a full refresh updates both the
            // margin and the type views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 carries the margin and must be a non-null Integer, because unboxing null throws
        // NullPointerException. Id 6 carries the type, and any other id returns false.
        if (3 == variableId) {
            this.mBottomMargin = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else if (6 == variableId) {
            this.mType = (RecordType) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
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
        int bottomMargin = mBottomMargin;
        RecordType type = mType;
        String name;
        String imgName;
        // A null type, or a pass with no type or refresh bit, leaves both the name and the image
        // null.
        if ((dirtyFlags & 0x6L) != 0 && type != null) {
            imgName = type.imgName;
            name = type.name;
        } else {
            name = null;
            imgName = null;
        }
        // For example, setVariable(3, 8) leaves the flags at 0x1. 0x1 & 0x5 is nonzero, so the
        // margin is rewritten, while 0x1 & 0x6 is zero, so the image and name are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewGroup.LayoutParams layoutParams = this.root.getLayoutParams();
            // Non-margin params are wrapped in new MarginLayoutParams; either way the params are
            // set back on the view, so the margin takes effect and the row is laid out again.
            ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) layoutParams
                    : new ViewGroup.MarginLayoutParams(layoutParams);
            // bottom margin is given in dp and converted to px
            marginParams.bottomMargin = (int) (bottomMargin
                    * App.getInstance().getResources().getDisplayMetrics().density + 0.5F);
            // The conversion rounds half up. With density 2.0 a margin of 8 gives 8 * 2 + 0.5 =
            // 16.5, which truncates to 16 px. With density 1.5 a margin of 5 gives 8.
            this.root.setLayoutParams(marginParams);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageByName(this.typeImage, imgName);
            BindingAdapters.setText(this.typeName, name);
        }
    }

    @NonNull
    public static ItemTypeManageBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_type_manage_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemTypeManageBinding(bindingComponent, root);
    }

    /**
     * Bit 0x1 means the margin changed, 0x2 means the type changed, and 0x4 means a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
