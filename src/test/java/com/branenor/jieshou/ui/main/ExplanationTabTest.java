/*
 * Checks the explanation tab against stub data that the test edits live. Page one fills ten
 * stories, six topics and a banner whose slide opens its link. Load more adds a short second page
 * and then stops, refresh goes back to page one, a tapped story opens a dialog with its title, and
 * an empty slide list hides the banner. Items and slides are put back after each test.
 */
package com.branenor.jieshou.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.data.BaseRepository;
import com.branenor.jieshou.databinding.FragmentMainExplanationBinding;
import com.branenor.jieshou.entity.ConfigEntity;
import com.branenor.jieshou.ui.main.fragment.MainExplanationFragment;
import com.branenor.jieshou.utils.net.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExplanationTabTest {
    /**
     * The server's own seed object, so edits to it change what later replies contain.
     */
    private final JsonObject live = TestSupport.server().seed();
    /**
     * Deep copy taken before any edit, so restoreSeed can put back the original items and slides.
     */
    private final JsonObject seed = live.deepCopy();
    private MainActivity activity;

    @After
    public void restoreSeed() {
        live.add("items", seed.get("items"));
        live.add("slides", seed.get("slides"));
    }

    private FragmentMainExplanationBinding open() {
        // The config is saved from the seed, converted with the app's shared Gson, before the
        // activity starts.
        BaseRepository.getInstance().saveConfig(RetrofitClient.getGson().fromJson(seed.get("config"), ConfigEntity.class));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainExplanationFragment tab = (MainExplanationFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return DataBindingUtil.getBinding(tab.requireView());
    }

    @Test
    public void tabFillsPagesAndOpensTappedItem() throws Exception {
        FragmentMainExplanationBinding b = open();
        TestSupport.await(() -> b.dataList.getChildCount() == 10 && b.topicList.getChildCount() == 6
                && b.bannerGuideContent.getViewPager().getAdapter() != null);
        assertEquals(3, b.tvBanner.getChildCount());
        b.bannerGuideContent.getViewPager().getChildAt(0).performClick();
        assertEquals("http://example.com/slide/1", shadowOf(activity).getNextStartedActivity().getDataString());

        // the short page 2 disables load more, so page 3 never loads
        b.twinklingRefreshLayout.startLoadMore();
        // Page two adds five stories, for fifteen in all.
        TestSupport.await(() -> b.dataList.getChildCount() == 15);
        // Six new stories, 16 to 21, so a third page would exist if one were requested.
        for (int i = 16; i <= 21; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("title", "Story " + i);
            live.getAsJsonArray("items").add(item);
        }
        b.twinklingRefreshLayout.startLoadMore();
        // Gives any network reply real time to arrive, then runs one looper pass; the count must
        // stay the same.
        Thread.sleep(500);
        TestSupport.await(() -> true);
        assertEquals(15, b.dataList.getChildCount());
        b.twinklingRefreshLayout.startRefresh();
        TestSupport.await(() -> b.dataList.getChildCount() == 10);

        // Child 1 is the second story, so the dialog shows Story 2.
        b.dataList.getChildAt(1).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Story 2", message.getText().toString());
    }

    @Test
    public void emptySlideListHidesBanner() {
        live.add("slides", new JsonArray());
        FragmentMainExplanationBinding b = open();
        TestSupport.await(() -> b.bannerGuideContent.getVisibility() == View.GONE);
    }
}
