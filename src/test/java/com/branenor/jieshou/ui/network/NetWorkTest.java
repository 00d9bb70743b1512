/*
 * Drives the network demo fragment inside ContainerActivity under Robolectric, against the stub
 * API server. It waits for the five seeded rows and checks that a long press toasts the item's
 * name. It checks that a tap opens a detail screen, then loads more rows and removes one with a
 * tap.
 */
package com.branenor.jieshou.ui.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.databinding.FragmentNetworkBinding;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetWorkTest {
    private ContainerActivity activity;

    /**
     * Builds and fully starts a ContainerActivity from the intent and keeps it in activity. It
     * returns the root view of the first fragment that the container added.
     */
    private View open(Intent start) {
        activity = Robolectric.buildActivity(ContainerActivity.class, start).setup().get();
        return activity.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    @Test
    public void listLoadsMoreRemovesLocalItemsAndOpensDetail() {
        TestSupport.server();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, NetWorkFragment.class.getCanonicalName());
        FragmentNetworkBinding b = DataBindingUtil.getBinding(open(start));
        // The list fills asynchronously from the stub server, so the test polls until the five
        // seeded demo items are laid out.
        TestSupport.await(() -> b.list.getChildCount() == 5);
        b.list.getChildAt(0).performLongClick();
        assertEquals("Demo item 1", ShadowToast.getTextOfLatestToast());
        b.list.getChildAt(1).performClick();
        // The tap starts a new ContainerActivity, and opening that intent gives the detail
        // fragment, whose root view here is a TextView.
        TextView detail = (TextView) open(shadowOf(activity).getNextStartedActivity());
        assertEquals("Demo item 2 (2)", detail.getText().toString());

        // loadMore answers after 3 s with items of id -1; a tap removes one
        b.btnLoadMore.performClick();
        // 15 is the 5 seeded rows plus the 10 that the load-more answer adds.
        TestSupport.await(() -> b.list.getChildCount() == 15);
        // Row 5 is the first loaded row, so removing it leaves 14.
        b.list.getChildAt(5).performClick();
        TestSupport.await(() -> b.list.getChildCount() == 14);
    }
}
