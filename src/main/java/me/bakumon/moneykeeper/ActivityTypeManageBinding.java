/*
 * Binds the type management screen: a root CoordinatorLayout, an AppBarLayout holding an included
 * title bar and an included type chooser, and a RecyclerView. The constructor reads five slots
 * from mapBindings, clears the plain tags of the two container views, and registers both includes
 * before invalidateAll schedules a rebind. dirtyFlags, guarded by synchronized(this), records
 * pending work. executeBindings zeroes it and then runs the title bar and the type chooser, and
 * hasPendingBindings returns true if this binding or either include is dirty.
 */
package me.bakumon.moneykeeper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.hlfta.dsjz.R;

public final class ActivityTypeManageBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    public final RecyclerView typeList;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final LayoutTypeChoiceBinding typeChoice;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes are nested in slot 1, the app bar, rather than in the root; they take slots
        // 2 and 3, with rv_type at slot 4.
        INCLUDES.setIncludes(1, new String[]{"layout_title_bar", "layout_type_choice"}, new int[]{2, 3}, new int[]{R.layout.layout_title_bar, R.layout.layout_type_choice});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_type, 4);
    }

    private ActivityTypeManageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        // The app bar's plain tag is cleared too, like the root's; these two are the only views
        // reached by slot without an entry in VIEWS_WITH_IDS.
        this.appBarLayout.setTag(null);
        this.typeList = (RecyclerView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.typeChoice = (LayoutTypeChoiceBinding) bindings[3];
        setContainedBinding(this.typeChoice);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.typeChoice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 (value 4) marks the first bind; executeBindings later resets the whole word to
            // 0 rather than clearing one bit.
            this.dirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        this.typeChoice.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is handled, so a change reported for any local field id never
        // requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.typeChoice);
    }

    @NonNull
    public static ActivityTypeManageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_type_manage_0".equals(view.getTag())) {
            return new ActivityTypeManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
