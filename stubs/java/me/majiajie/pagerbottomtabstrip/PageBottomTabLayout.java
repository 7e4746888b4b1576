// Small working replacement for PagerBottomTabStrip's PageBottomTabLayout (library not served): a bottom bar of icon-and-title items made by material().addItem(...).build().
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageBottomTabLayout extends LinearLayout {

    public PageBottomTabLayout(Context context) {
        this(context, null);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<int[]> icons = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> checkedColors = new ArrayList<>();
        private int defaultColor = 0xff888888;

        public MaterialBuilder setDefaultColor(int color) {
            this.defaultColor = color;
            return this;
        }

        public MaterialBuilder addItem(int drawableRes, int checkedDrawableRes, String title, int checkedColor) {
            icons.add(new int[]{drawableRes, checkedDrawableRes});
            titles.add(title);
            checkedColors.add(checkedColor);
            return this;
        }

        /**
         * Puts the items in the bar; the first one starts selected.
         */
        public NavigationController build() {
            removeAllViews();
            List<NavigationController.Item> items = new ArrayList<>();
            int iconSize = dp(24);
            for (int i = 0; i < titles.size(); i++) {
                LinearLayout itemView = new LinearLayout(getContext());
                itemView.setOrientation(VERTICAL);
                itemView.setGravity(Gravity.CENTER);
                ImageView icon = new ImageView(getContext());
                itemView.addView(icon, new LayoutParams(iconSize, iconSize));
                TextView title = new TextView(getContext());
                title.setText(titles.get(i));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                title.setGravity(Gravity.CENTER);
                itemView.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                items.add(new NavigationController.Item(itemView, icon, title, icons.get(i)[0], icons.get(i)[1],
                        defaultColor, checkedColors.get(i)));
            }
            return new NavigationController(items);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
