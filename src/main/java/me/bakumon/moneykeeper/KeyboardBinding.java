/*
 * Holds references to a numeric keypad layout: an amount input, digit keys 0 to 9, a decimal point
 * key, a delete key and a confirm key. The layout has no data variables, so setVariable accepts
 * any id and executeBindings only clears the dirty flags. Views are looked up once in the
 * constructor and are never written here. The static table maps each key's view id to its slot in
 * the bindings array.
 */
package me.bakumon.moneykeeper;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlfta.dsjz.R;

public final class KeyboardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView keyboardAffirm;
    @NonNull
    public final LinearLayout keyboardDelete;
    @NonNull
    public final TextView keyboardNum0;
    @NonNull
    public final TextView keyboardNum1;
    @NonNull
    public final TextView keyboardNum2;
    @NonNull
    public final TextView keyboardNum3;
    @NonNull
    public final TextView keyboardNum4;
    @NonNull
    public final TextView keyboardNum5;
    @NonNull
    public final TextView keyboardNum6;
    @NonNull
    public final TextView keyboardNum7;
    @NonNull
    public final TextView keyboardNum8;
    @NonNull
    public final TextView keyboardNum9;
    @NonNull
    public final TextView keyboardNumPoint;
    @NonNull
    private final LinearLayout root;

    // the layout has several root views, so the binding is built from all of them
    public KeyboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots[0] becomes the binding's root, so an empty array throws
        // ArrayIndexOutOfBoundsException.
        super(bindingComponent, roots[0], 0);
        // There are fifteen slots. Slot 0, the amount input, and slot 1, the inner layout, are
        // found by their tags, and slots 2 to 14 are found through the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds);
        this.amountInput = (EditText) bindings[0];
        this.amountInput.setTag(null);
        // Only slots 0 and 1 have their tags cleared, and the keys located by id are left as they
        // are.
        this.keyboardAffirm = (TextView) bindings[14];
        this.keyboardDelete = (LinearLayout) bindings[13];
        this.keyboardNum0 = (TextView) bindings[12];
        this.keyboardNum1 = (TextView) bindings[2];
        this.keyboardNum2 = (TextView) bindings[3];
        this.keyboardNum3 = (TextView) bindings[4];
        this.keyboardNum4 = (TextView) bindings[5];
        this.keyboardNum5 = (TextView) bindings[6];
        this.keyboardNum6 = (TextView) bindings[7];
        this.keyboardNum7 = (TextView) bindings[8];
        this.keyboardNum8 = (TextView) bindings[9];
        this.keyboardNum9 = (TextView) bindings[10];
        this.keyboardNumPoint = (TextView) bindings[11];
        this.root = (LinearLayout) bindings[1];
        this.root.setTag(null);
        // This records the binding on each of the root views.
        setRootTag(roots);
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
            // With no variables a single bit is enough. It only keeps hasPendingBindings true
            // until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // There is nothing to write, and clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * The flags stay at all ones until the constructor's invalidateAll sets them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The slot numbers must match the casts in the constructor. For example,
        // keyboard_num_point goes to slot 11 and keyboard_affirm to slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyboard_num_1, 2);
        sViewsWithIds.put(R.id.keyboard_num_2, 3);
        sViewsWithIds.put(R.id.keyboard_num_3, 4);
        sViewsWithIds.put(R.id.keyboard_num_4, 5);
        sViewsWithIds.put(R.id.keyboard_num_5, 6);
        sViewsWithIds.put(R.id.keyboard_num_6, 7);
        sViewsWithIds.put(R.id.keyboard_num_7, 8);
        sViewsWithIds.put(R.id.keyboard_num_8, 9);
        sViewsWithIds.put(R.id.keyboard_num_9, 10);
        sViewsWithIds.put(R.id.keyboard_num_point, 11);
        sViewsWithIds.put(R.id.keyboard_num_0, 12);
        sViewsWithIds.put(R.id.keyboard_delete, 13);
        sViewsWithIds.put(R.id.keyboard_affirm, 14);
    }
}
