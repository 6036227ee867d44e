/*
 * Resolves data-binding layouts to their generated binding classes. The first getDataBinder
 * overload takes a layout id for a layout with a single root and returns a binding made from that
 * root. The second overload takes several root views and serves only the keyboard layout.
 * getLayoutId turns a root's tag string into its layout id, and convertBrIdToString turns a
 * variable id into its name. An unknown layout gives null, or 0 for tags, so each caller must
 * check the result.
 */
package android.databinding;

import android.view.View;

import com.hlfta.dsjz.R;

import me.bakumon.moneykeeper.ActivityAboutBinding;
import me.bakumon.moneykeeper.ActivityAddRecordBinding;
import me.bakumon.moneykeeper.ActivityAddTypeBinding;
import me.bakumon.moneykeeper.ActivityHomeBinding;
import me.bakumon.moneykeeper.ActivitySettingBinding;
import me.bakumon.moneykeeper.ActivityStatisticsBinding;
import me.bakumon.moneykeeper.ActivityTypeManageBinding;
import me.bakumon.moneykeeper.ItemReportBinding;
import me.bakumon.moneykeeper.ItemTypeBinding;
import me.bakumon.moneykeeper.ItemTypeImgBinding;
import me.bakumon.moneykeeper.ItemTypeManageBinding;
import me.bakumon.moneykeeper.ItemTypeSortBinding;
import me.bakumon.moneykeeper.KeyboardBinding;
import me.bakumon.moneykeeper.LayoutTypeChoiceBinding;
import me.bakumon.moneykeeper.TitleBarBinding;

/**
 * Maps each binding layout to its binding class; DataBindingUtil and the includes find every
 * binding through it.
 */
public class DataBinderMapper {
    // The manifest's minSdkVersion: from 14 on, ViewDataBinding keeps a binding in a keyed tag.
    static final int TARGET_MIN_SDK = 15;

    /**
     * Indexed by variable id, and each null slot is an id with no name. For example, 3 is
     * "bottomMargin", 6 is "type", 9 is "item" and 10 is "record", which are the ids the binding
     * tests pass to setVariable.
     */
    private static final String[] BR_NAMES = {"_all", null, null, "bottomMargin", null, null, "type",
            null, null, "item", "record"};

    /**
     * Each case hands the view to that class's static bind, which checks the root's tag first and
     * throws if it is not the layout's own tag string. The keyboard layout has no case here
     * because it is bound only through the View[] overload.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_add_record:
                return ActivityAddRecordBinding.bind(view, bindingComponent);
            case R.layout.activity_add_type:
                return ActivityAddTypeBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_statistics:
                return ActivityStatisticsBinding.bind(view, bindingComponent);
            case R.layout.activity_type_manage:
                return ActivityTypeManageBinding.bind(view, bindingComponent);
            case R.layout.item_report:
                return ItemReportBinding.bind(view, bindingComponent);
            case R.layout.item_type:
                return ItemTypeBinding.bind(view, bindingComponent);
            case R.layout.item_type_img:
                return ItemTypeImgBinding.bind(view, bindingComponent);
            case R.layout.item_type_manage:
                return ItemTypeManageBinding.bind(view, bindingComponent);
            case R.layout.item_type_sort:
                return ItemTypeSortBinding.bind(view, bindingComponent);
            case R.layout.layout_title_bar:
                return TitleBarBinding.bind(view, bindingComponent);
            case R.layout.layout_type_choice:
                return LayoutTypeChoiceBinding.bind(view, bindingComponent);
        }
        // Reached for any layout id without a case, so a layout that is not a binding layout
        // yields null instead of an exception.
        return null;
    }

    /**
     * The keyboard binding is built straight from the array of root views, without a tag check.
     * Every other layout id gives null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (layoutId == R.layout.keyboard) {
            return new KeyboardBinding(bindingComponent, views);
        }
        return null;
    }

    /**
     * A switch on a String throws NullPointerException when the tag is null, so a caller must not
     * pass an untagged view's tag. The keyboard layout has no tag entry.
     */
    public int getLayoutId(String tag) {
        switch (tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_add_record_0":
                return R.layout.activity_add_record;
            case "layout/activity_add_type_0":
                return R.layout.activity_add_type;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_statistics_0":
                return R.layout.activity_statistics;
            case "layout/activity_type_manage_0":
                return R.layout.activity_type_manage;
            case "layout/item_report_0":
                return R.layout.item_report;
            case "layout/item_type_0":
                return R.layout.item_type;
            case "layout/item_type_img_0":
                return R.layout.item_type_img;
            case "layout/item_type_manage_0":
                return R.layout.item_type_manage;
            case "layout/item_type_sort_0":
                return R.layout.item_type_sort;
            case "layout/layout_title_bar_0":
                return R.layout.layout_title_bar;
            case "layout/layout_type_choice_0":
                return R.layout.layout_type_choice;
        }
        // 0 is never a valid resource id, so it marks an unknown tag.
        return 0;
    }

    public String convertBrIdToString(int id) {
        // Both ends are checked, so a negative id or an id of 11 or more gives null instead of an
        // index error. The null slots also give null, for example id 4.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
