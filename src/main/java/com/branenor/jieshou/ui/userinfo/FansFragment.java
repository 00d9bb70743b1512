/*
 * PageFragment subclass that only passes the mine_fans string resource to its parent.
 */
package com.branenor.jieshou.ui.userinfo;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.PageFragment;

public class FansFragment extends PageFragment {
    public FansFragment() {
        super(R.string.mine_fans);
    }
}
