// Small working replacement for PagerBottomTabStrip's NavigationController (library not served): keeps the selected bottom item and a support ViewPager's page in step.
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Has no selection listeners or message badges here; the library's NavigationController also
 * offers addTabItemSelectedListener, setMessageNumber and setHasMessage.
 */
public class NavigationController {
    private final List<Item> items;
    private ViewPager viewPager;
    private int selected = -1;

    NavigationController(List<Item> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(index);
                }
            });
        }
        setSelect(0);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position);
            }
        });
        if (selected >= 0) {
            viewPager.setCurrentItem(selected, false);
        }
    }

    /**
     * Selects the item and its page; an index outside the items is ignored.
     */
    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).show(i == index);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    static class Item {
        final View view;
        final ImageView icon;
        final TextView title;
        final int drawableRes;
        final int checkedDrawableRes;
        final int defaultColor;
        final int checkedColor;

        Item(View view, ImageView icon, TextView title, int drawableRes, int checkedDrawableRes,
             int defaultColor, int checkedColor) {
            this.view = view;
            this.icon = icon;
            this.title = title;
            this.drawableRes = drawableRes;
            this.checkedDrawableRes = checkedDrawableRes;
            this.defaultColor = defaultColor;
            this.checkedColor = checkedColor;
        }

        void show(boolean checked) {
            icon.setImageResource(checked ? checkedDrawableRes : drawableRes);
            title.setTextColor(checked ? checkedColor : defaultColor);
        }
    }
}
