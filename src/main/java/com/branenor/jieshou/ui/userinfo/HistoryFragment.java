/*
 * PageFragment subclass that only passes the mine_history string resource to its parent.
 */
package com.branenor.jieshou.ui.userinfo;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.PageFragment;

public class HistoryFragment extends PageFragment {
    public HistoryFragment() {
        super(R.string.mine_history);
    }
}
