/*
 * PageFragment subclass whose only code passes the mine_attention string resource to its parent.
 */
package com.branenor.jieshou.ui.userinfo;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.PageFragment;

public class AttentionFragment extends PageFragment {
    public AttentionFragment() {
        super(R.string.mine_attention);
    }
}
