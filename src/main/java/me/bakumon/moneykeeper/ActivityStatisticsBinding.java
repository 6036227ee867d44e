/*
 * Binds the statistics screen, where a root LinearLayout holds an included title bar, an included
 * type chooser and a view pager. mapBindings fills four slots, the constructor links both includes
 * as contained bindings, and invalidateAll is called last to schedule the first pass. Pending work
 * is tracked in dirtyFlags under synchronized(this) and in each include. executeBindings clears
 * the local flags, then runs the title bar and the type chooser in that order.
 */
package me.bakumon.moneykeeper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hlfta.dsjz.R;
import com.hlfta.dsjz.view.NotPagingViewPager;

public final class ActivityStatisticsBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final LayoutTypeChoiceBinding typeChoice;
    @NonNull
    public final NotPagingViewPager viewPager;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both includes hang off the root at slot 0 and take slots 1 and 2, so view_pager lands at
        // slot 3 and the array size is 4.
        INCLUDES.setIncludes(0, new String[]{"layout_title_bar", "layout_type_choice"}, new int[]{1, 2}, new int[]{R.layout.layout_title_bar, R.layout.layout_type_choice});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view_pager, 3);
    }

    private ActivityStatisticsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Two observed local fields are declared, and onFieldChange returns false for each of
        // them.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.typeChoice = (LayoutTypeChoiceBinding) bindings[2];
        setContainedBinding(this.typeChoice);
        this.viewPager = (NotPagingViewPager) bindings[3];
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
            // Sets bit 2 (value 4) as the pending mark; the children are then invalidated too, so
            // hasPendingBindings can report true through any of the three.
            this.dirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        this.typeChoice.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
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
    public static ActivityStatisticsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_statistics_0".equals(view.getTag())) {
            // The tag must read exactly layout/activity_statistics_0; anything else, null
            // included, raises a RuntimeException that names the tag found.
            return new ActivityStatisticsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
