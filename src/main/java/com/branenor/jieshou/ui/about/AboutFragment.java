/*
 * A PageFragment whose whole page is the mine_about string.
 */
package com.branenor.jieshou.ui.about;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.PageFragment;

public class AboutFragment extends PageFragment {
    public AboutFragment() {
        super(R.string.mine_about);
    }
}
