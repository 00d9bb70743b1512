/*
 * A PageFragment built with the mine_feedback string resource and nothing else of its own.
 */
package com.branenor.jieshou.ui.feedback;

import com.branenor.jieshou.R;
import com.branenor.jieshou.ui.PageFragment;

public class FeedbackFragment extends PageFragment {
    public FeedbackFragment() {
        super(R.string.mine_feedback);
    }
}
