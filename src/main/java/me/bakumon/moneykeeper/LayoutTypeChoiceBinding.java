/*
 * Holds references to a radio group with an outlay button and an income button. There are no data
 * variables, so setVariable accepts any id and executeBindings only clears the dirty flags. bind
 * checks the root's tag before building the binding, and the static table places the two buttons
 * by view id.
 */
package me.bakumon.moneykeeper;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hlfta.dsjz.R;

public final class LayoutTypeChoiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton rbIncome;
    @NonNull
    public final RadioButton rbOutlay;
    @NonNull
    public final RadioGroup radioGroup;

    private LayoutTypeChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three slots are 0 for the radio group, found by its tag, and 1 for rb_outlay and 2
        // for rb_income, found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rbIncome = (RadioButton) bindings[2];
        this.rbOutlay = (RadioButton) bindings[1];
        this.radioGroup = (RadioGroup) bindings[0];
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pending pass, and that pass writes nothing.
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
        // Every id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static LayoutTypeChoiceBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/layout_type_choice_0". Otherwise a RuntimeException
        // carrying the actual tag is thrown.
        if (!"layout/layout_type_choice_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new LayoutTypeChoiceBinding(bindingComponent, root);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These indices must match the casts in the constructor.
        sViewsWithIds.put(R.id.rb_outlay, 1);
        sViewsWithIds.put(R.id.rb_income, 2);
    }
}
