/*
 * Binds the about screen, where a root LinearLayout holds an included title bar and a version
 * TextView. The static tables tell mapBindings which array slot each view takes, and the private
 * constructor casts each slot into its field. bind is the only way in, and it accepts a view only
 * when the view's tag matches the layout name. Rebinding runs through dirtyFlags under
 * synchronized(this): invalidateAll sets it and asks for a rebind, executeBindings clears it and
 * forwards to the title bar, and hasPendingBindings reports it along with the title bar's own
 * state.
 */
package me.bakumon.moneykeeper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlfta.dsjz.R;

public final class ActivityAboutBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView versionText;
    private long dirtyFlags = -1L;

    static {
        // mapBindings gets three slots: 0 for the root, 1 for the title bar included under the
        // root, and 2 for the view with id tv_version.
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_version, 2);
    }

    private ActivityAboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        // bindings[0] is the view passed to bind, so clearing its plain tag drops the layout name
        // that bind checked, and calling bind on this view again throws.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.versionText = (TextView) bindings[2];
        setRootTag(view);
        // This call comes after every field is assigned, because invalidateAll reaches through
        // titleBar and would fail on a null field.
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
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_about_0".equals(view.getTag())) {
            return new ActivityAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
