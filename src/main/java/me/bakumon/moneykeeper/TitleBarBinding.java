/*
 * Binds the title bar layout, whose only view is its root. The constructor maps that root, keeps
 * it as titleBar, stores the binding on it and marks it dirty. With no variables to apply,
 * executeBindings only clears the dirty flag, which makes hasPendingBindings report false
 * afterwards. bind refuses any view that does not carry this layout's tag.
 */
package me.bakumon.moneykeeper;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the title bar layout; no variables exist, the binding only holds the bar.
 */
public final class TitleBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout titleBar;

    private TitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, for the root itself, so bindings[0] is the LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleBar = (LinearLayout) bindings[0];
        // Clears the layout's tag string from the view. setRootTag then stores this binding on the
        // root, which is how DataBindingUtil.getBinding finds the same instance later.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, so it stands for "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs before the constructor body, so the all-ones value is narrowed to 0x1
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static TitleBarBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag also fails here, and its message ends in "null".
        if (!"layout/layout_title_bar_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TitleBarBinding(bindingComponent, root);
    }
}
