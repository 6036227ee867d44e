/*
 * Static helpers that push values into Android views: visibility from a flag, text that also hides
 * an empty view, an image looked up by mipmap name, and a BigDecimal shown through MoneyFormatter.
 */
package me.bakumon.moneykeeper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

public final class BindingAdapters {
    public static void setVisible(View view, boolean isShow) {
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text sets GONE, so the view takes no layout space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void setImageByName(ImageView imageView, String imgName) {
        Context context = imageView.getContext();
        String name = imgName;
        if (TextUtils.isEmpty(name)) {
            name = "type_item_default";
        }
        // getIdentifier looks the name up among this package's mipmap resources and yields 0 when
        // none matches.
        int drawableId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        imageView.setImageResource(drawableId);
    }

    public static void setMoneyText(TextView view, BigDecimal decimal) {
        view.setText(MoneyFormatter.format(decimal));
    }
}
