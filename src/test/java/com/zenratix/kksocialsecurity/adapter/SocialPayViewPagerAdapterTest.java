/*
 * Checks that SocialPayViewPagerAdapter wraps page numbers onto its banner list. Six pages are
 * created over three banners, and a click on each page must report position page % 3 and that very
 * banner object. For example, page 4 gives 4 % 3 = 1, so it must report position 1 and
 * banners.get(1).
 */
package com.zenratix.kksocialsecurity.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenratix.kksocialsecurity.entity.HomeQhbBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocialPayViewPagerAdapterTest {

    @Test
    public void everyPageReportsTheBannerItShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HomeQhbBean.ResultBean> banners = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HomeQhbBean.ResultBean bean = new HomeQhbBean.ResultBean();
            bean.setMenuIcon("pay_" + i + ".png");
            banners.add(bean);
        }
        SocialPayViewPagerAdapter adapter = new SocialPayViewPagerAdapter(activity, banners);
        List<Integer> positions = new ArrayList<>();
        List<HomeQhbBean.ResultBean> clicked = new ArrayList<>();
        adapter.setBannerOnClick((position, bean) -> {
            positions.add(position);
            clicked.add(bean);
        });

        // instantiateItem takes a ViewGroup, so a plain FrameLayout serves as the container that
        // receives each page view.
        FrameLayout pager = new FrameLayout(activity);
        // Twice the banner count, so pages 3 to 5 must map back onto banners 0 to 2.
        for (int page = 0; page < 6; page++) {
            ((View) adapter.instantiateItem(pager, page)).performClick();
        }

        assertEquals(List.of(0, 1, 2, 0, 1, 2), positions);
        for (int page = 0; page < 6; page++) {
            // assertSame checks object identity, so the listener must get the list's own bean, not
            // an equal copy.
            assertSame(banners.get(page % 3), clicked.get(page));
        }
    }
}
