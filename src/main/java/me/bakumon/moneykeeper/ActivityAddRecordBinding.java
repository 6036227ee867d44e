/*
 * Binds the add-record screen, where a root LinearLayout wraps an inner LinearLayout that hosts an
 * included title bar and an included type chooser, plus two type pages, a date text, a remark
 * field and a custom keyboard. mapBindings fills a nine-slot array from the static tables, and the
 * constructor casts each slot into its field. Rebinding runs through dirtyFlags under
 * synchronized(this): invalidateAll marks it and cascades to both included bindings,
 * executeBindings clears it and runs them in turn, and hasPendingBindings reports true if any of
 * the three is dirty. setVariable accepts one variable, id 1.
 */
package me.bakumon.moneykeeper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hlfta.dsjz.R;
import com.hlfta.dsjz.view.KeyboardView;
import com.hlfta.dsjz.view.QMUIAlphaTextView;
import com.hlfta.dsjz.view.TypePageView;

public final class ActivityAddRecordBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final EditText remarkEdit;
    @NonNull
    public final KeyboardView keyboard;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    public final QMUIAlphaTextView dateText;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final LayoutTypeChoiceBinding typeChoice;
    @NonNull
    public final TypePageView typeIncomePage;
    @NonNull
    public final TypePageView typeOutlayPage;
    private long dirtyFlags = -1L;
    /**
     * Receives the value from setVariable with id 1; a non-Boolean there fails the cast, while
     * null is stored as is.
     */
    @Nullable
    private Boolean variableValue;

    static {
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both includes sit under slot 1, the inner layout, not under the root. Their bindings
        // take slots 2 and 3, which leaves slots 4 to 8 for the five views keyed by id.
        INCLUDES.setIncludes(1, new String[]{"layout_title_bar", "layout_type_choice"}, new int[]{2, 3}, new int[]{R.layout.layout_title_bar, R.layout.layout_type_choice});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.type_page_outlay, 4);
        VIEWS_WITH_IDS.put(R.id.type_page_income, 5);
        VIEWS_WITH_IDS.put(R.id.qm_tv_date, 6);
        VIEWS_WITH_IDS.put(R.id.edt_remark, 7);
        VIEWS_WITH_IDS.put(R.id.keyboard, 8);
    }

    private ActivityAddRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS);
        this.remarkEdit = (EditText) bindings[7];
        this.keyboard = (KeyboardView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.dateText = (QMUIAlphaTextView) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.typeChoice = (LayoutTypeChoiceBinding) bindings[3];
        setContainedBinding(this.typeChoice);
        this.typeIncomePage = (TypePageView) bindings[5];
        this.typeOutlayPage = (TypePageView) bindings[4];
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
        // The included bindings are queried outside this object's lock; the title bar is asked
        // first, and if it is dirty the check ends without asking the type chooser.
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
            // Sets bit 3 (value 8) as the initial pending flag, so the first evaluation in
            // requestRebind is forced.
            this.dirtyFlags = 8;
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
        boolean variableSet = true;
        // Any id other than 1 leaves the field untouched and returns false, so the caller sees
        // that the variable was not taken.
        if (1 == variableId) {
            this.variableValue = (Boolean) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child bindings run, so an invalidateAll that arrives
            // during the pass leaves them non-zero and requests another rebind.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.typeChoice);
    }

    @NonNull
    public static ActivityAddRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_add_record_0".equals(view.getTag())) {
            return new ActivityAddRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
