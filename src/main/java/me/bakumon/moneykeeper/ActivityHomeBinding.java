/*
 * Binds the home screen, a root CoordinatorLayout holding two month-total TextViews and a
 * RecyclerView, with no included layouts. The constructor takes four slots from mapBindings, then
 * invalidateAll sets dirtyFlags and requests a rebind. executeBindings only resets the flags,
 * because there is nothing to evaluate. hasPendingBindings therefore depends on dirtyFlags alone.
 */
package me.bakumon.moneykeeper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.hlfta.dsjz.R;

public final class ActivityHomeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView homeList;
    @NonNull
    public final TextView monthIncomeText;
    @NonNull
    public final TextView monthOutlayText;
    private long dirtyFlags = -1L;

    static {
        // With INCLUDES null, mapBindings looks only at VIEWS_WITH_IDS, which gives
        // tv_month_outlay, tv_month_income and rv_home slots 1, 2 and 3 after the root at slot 0.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_month_outlay, 1);
        VIEWS_WITH_IDS.put(R.id.tv_month_income, 2);
        VIEWS_WITH_IDS.put(R.id.rv_home, 3);
    }

    private ActivityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero observed local fields, which matches an onFieldChange that always returns false.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeList = (RecyclerView) bindings[3];
        this.monthIncomeText = (TextView) bindings[2];
        this.monthOutlayText = (TextView) bindings[1];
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone marks the pending first bind. This value overrides the -1 from the field
            // initializer, which runs before the constructor body.
            this.dirtyFlags = 1;
        }
        requestRebind();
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
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag test is the only check on the view; a matching root that is not a
        // CoordinatorLayout fails later, at the cast in the constructor.
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
