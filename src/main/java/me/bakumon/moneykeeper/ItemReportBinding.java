/*
 * Binds one record onto a report row: an image picked by name, a type name, an amount after the
 * money symbol, and an account count followed by a unit string. A caller passes a RecordEntity
 * through setVariable with id 10, which sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2 instead. executeBindings reads and clears the flags under the object's lock, and
 * when either bit is set it writes all four views.
 */
package me.bakumon.moneykeeper;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlfta.dsjz.R;
import com.hlfta.dsjz.database.entity.RecordEntity;

import java.math.BigDecimal;

public final class ItemReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout root;
    @NonNull
    private final ImageView typeImage;
    @NonNull
    private final TextView typeName;
    @NonNull
    private final TextView moneyText;
    @NonNull
    private final TextView accountText;
    @Nullable
    private RecordEntity mRecord;

    private ItemReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a five-slot array with the root and its four tagged children, so the
        // index in each cast below must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Tags are cleared once the views are collected, and setRootTag then records this binding
        // on the root.
        this.root.setTag(null);
        this.typeImage = (ImageView) bindings[1];
        this.typeImage.setTag(null);
        this.typeName = (TextView) bindings[2];
        this.typeName.setTag(null);
        this.moneyText = (TextView) bindings[3];
        this.moneyText.setTag(null);
        this.accountText = (TextView) bindings[4];
        this.accountText.setTag(null);
        setRootTag(root);
        // The field initializer leaves the flags at all ones, and this call replaces them with 0x2
        // so the first pass writes every view.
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
            // This assigns rather than ORs, so a pending bit 0x1 is dropped. Because 0x2 falls
            // inside the 0x3 mask that executeBindings tests, nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is held, and any other id returns false without touching the flags.
        // The cast means a value that is not a RecordEntity throws ClassCastException, while null
        // is accepted.
        if (10 == variableId) {
            this.mRecord = (RecordEntity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        String name = null;
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed inside the lock, so a bit that setVariable sets
            // concurrently stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordEntity record = mRecord;
        String imgName;
        BigDecimal amount;
        String accountNumText;
        if ((dirtyFlags & 0x3L) != 0) {
            int accountNum;
            if (record != null) {
                accountNum = record.accountNum;
                imgName = record.imgName;
                amount = record.amount;
                name = record.typeName;
            } else {
                imgName = null;
                accountNum = 0;
                amount = null;
            }
            // For example, an accountNum of 3 gives "3" followed by the text_unit_account string.
            accountNumText = accountNum + this.accountText.getResources().getString(R.string.text_unit_account);
        } else {
            accountNumText = null;
            amount = null;
            imgName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImageByName(this.typeImage, imgName);
            BindingAdapters.setText(this.typeName, name);
            // The symbol string is joined directly in front of whatever MoneyFormatter returns for
            // the amount, and that amount can be null here.
            this.moneyText.setText(this.moneyText.getResources().getString(R.string.text_money_symbol)
                    + MoneyFormatter.format(amount));
            BindingAdapters.setText(this.accountText, accountNumText);
        }
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be exactly "layout/item_report_0". Any other tag, including null,
        // throws a RuntimeException before a binding is built.
        if (!"layout/item_report_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemReportBinding(bindingComponent, root);
    }

    /**
     * Bit 0x1 means the record changed, bit 0x2 means a full refresh, and zero means nothing is
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
