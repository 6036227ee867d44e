/*
 * Binds the settings screen, a root LinearLayout with an included title bar and a RecyclerView.
 * bind checks the root's tag, the constructor maps three slots and hooks in the title bar as a
 * contained binding, and invalidateAll starts the first rebind. dirtyFlags, read and written under
 * synchronized(this), is the only local state. executeBindings zeroes it and forwards to the title
 * bar, which is the only part with work to run.
 */
package me.bakumon.moneykeeper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.hlfta.dsjz.R;

public final class ActivitySettingBinding extends android.databinding.ViewDataBinding {
   @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
   @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
   @NonNull
    private final LinearLayout rootLayout;
   @NonNull
    public final RecyclerView rvSetting;
   @Nullable
    public final TitleBarBinding titleBar;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // setIncludes on slot 0 places the title bar's binding at slot 1, and rv_setting is mapped
        // to slot 2, so mapBindings needs 3 entries.
        INCLUDES.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_setting, 2);
    }

   private ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
       Object[] bindings = mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvSetting = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the title bar as contained ties its rebinds to this binding, which is why
        // invalidateAll, executeBindings and hasPendingBindings all reach into it.
        setContainedBinding(this.titleBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
       // Own flags are checked first under the lock; the title bar's state is consulted only when
       // they are zero.
       synchronized(this) {
               if (dirtyFlags != 0) {
                    return true;
               }
           }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks one pending bit so the first pass through requestRebind below runs. If this is
            // cleared, the initial bind is skipped.
            this.dirtyFlags = 0x2L;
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
       synchronized(this) {
               this.dirtyFlags = 0x0L;
       }
        executeBindingsOn(this.titleBar);
    }

   @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Each call builds a new binding, and the constructor then clears the root's tag, so this
        // check rejects a second call for the same view.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
       throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
