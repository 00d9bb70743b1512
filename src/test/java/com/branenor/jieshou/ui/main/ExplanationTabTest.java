package com.branenor.jieshou.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.databinding.FragmentMainExplanationBinding;
import com.branenor.jieshou.dialog.SoundSelectDialogFragment;
import com.branenor.jieshou.entity.ConfigEntity;
import com.branenor.jieshou.ui.main.fragment.MainExplanationFragment;
import com.branenor.jieshou.utils.net.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExplanationTabTest {
    private JsonObject seed;
    private JsonArray savedItems;
    private JsonElement savedSlides;

    @Before
    public void setUp() {
        seed = TestSupport.server().seed();
        savedItems = seed.getAsJsonArray("items").deepCopy();
        savedSlides = seed.get("slides").deepCopy();
        BaseRepository.getInstance().saveConfig(RetrofitClient.getGson().fromJson(seed.get("config"), ConfigEntity.class));
    }

    @After
    public void tearDown() {
        seed.add("items", savedItems);
        seed.add("slides", savedSlides);
    }

    private MainActivity activity;

    private FragmentMainExplanationBinding open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainExplanationFragment) {
                return DataBindingUtil.getBinding(f.requireView());
            }
        }
        throw new AssertionError("no explanation tab");
    }

    private static String row(LinearLayout list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    @Test
    public void tabFillsPagesAndOpensTappedItem() throws Exception {
        FragmentMainExplanationBinding b = open();
        TestSupport.await(() -> b.dataList.getChildCount() == 10 && b.topicList.getChildCount() == 6
                && b.bannerGuideContent.getViewPager().getAdapter() != null);
        assertEquals(3, b.tvBanner.getChildCount());
        assertEquals(View.VISIBLE, b.bannerGuideContent.getVisibility());
        assertEquals(2, b.bannerGuideContent.getViewPager().getAdapter().getCount());
        assertEquals("Topic 1", row(b.topicList, 0));
        assertEquals("Story 10", row(b.dataList, 9));
        // an http slide opens the browser
        b.bannerGuideContent.getViewPager().getChildAt(0).performClick();
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://example.com/slide/1", browse.getDataString());

        // load more appends the short last page, which disables load more
        b.twinklingRefreshLayout.startLoadMore();
        TestSupport.await(() -> b.dataList.getChildCount() == 15);
        assertEquals("Story 15", row(b.dataList, 14));
        for (int i = 16; i <= 25; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", i);
            item.addProperty("title", "Story " + i);
            seed.getAsJsonArray("items").add(item);
        }
        b.twinklingRefreshLayout.startLoadMore();
        Thread.sleep(500);
        TestSupport.await(() -> true);
        assertEquals(15, b.dataList.getChildCount());

        // refresh replaces the list with page 1 and enables load more again
        b.twinklingRefreshLayout.startRefresh();
        TestSupport.await(() -> b.dataList.getChildCount() == 10);
        b.twinklingRefreshLayout.startLoadMore();
        TestSupport.await(() -> b.dataList.getChildCount() == 20);
        assertEquals("Story 20", row(b.dataList, 19));

        b.dataList.getChildAt(1).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SoundSelectDialogFragment") instanceof SoundSelectDialogFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Story 2", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void emptySlideListHidesBanner() {
        seed.add("slides", new JsonArray());
        FragmentMainExplanationBinding b = open();
        TestSupport.await(() -> b.bannerGuideContent.getVisibility() == View.GONE);
        TestSupport.await(() -> b.dataList.getChildCount() == 10);
    }
}
