/*
 * Pager adapter that defers adding fragments for pages other than the current one while the
 * container is a LazyViewPager. Deferred fragments wait in mLazyItems, keyed by position, and are
 * added to the FragmentManager when their page becomes primary or when LazyViewPager asks for them
 * during a scroll. Every attach, add and detach goes into one shared transaction that finishUpdate
 * commits immediately.
 */
package com.mb.widget.view.viewpage;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 懒加载的 Fragment 适配器：放在 LazyViewPager 中时，非当前页的 Fragment 直到显示时才加入 FragmentManager
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Fragments that are created but not yet added, keyed by page position.
     */
    private final SparseArray<Fragment> mLazyItems = new SparseArray<>();
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    protected abstract Fragment getItem(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The tag combines container id and position, so a fragment added earlier for this page is
        // found again and reattached.
        String name = makeFragmentName(container.getId(), position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(container, position);
            // Only a LazyViewPager defers; with a plain ViewPager, or for the current page, the
            // fragment is added right away.
            if (container instanceof LazyViewPager && position != ((ViewPager) container).getCurrentItem()) {
                mLazyItems.put(position, fragment);
            } else {
                transaction().add(container.getId(), fragment, name);
            }
        }
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    /**
     * 把延迟的页面加入 FragmentManager
     *
     * @return 该位置是否为延迟的页面
     */
    boolean addLazyItem(ViewGroup container, int position) {
        Fragment fragment = mLazyItems.get(position);
        if (fragment == null) {
            return false;
        }
        mLazyItems.remove(position);
        transaction().add(container.getId(), fragment, makeFragmentName(container.getId(), position));
        return true;
    }

    boolean isLazyItem(int position) {
        return mLazyItems.get(position) != null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // A deferred fragment was never added, so it is only forgotten; added fragments are
        // detached and stay in the FragmentManager for a later reattach.
        if (mLazyItems.get(position) == object) {
            mLazyItems.remove(position);
        } else {
            transaction().detach((Fragment) object);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page becoming primary is added now if it was deferred.
        addLazyItem(container, position);
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Commits synchronously so the fragment views exist when the pager matches them to
            // pages; state loss is allowed.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    /**
     * Starts a transaction on first use; all changes until the next finishUpdate share it.
     */
    private FragmentTransaction transaction() {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        return mCurTransaction;
    }

    private static String makeFragmentName(int viewId, int position) {
        return "android:switcher:" + viewId + ":" + position;
    }
}
