/*
 * Binds the add-type screen, made of a root LinearLayout, an included title bar, an icon image, a
 * name field and a RecyclerView. The static tables give mapBindings five slots, and the
 * constructor reads each field from its slot before calling invalidateAll. Only the title bar
 * takes part in rebinding: invalidateAll and executeBindings pass through to it, and
 * hasPendingBindings also asks it after checking dirtyFlags under synchronized(this). No variables
 * or observable fields are handled.
 */
package me.bakumon.moneykeeper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hlfta.dsjz.R;

public final class ActivityAddTypeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final EditText typeNameEdit;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView typeList;
    @Nullable
    public final TitleBarBinding titleBar;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title bar is included directly under slot 0, the root, at slot 1; iv_type,
        // edt_type_name and rv_type then take slots 2, 3 and 4.
        INCLUDES.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_type, 2);
        VIEWS_WITH_IDS.put(R.id.edt_type_name, 3);
        VIEWS_WITH_IDS.put(R.id.rv_type, 4);
    }

    private ActivityAddTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 1 passed here sizes the base class's set of observed local fields; onFieldChange
        // below never reacts to any of them.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS);
        this.typeNameEdit = (EditText) bindings[3];
        this.typeIcon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeList = (RecyclerView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The initial pending bit, 2, makes requestRebind perform the first full evaluation.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so no variable can change what this
        // binding shows.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static ActivityAddTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this tag, including one whose tag is null or was already cleared by an
        // earlier bind, ends in the RuntimeException below.
        if ("layout/activity_add_type_0".equals(view.getTag())) {
            return new ActivityAddTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
