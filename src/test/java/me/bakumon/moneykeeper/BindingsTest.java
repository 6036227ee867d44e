/*
 * Inflates every binding layout in a themed context under Robolectric and checks the generated
 * bindings. The tests cover the fields that point at views, included bindings and the keyboard,
 * how variables set by numeric id drive text, images, visibility and margins, the static adapters,
 * and that each tag-checked bind refuses a foreign tag. The inflate helper runs pending bindings
 * first, so every check starts from a fully bound state.
 */
package me.bakumon.moneykeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlfta.dsjz.R;
import com.hlfta.dsjz.database.entity.RecordEntity;
import com.hlfta.dsjz.database.entity.RecordType;
import com.hlfta.dsjz.ui.addtype.AddTypeItem;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wraps the application in the app theme, so layouts inflate with that theme as they would
     * inside an activity.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /**
     * T is inferred from the caller. Checking hasPendingBindings after executePendingBindings
     * verifies that executeBindings cleared every dirty bit.
     */
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        T binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        return binding;
    }

    /**
     * The Robolectric shadow reports the resource id the drawable was created from, which allows
     * comparing it with R ids.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void screensBindTheirLayoutsAndIncludes() {
        ActivityAboutBinding about = inflate(R.layout.activity_about);
        // about.titleBar is the included TitleBarBinding, and its own titleBar field is the bar
        // itself.
        assertNotNull(about.titleBar.titleBar);
        assertNotNull(about.versionText);

        ActivityAddRecordBinding addRecord = inflate(R.layout.activity_add_record);
        assertEquals(R.id.rb_income, addRecord.typeChoice.rbIncome.getId());
        // The included root holds its binding through setRootTag, so getBinding returns the very
        // same instance.
        assertSame(addRecord.titleBar, DataBindingUtil.getBinding(addRecord.titleBar.getRoot()));
        assertEquals(R.id.type_page_outlay, addRecord.typeOutlayPage.getId());
        assertEquals(R.id.type_page_income, addRecord.typeIncomePage.getId());
        assertEquals(R.id.qm_tv_date, addRecord.dateText.getId());
        assertEquals(R.id.edt_remark, addRecord.remarkEdit.getId());

        ActivityAddTypeBinding addType = inflate(R.layout.activity_add_type);
        assertNotNull(addType.titleBar);
        assertEquals(R.id.iv_type, addType.typeIcon.getId());
        assertEquals(R.id.edt_type_name, addType.typeNameEdit.getId());
        assertEquals(R.id.rv_type, addType.typeList.getId());

        ActivityHomeBinding home = inflate(R.layout.activity_home);
        assertEquals(R.id.tv_month_outlay, home.monthOutlayText.getId());
        assertEquals(R.id.tv_month_income, home.monthIncomeText.getId());
        assertEquals(R.id.rv_home, home.homeList.getId());

        ActivitySettingBinding setting = inflate(R.layout.activity_setting);
        assertNotNull(setting.titleBar);
        assertEquals(R.id.rv_setting, setting.rvSetting.getId());

        ActivityStatisticsBinding statistics = inflate(R.layout.activity_statistics);
        assertEquals(R.id.rb_outlay, statistics.typeChoice.rbOutlay.getId());
        assertNotNull(statistics.titleBar);
        assertEquals(R.id.view_pager, statistics.viewPager.getId());

        ActivityTypeManageBinding typeManage = inflate(R.layout.activity_type_manage);
        assertNotNull(typeManage.titleBar);
        // The type-choice layout's root is the radio group itself.
        assertSame(typeManage.typeChoice.radioGroup, typeManage.typeChoice.getRoot());
        assertEquals(R.id.rv_type, typeManage.typeList.getId());
    }

    @Test
    public void keyboardViewHoldsItsKeys() {
        ActivityAddRecordBinding addRecord = inflate(R.layout.activity_add_record);
        // KeyboardView inflates the keyboard into itself, so its first child is the first of the
        // keyboard's root views. Those views carry the KeyboardBinding built by the mapper's
        // View[] overload.
        KeyboardBinding keyboard = DataBindingUtil.getBinding(addRecord.keyboard.getChildAt(0));
        assertSame(addRecord.keyboard.getChildAt(0), keyboard.amountInput);
        assertEquals("1", keyboard.keyboardNum1.getText().toString());
        assertEquals("9", keyboard.keyboardNum9.getText().toString());
        assertEquals("0", keyboard.keyboardNum0.getText().toString());
        assertEquals(".", keyboard.keyboardNumPoint.getText().toString());
        assertEquals(R.id.keyboard_delete, keyboard.keyboardDelete.getId());
        assertEquals(R.id.keyboard_affirm, keyboard.keyboardAffirm.getId());
    }

    @Test
    public void typeRowShowsItsTypeAndHidesWithout() {
        ItemTypeBinding row = inflate(R.layout.item_type);
        RecordType type = new RecordType(1, "Food", "type_item_default", 0, 1);
        type.isChecked = true;
        // Variable id 6 is "type". The type is checked, so the check mark should show.
        row.setVariable(6, type);
        row.executePendingBindings();
        assertEquals("Food", row.typeName.getText().toString());
        assertEquals(R.mipmap.type_item_default, imageOf(row.typeImage));
        assertEquals(View.VISIBLE, row.checkedImage.getVisibility());
        assertEquals(R.drawable.ic_checked, imageOf(row.checkedImage));

        // A null type hides the whole row and its check mark.
        row.setVariable(6, null);
        row.executePendingBindings();
        assertEquals(View.GONE, row.root.getVisibility());
        assertEquals(View.GONE, row.checkedImage.getVisibility());
    }

    @Test
    public void otherRowsShowTheirVariables() {
        ItemTypeImgBinding image = inflate(R.layout.item_type_img);
        // Before any item is set, the check mark starts hidden. Id 9 below is "item".
        assertEquals(View.GONE, image.checkedImage.getVisibility());
        AddTypeItem item = new AddTypeItem();
        item.isChecked = true;
        image.setVariable(9, item);
        image.executePendingBindings();
        assertEquals(View.VISIBLE, image.checkedImage.getVisibility());

        LinearLayout list = new LinearLayout(context);
        // Passing a parent without attaching gives the root LinearLayout params, which are margin
        // params.
        ItemTypeManageBinding manage = DataBindingUtil.inflate(inflater, R.layout.item_type_manage, list, false);
        // Id 3 is "bottomMargin" in dp. For example, at density 2 the expected margin is (int)(8 *
        // 2 + 0.5) = 16 px.
        manage.setVariable(3, 8);
        manage.setVariable(6, new RecordType(1, "Bus", "bus", 0, 1));
        manage.executePendingBindings();
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals((int) (8 * density + 0.5F), ((ViewGroup.MarginLayoutParams) manage.getRoot().getLayoutParams()).bottomMargin);
        // The type's name is the root's second child.
        assertEquals("Bus", ((TextView) ((ViewGroup) manage.getRoot()).getChildAt(1)).getText().toString());
        // Params without margins are swapped for margin params that carry the new margin.
        manage.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        manage.setVariable(3, 4);
        manage.executePendingBindings();
        // Here 4 dp at density 2 gives 8 px on the replacement margin params.
        assertEquals((int) (4 * density + 0.5F), ((ViewGroup.MarginLayoutParams) manage.getRoot().getLayoutParams()).bottomMargin);

        ItemTypeSortBinding sort = inflate(R.layout.item_type_sort);
        sort.setVariable(6, new RecordType(1, "Pay", "pay", 1, 1));
        sort.executePendingBindings();
        assertEquals("Pay", sort.typeName.getText().toString());
    }

    @Test
    public void reportRowShowsSymbolAmountAndCount() {
        ItemReportBinding report = inflate(R.layout.item_report);
        TextView money = (TextView) report.root.getChildAt(2);
        TextView account = (TextView) report.root.getChildAt(3);
        // With no record set, the amount reads as zero with the currency sign.
        assertEquals("¥0.00", money.getText().toString());
        RecordEntity record = new RecordEntity();
        record.accountNum = 3;
        record.amount = new BigDecimal("12.5");
        record.typeName = "Food";
        // Id 10 is "record". The amount 12.5 shows with two decimals, and the count shows as "3
        // records".
        report.setVariable(10, record);
        report.executePendingBindings();
        assertEquals("Food", ((TextView) report.root.getChildAt(1)).getText().toString());
        assertEquals("¥12.50", money.getText().toString());
        assertEquals("3 records", account.getText().toString());
    }

    @Test
    public void adapters() {
        TextView text = new TextView(context);
        // Empty text hides the view, and any non-empty text shows it again.
        BindingAdapters.setText(text, "");
        assertEquals(View.GONE, text.getVisibility());
        BindingAdapters.setText(text, "a");
        assertEquals(View.VISIBLE, text.getVisibility());
        // Rounded half up to two decimals, so 3.456 becomes "3.46".
        BindingAdapters.setMoneyText(text, new BigDecimal("3.456"));
        assertEquals("3.46", text.getText().toString());
        ImageView image = new ImageView(context);
        // An empty image name falls back to the default type image.
        BindingAdapters.setImageByName(image, "");
        assertEquals(R.mipmap.type_item_default, imageOf(image));
    }

    @Test
    public void bindRefusesAViewWithAnotherTag() {
        View view = new View(context);
        view.setTag("layout/other_0");
        // All fourteen bind methods that check a tag. KeyboardBinding is left out because it is
        // built from root views without a tag check.
        for (Function<View, ViewDataBinding> bind : Arrays.<Function<View, ViewDataBinding>>asList(
                v -> ActivityAboutBinding.bind(v, null), v -> ActivityAddRecordBinding.bind(v, null),
                v -> ActivityAddTypeBinding.bind(v, null), v -> ActivityHomeBinding.bind(v, null),
                v -> ActivitySettingBinding.bind(v, null), v -> ActivityStatisticsBinding.bind(v, null),
                v -> ActivityTypeManageBinding.bind(v, null), v -> ItemReportBinding.bind(v, null),
                v -> ItemTypeBinding.bind(v, null), v -> ItemTypeImgBinding.bind(v, null),
                v -> ItemTypeManageBinding.bind(v, null), v -> ItemTypeSortBinding.bind(v, null),
                v -> LayoutTypeChoiceBinding.bind(v, null), v -> TitleBarBinding.bind(v, null))) {
            RuntimeException error = assertThrows(RuntimeException.class, () -> bind.apply(view));
            // Each message ends with the offending tag, which shows that the check compares the
            // root's actual tag.
            assertEquals("view tag isn't correct on view:layout/other_0", error.getMessage());
        }
    }
}
