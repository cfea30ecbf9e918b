package com.telnemex.baike.fragment;

/**
 * Both scroll callbacks do the same thing: they collapse the category view if it is shown.
 */
class HomeFabScrollListener implements com.melnykov.fab.e {
    final VPHomeFragment fragment;

    HomeFabScrollListener(VPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (fragment.categoryView.isShown()) {
            fragment.categoryView.setShown(false);
        }
    }

    @Override
    public void b() {
        if (fragment.categoryView.isShown()) {
            fragment.categoryView.setShown(false);
        }
    }
}
