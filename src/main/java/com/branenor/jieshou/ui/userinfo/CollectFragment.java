/*
 * PageFragment subclass that only passes the mine_collect string resource to its parent.
 */
package com.branenor.jieshou.ui.userinfo;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.PageFragment;

public class CollectFragment extends PageFragment {
    public CollectFragment() {
        super(R.string.mine_collect);
    }
}
