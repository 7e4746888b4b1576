// Small working replacement for youth Banner 1.4's OnBannerListener (served 2.x has another API): a tap on the item at this 0-based index of setImages' list.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
