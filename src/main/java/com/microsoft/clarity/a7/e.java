package com.microsoft.clarity.a7;

/**
 * {@link HidingScrollListener} under the short names some screens override: {@link #a()} on
 * scrolling down (hide), {@link #b()} on scrolling back up (show).
 */
public abstract class e extends HidingScrollListener {

    public abstract void a();

    public abstract void b();

    @Override
    public void onHide() {
        a();
    }

    @Override
    public void onShow() {
        b();
    }
}
