/*
 * Builds an alert that cannot be cancelled, whose two buttons pass the user's choice to a listener
 * set from outside.
 */
package com.branenor.jieshou.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.branenor.jieshou.R;

/**
 * The policy agreement asked on first launch: disagree calls finish(), agree calls now().
 */
public class PolicyAgreementDialogFragment extends DialogFragment {
    private OnFinishClickListener mListener;

    public interface OnFinishClickListener {
        void finish();

        void now();
    }

    public void setOnFinishClickListener(OnFinishClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With cancelling turned off, back and outside taps cannot close the dialog, so the user
        // has to pick one of the two buttons.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.policy_title)
                .setMessage(R.string.policy_text)
                .setNegativeButton(R.string.policy_disagree, (dialog, which) -> mListener.finish())
                .setPositiveButton(R.string.policy_agree, (dialog, which) -> mListener.now())
                .create();
    }
}
