package com.branenor.jieshou.ui.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.branenor.jieshou.TestSupport;
import com.branenor.jieshou.databinding.FragmentNetworkBinding;
import com.branenor.jieshou.entity.DemoEntity;
import com.branenor.jieshou.ui.network.detail.DetailFragment;

import me.goldze.mvvmhabit.base.ContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetWorkTest {
    @Before
    public void setUp() {
        TestSupport.server();
    }

    private static String row(FragmentNetworkBinding b, int i) {
        return ((TextView) b.list.getChildAt(i)).getText().toString();
    }

    @Test
    public void listLoadsMoreRemovesLocalItemsAndOpensDetail() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.FRAGMENT, NetWorkFragment.class.getCanonicalName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, start).setup().get();
        View root = activity.getSupportFragmentManager().getFragments().get(0).requireView();
        FragmentNetworkBinding b = DataBindingUtil.getBinding(root);
        TestSupport.await(() -> b.list.getChildCount() == 5);
        assertEquals("Demo item 1", row(b, 0));

        b.list.getChildAt(0).performLongClick();
        assertEquals("Demo item 1", ShadowToast.getTextOfLatestToast());

        b.list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(DetailFragment.class.getCanonicalName(), detail.getStringExtra(ContainerActivity.FRAGMENT));
        DemoEntity.ItemsEntity entity = detail.getBundleExtra(ContainerActivity.BUNDLE).getParcelable("entity");
        assertEquals(2, entity.getId());
        ContainerActivity detailPage = Robolectric.buildActivity(ContainerActivity.class, detail).setup().get();
        TextView shown = (TextView) detailPage.getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals("Demo item 2 (2)", shown.getText().toString());

        // loadMore answers after 3 s of real time
        b.btnLoadMore.performClick();
        TestSupport.await(() -> b.list.getChildCount() == 15);
        b.list.getChildAt(5).performClick();
        TestSupport.await(() -> b.list.getChildCount() == 14);
        assertEquals("Demo item 5", row(b, 4));
    }
}
