/*
 * PageFragment subclass that only passes the mine_home_page string resource to its parent.
 */
package com.branenor.jieshou.ui.userinfo;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.PageFragment;

public class HomePageFragment extends PageFragment {
    public HomePageFragment() {
        super(R.string.mine_home_page);
    }
}
